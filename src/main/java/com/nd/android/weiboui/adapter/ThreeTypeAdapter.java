/*
 * Backs the single list on the microblog detail screen, which shows one of three lists: forwards,
 * comments or praising users, chosen by mCurrentType. getCount, getItem and getView read only the
 * list that matches the current type. When that list is null or empty, the adapter reports one
 * placeholder row: a progress bar until stopProgress clears mIsProgress, then an empty-state image
 * and hint. Callers fill the lists through the add, update, modify and delete methods, but only
 * stopProgress and modifyPraiseUser call notifyDataSetChanged themselves, so after the others the
 * caller must notify. Every row inflates the same layout, recycled through ItemViewHolder; comment
 * rows can also carry a praise or up-step footer that is attached once and found again through its
 * tag.
 */
package com.nd.android.weiboui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.activity.MicroblogDetailActivity;
import com.nd.android.weiboui.bean.MicroblogCommentExt;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.MicroblogInterActionExt;
import com.nd.android.weiboui.bean.MicroblogUser;
import com.nd.android.weiboui.bean.PostParam;
import com.nd.android.weiboui.business.CommentMenuManager;
import com.nd.android.weiboui.business.PrivilegeManager;
import com.nd.android.weiboui.business.serviceExt.UserExt;
import com.nd.android.weiboui.utils.common.NetWorkUtils;
import com.nd.android.weiboui.utils.weibo.WeiboActivityUtils;
import com.nd.android.weiboui.utils.weibo.WeiboUtil;
import com.nd.android.weiboui.widget.ProTextView;
import com.nd.android.weiboui.widget.weibo.PraiseAnimationLayout;
import com.nd.android.weiboui.widget.weibo.detailComment.IPraiseItemProxy;
import com.nd.android.weiboui.widget.weibo.detailComment.ItemPraiseView;
import com.nd.android.weiboui.widget.weibo.detailComment.ItemUpStepView;
import com.nd.contentService.ContentServiceAvatarManager;
import com.nd.smartcan.accountclient.core.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import utils.LanguageUtils;
import utils.UserInfoDisplayManager;

public class ThreeTypeAdapter extends BaseAdapter {
	public static final int TYPE_FORWARD = 0;
	public static final int TYPE_COMMENT = 1;
	public static final int TYPE_PRAISE = 2;

	/**
	 * Starts true in the constructor. While it is true and the current list is empty, the
	 * placeholder row shows a spinner. stopProgress sets it to false, and nothing in this class
	 * sets it back to true.
	 */
	private boolean mIsProgress;

	/**
	 * -1 means no list has been chosen. isAdapterContentEmpty treats it as empty, so getCount
	 * returns 1 and getView hides all row content through setAllViewGone.
	 */
	private int mCurrentType = -1;
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * These public lists may also be assigned directly. When a field is null, the add*List methods
	 * keep the passed list itself, so later changes made here also change the caller's list
	 * object.
	 */
	public List<MicroblogInfoExt> mRetweetList;
	public List<MicroblogCommentExt> mReplyList;
	public List<MicroblogInterActionExt> mUserList;

	/**
	 * 微博详情的作者
	 */
	private MicroblogUser mCurMicroblogUser;

	public ThreeTypeAdapter(Context context) {
		mIsProgress = true;
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCurrentType() {
		return mCurrentType;
	}

	public void setCurrentType(int mCurrentType) {
		this.mCurrentType = mCurrentType;
	}

	public boolean isForwardShow() {
		return mCurrentType == TYPE_FORWARD;
	}

	public boolean isCommentShow() {
		return mCurrentType == TYPE_COMMENT;
	}

	public boolean isPraiseShow() {
		return mCurrentType == TYPE_PRAISE;
	}

	@Override
	public int getCount() {
		// An empty or unselected list still yields one row, so the placeholder can be drawn. For
		// example, TYPE_COMMENT with a null mReplyList gives 1, and TYPE_COMMENT with five
		// comments gives 5.
		int count = 0;
		if (isAdapterContentEmpty()) {
			count = 1;
		} else {

			switch (mCurrentType) {
			case TYPE_FORWARD:
				count = mRetweetList.size();
				break;
			case TYPE_COMMENT:
				count = mReplyList.size();
				break;
			case TYPE_PRAISE:
				count = mUserList.size();
				break;

			default:
				break;
			}
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for the placeholder row and for any position beyond the current list. The
		// size checks keep a stale position from throwing after the list shrinks.
		if (!isAdapterContentEmpty()) {
			switch (mCurrentType) {
			case TYPE_FORWARD:
				if (mRetweetList.size() > position) {
					return mRetweetList.get(position);
				}
				break;
			case TYPE_COMMENT:
				if (mReplyList.size() > position) {
					return mReplyList.get(position);
				}
				break;
			case TYPE_PRAISE:
				if (mUserList.size() > position) {
					return mUserList.get(position);
				}
				break;

			default:
				break;
			}
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The id is only the position, so ids are not stable when items are inserted at the head
		// by addComment, addRetweet or addPraiseUser.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Views are recycled: a row is inflated and given its holder only once, and every later
		// bind must reset whatever an earlier item of any type changed.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.weibo_list_item_comment,
					parent, false);
			ItemViewHolder viewHolder = new ItemViewHolder(convertView);
			convertView.setTag(viewHolder);
		}
		final ItemViewHolder viewHolder = (ItemViewHolder) convertView.getTag();
		// The animation layout is hidden on every bind, and only the up-step branch below shows it
		// again. This stops a recycled row from keeping it after it is reused for another type.
		viewHolder.praiseAnimationLayout.setVisibility(View.GONE);
		if (CommentMenuManager.INSTANCE.isPraiseMenuConfig()
				|| CommentMenuManager.INSTANCE.isUpStepMenuConfig()) {// 在RelativeLayout中添加

			if (convertView instanceof RelativeLayout) {
				RelativeLayout viewTmp = (RelativeLayout) convertView;
				RelativeLayout.LayoutParams viewLp = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				// Looks up a footer added to this recycled row on an earlier bind and hides it by
				// default; it is shown again only for a comment row that has data.
				IPraiseItemProxy viewPi = getIPraiseItemProxy((RelativeLayout) convertView);
				if (viewPi != null && viewPi.getFooterItemView() != null) {
					viewPi.getFooterItemView().setVisibility(View.GONE);
				}
				// Footer placement: it gets a top margin, then aligns to the parent's right edge
				// when no comment button is configured; otherwise it sits beside comment_me, to
				// its right in Arabic and to its left in other languages.
				if (mCurrentType == TYPE_COMMENT && mReplyList != null
						&& !mReplyList.isEmpty()) {
					viewLp.topMargin = mContext
							.getResources()
							.getDimensionPixelOffset(
									R.dimen.weibo_detail_view_comment_list_item_praise_bottom_margin_top);
					if (!CommentMenuManager.INSTANCE.isCommentMenuConfig()) {
						viewLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					} else {
						if (LanguageUtils.isArabic()) {
							viewLp.addRule(RelativeLayout.RIGHT_OF,
									R.id.comment_me);
						} else {
							viewLp.addRule(RelativeLayout.LEFT_OF,
									R.id.comment_me);
						}
					}
					viewLp.rightMargin = mContext.getResources()
							.getDimensionPixelOffset(
									R.dimen.weibo_margin_large);
					// The proxy is created once per row, and the praise view wins when both menus
					// are configured. The up-step view also places the animation layout by the
					// same rules and registers a listener, so a tap plays the effect at the given
					// x and y, starting from the given count.
					if (viewPi == null) {
						if (CommentMenuManager.INSTANCE.isPraiseMenuConfig()) {
							viewPi = new ItemPraiseView(convertView.getContext());
						} else if (CommentMenuManager.INSTANCE
								.isUpStepMenuConfig()) {
							viewPi = new ItemUpStepView(convertView.getContext());
							RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.praiseAnimationLayout.getLayoutParams();
							lp.topMargin = 0;
							if (!CommentMenuManager.INSTANCE.isCommentMenuConfig()) {
								lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
							} else {
								if (LanguageUtils.isArabic()) {
									lp.addRule(RelativeLayout.RIGHT_OF,
											R.id.comment_me);
								} else {
									lp.addRule(RelativeLayout.LEFT_OF,
											R.id.comment_me);
								}
							}
							lp.rightMargin = mContext.getResources()
									.getDimensionPixelOffset(
											R.dimen.weibo_margin_large);
							viewHolder.praiseAnimationLayout.setLayoutParams(lp);
							((ItemUpStepView) viewPi)
									.setPraiseEffectListener(new PrivilegeManager.PraiseEffectListener() {

										@Override
										public void preparedForAnimation(
												final int beginPraiseNum,
												final float xPosition,
												final float yPosition) {
											viewHolder.praiseAnimationLayout
													.prepareLayout(xPosition, yPosition);
											viewHolder.praiseAnimationLayout
													.showPraiseEffect(beginPraiseNum);
										}
									});
						}
						// Tagging the footer with its proxy is what lets getIPraiseItemProxy find
						// it on the next bind. Without the tag, each rebind would add another
						// footer to the row.
						viewPi.getFooterItemView().setTag(viewPi);
						viewTmp.addView(viewPi.getFooterItemView(), viewLp);
					}
					// The praise menu keeps the animation layout hidden, while the up-step menu
					// needs it visible to play its effect.
					if (CommentMenuManager.INSTANCE.isPraiseMenuConfig()) {
						viewHolder.praiseAnimationLayout
								.setVisibility(View.GONE);
					} else if (CommentMenuManager.INSTANCE
							.isUpStepMenuConfig()) {
						viewHolder.praiseAnimationLayout
								.setVisibility(View.VISIBLE);
					}
					// Binds the comment at this position to the footer. Comments carrying a
					// PostParam, like the pending entries matched in setSendCommentSuccess, keep
					// the footer hidden.
					if (viewPi != null && mReplyList != null) {
						viewPi.setComment(mReplyList.get(position));
						viewPi.getFooterItemView().setVisibility(View.VISIBLE);
						if ((mReplyList.get(position).getPostParam()) != null) {
							viewPi.getFooterItemView()
									.setVisibility(View.GONE);
						}
					}
				} else {
					// For forward or praise rows, or an empty comment list, the footer is detached
					// from the row entirely. A later comment bind on the same row then creates a
					// fresh one.
					if (viewPi != null) {
						viewTmp.removeView(viewPi.getFooterItemView());
					}
				}
			}
		}
		if (isAdapterContentEmpty()) {
			if (mIsProgress) {
				viewHolder.showProgress();
			} else {
				// Both values stay 0 for -1 and for unknown types, so the checks below skip
				// setting an image or a hint.
				int voidImg = 0;
				int hintStr = 0;
				switch (mCurrentType) {
				// No list chosen yet: the row content is hidden and nothing else is shown.
				case -1:
					viewHolder.setAllViewGone();
					break;
				case TYPE_FORWARD:
					voidImg = R.drawable.general_not_icon_forwarding;
					hintStr = R.string.weibo_no_forward_hint;
					break;
				case TYPE_COMMENT:
					voidImg = R.drawable.general_not_icon_chat;
					hintStr = R.string.weibo_no_comment_hint;
					break;
				case TYPE_PRAISE:
					voidImg = R.drawable.social_weibo_general_not_icon_praise;
					hintStr = R.string.weibo_no_praise_hint;
					break;

				default:
					break;
				}
				if (voidImg > 0) {
					viewHolder.setVoidImg(voidImg);
				}
				if (hintStr > 0) {
					viewHolder.setVoidStrHint(hintStr);
				}
			}

		} else {
			// Visibility changed by the placeholder or by a praise row is restored before filling.
			// processData then hides fields selectively, so this order matters. The hint is hidden
			// separately because reSetView does not touch it.
			viewHolder.reSetView();
			viewHolder.setStrHintVisible(false);
			// 以下代码，当有数据时进行填充
			processData(position, viewHolder);
		}
		return convertView;
	}

	/**
	 * Only the list of the current type counts. For example, with type TYPE_FORWARD, a full
	 * mReplyList still gives true if mRetweetList is null.
	 */
	public boolean isAdapterContentEmpty() {
		boolean isEmpty = true;
		switch (mCurrentType) {
		case TYPE_FORWARD:
			isEmpty = mRetweetList == null || mRetweetList.isEmpty();
			break;
		case TYPE_COMMENT:
			isEmpty = mReplyList == null || mReplyList.isEmpty();
			break;
		case TYPE_PRAISE:
			isEmpty = mUserList == null || mUserList.isEmpty();
			break;

		default:
			isEmpty = true;
			break;
		}

		return isEmpty;
	}

	private void processData(final int position,
			final ItemViewHolder viewHolder) {
		// uid stays 0 and the name stays empty if the item matches none of the three bean types.
		// The name text is cleared first so a recycled row starts blank.
		long uid = 0;
		String commentUserName = "";
		viewHolder.txtName.setText(commentUserName);
		Object obj = getItem(position);
		if (obj instanceof MicroblogInfoExt) {
			MicroblogInfoExt info = (MicroblogInfoExt) obj;
			uid = info.getUser().getUid();
			commentUserName = info.getUser().getNickname();
			viewHolder.txtTime.setText(WeiboUtil.format2HumanTime(mContext,
					info.getLTimestamp()));
			viewHolder.txtContent.setText(info.getContentSS());
			viewHolder.txtContent
					.setMovementMethod(ProTextView.LocalLinkMovementMethod.getInstance());
			// Forward rows never show the reply button.
			viewHolder.btnCommentMe.setVisibility(View.GONE);
		} else if (obj instanceof MicroblogCommentExt) {
			final MicroblogCommentExt c = (MicroblogCommentExt) obj;
			uid = c.getUser().getUid();
			commentUserName = c.getUser().getNickname();
			// Clicking the repost area is off by default and is turned on below only for a local
			// comment whose send failed.
			viewHolder.llRepost.setClickable(false);
			viewHolder.btnCommentMe.setVisibility(View.GONE);
			PostParam postParam = c.getPostParam();

			// A positive cmtId shows the comment's time and, when the comment menu is configured,
			// a reply button. That button passes the comment to replyComment only if the context
			// is MicroblogDetailActivity. Any other comment is handled through its PostParam.
			if (c.getCmtId() > 0) {
				viewHolder.txtTime.setText(WeiboUtil.format2HumanTime(mContext,
						c.getLTimestamp()));
				if (CommentMenuManager.INSTANCE.isCommentMenuConfig()) {
					viewHolder.btnCommentMe.setVisibility(View.VISIBLE);
					viewHolder.btnCommentMe
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									if (mContext instanceof MicroblogDetailActivity) {
										((MicroblogDetailActivity) mContext)
												.replyComment(c);
									}
								}
							});
				}
			} else {
				// A failed post shows the "click to repost" text. A tap first checks the network
				// and shows a toast when there is none; otherwise it changes the time text to the
				// posting message and starts the post service again with the same PostParam.
				if (postParam.isFailToSend()) {
					viewHolder.txtTime.setText(mContext.getResources()
							.getString(
									R.string.weibo_click_to_repost));
					viewHolder.llRepost.setClickable(true);
					viewHolder.llRepost
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									if (!NetWorkUtils
											.judgeNetWorkStatus(mContext)) {
										Toast.makeText(
												mContext,
												R.string.weibo_net_warn_no_network,
												Toast.LENGTH_SHORT).show();
									} else {
										viewHolder.txtTime
												.setText(mContext
														.getResources()
														.getString(
																R.string.weibo_is_posing_tweet));
										WeiboActivityUtils.startPostService(
												mContext, c.getPostParam(),
												null);
									}
								}
							});
				} else {
					viewHolder.txtTime.setText(mContext.getResources()
							.getString(R.string.weibo_is_posing_tweet));
				}
			}
			// The content margins depend on the tip. When the comment's owner praise count is
			// above 0 and the author is known, the tip is shown and the bottom margin drops to 0.
			// Otherwise the bottom margin is the extra-large spacing.
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.txtContent
					.getLayoutParams();
			lp.topMargin = mContext.getResources().getDimensionPixelOffset(
					R.dimen.weibo_margin_normal);
			if (c.getObjectCount() != null
					&& c.getObjectCount().getOwnerPraiseNum() > 0
					&& mCurMicroblogUser != null) {
				viewHolder.tvShowTips.setVisibility(View.VISIBLE);
				lp.bottomMargin = 0;
				// The tip text is filled through callbacks. getUserInfo formats the fetched user's
				// nickname with getFormatStringByDefine and the value 5, and setDefaultDisplay
				// falls back to the stored author's nickname.
				UserInfoDisplayManager.getInstance().displayUserMoreInfo(
						viewHolder.tvShowTips, mCurMicroblogUser.getUid(),
						new UserInfoDisplayManager.OnGetUserInfoListener() {

							@Override
							public void getUserInfo(View view, User user) {
								if (user != null && view != null
										&& view instanceof TextView) {
									((TextView) view).setText(String.format(
											mContext.getResources().getString(
													R.string.weibo_msg_praise_item_show_tips),
											WeiboUtil.getFormatStringByDefine(
													UserExt.getNickName(user),
													5)));
								}
							}

							@Override
							public void setDefaultDisplay(View view) {
								if (view != null && view instanceof TextView) {
									((TextView) view)
											.setText(String
													.format(mContext
															.getResources()
															.getString(
																	R.string.weibo_msg_praise_item_show_tips),
															mCurMicroblogUser
																	.getNickname()));
								}
							}
						});
			} else {
				lp.bottomMargin = mContext.getResources()
						.getDimensionPixelOffset(
								R.dimen.weibo_margin_xxlarge);
			}
			viewHolder.txtContent.setLayoutParams(lp);
			viewHolder.txtContent.setText(c.getContentSS());
			viewHolder.txtContent
					.setMovementMethod(ProTextView.LocalLinkMovementMethod.getInstance());
		}

		// The name's layout params are rebuilt on each bind, because they depend on item type,
		// language and menu config. In Arabic, the name sits left of the avatar and right of the
		// praise container or comment_me. Otherwise it sits right of the avatar and left of those.
		if (obj instanceof MicroblogInfoExt || obj instanceof MicroblogCommentExt) {
			RelativeLayout.LayoutParams nparams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			nparams.addRule(RelativeLayout.ALIGN_TOP, R.id.avatar);
			if (LanguageUtils.isArabic()) {
				nparams.addRule(RelativeLayout.LEFT_OF, R.id.avatar);
				nparams.addRule(RelativeLayout.END_OF, R.id.avatar);
				if (obj instanceof MicroblogCommentExt) {
					if (CommentMenuManager.INSTANCE.isUpStepMenuConfig()
							|| CommentMenuManager.INSTANCE.isPraiseMenuConfig()) {
						nparams.addRule(RelativeLayout.RIGHT_OF,
								R.id.llPraiseContainer);
						nparams.addRule(RelativeLayout.START_OF,
								R.id.llPraiseContainer);
					} else {
						nparams.addRule(RelativeLayout.RIGHT_OF, R.id.comment_me);
						nparams.addRule(RelativeLayout.START_OF, R.id.comment_me);
					}
					// In Arabic comment rows, a long name is cut at its start.
					viewHolder.txtName.setEllipsize(TextUtils.TruncateAt.START);
				} else if (obj instanceof MicroblogInfoExt) {
					nparams.addRule(RelativeLayout.RIGHT_OF, R.id.comment_me);
				}
			} else {
				nparams.addRule(RelativeLayout.RIGHT_OF, R.id.avatar);
				if (obj instanceof MicroblogCommentExt) {
					if (CommentMenuManager.INSTANCE.isUpStepMenuConfig()
							|| CommentMenuManager.INSTANCE.isPraiseMenuConfig()) {
						nparams.addRule(RelativeLayout.LEFT_OF,
								R.id.llPraiseContainer);
					} else {
						nparams.addRule(RelativeLayout.LEFT_OF, R.id.comment_me);
					}
				} else if (obj instanceof MicroblogInfoExt) {
					nparams.addRule(RelativeLayout.LEFT_OF, R.id.comment_me);
				}
			}
			viewHolder.txtName.setLayoutParams(nparams);
		} else if (obj instanceof MicroblogInterActionExt) {
			// Praise rows show only an avatar and a name centred beside it. Time, content and the
			// reply button are hidden, and reSetView brings them back on the next bind.
			MicroblogInterActionExt p = (MicroblogInterActionExt) obj;
			uid = p.getUser().getUid();
			commentUserName = p.getUser().getNickname();

			// 时间隐藏
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			if (LanguageUtils.isArabic()) {
				params.addRule(RelativeLayout.LEFT_OF, R.id.avatar);
			} else {
				params.addRule(RelativeLayout.RIGHT_OF, R.id.avatar);
			}
			viewHolder.txtName.setLayoutParams(params);

			viewHolder.txtTime.setVisibility(View.GONE);
			viewHolder.txtContent.setVisibility(View.GONE);
			viewHolder.btnCommentMe.setVisibility(View.GONE);
		}

		// Name gravity follows the language: right for Arabic, left for others.
		if (LanguageUtils.isArabic()) {
			viewHolder.txtName.setGravity(Gravity.RIGHT);
		} else {
			viewHolder.txtName.setGravity(Gravity.LEFT);
		}
		// 回复人头像
		ContentServiceAvatarManager.displayAvatar(uid, viewHolder.imgAvatar);
		// A single listener is created lazily and shared by all rows. The avatar's tag carries the
		// row's uid, so the listener knows which user to open.
		if (mClickAvatar == null) {
			mClickAvatar = new OnClickAvatarListener();
		}
		viewHolder.imgAvatar.setTag(Long.valueOf(uid));
		viewHolder.imgAvatar.setOnClickListener(mClickAvatar);
		// 回复人名称
		viewHolder.txtName.setText(commentUserName);

		// The divider is hidden on the last row. Since getCount is used here, the last comment,
		// forward or praiser has no divider below it.
		if (position == getCount() - 1) {
			viewHolder.divider.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.divider.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 停止加载进度并刷新列表
	 */
	public void stopProgress() {
		// After this, an empty list shows its empty-state image and hint instead of the spinner.
		mIsProgress = false;
		notifyDataSetChanged();
	}

	/**
	 * 按id删除一条转发或评论
	 */
	public void deleteItem(String itemId, int type) {
		// Removes the first item whose id equals itemId. The break right after the removal keeps
		// the loop from continuing after the list has changed. Praise entries are not handled, and
		// the caller must notify.
		switch (type) {
		case TYPE_FORWARD:
			if (mRetweetList != null && !mRetweetList.isEmpty()) {
				for (MicroblogInfoExt retweet : mRetweetList) {
					if (retweet.getId().equals(itemId)) {
						mRetweetList.remove(retweet);
						break;
					}
				}
			}
			break;
		case TYPE_COMMENT:
			if (mReplyList != null && !mReplyList.isEmpty()) {
				for (MicroblogCommentExt comment : mReplyList) {
					if (comment.getId().equals(itemId)) {
						mReplyList.remove(comment);
						break;
					}
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Caches one row's views. Its helpers switch the row between four states: progress, empty
	 * image, data and everything hidden.
	 */
	private static class ItemViewHolder {
		RelativeLayout llRepost;
		ImageView imgAvatar;
		TextView txtName;
		ProTextView txtContent;
		TextView txtTime;
		ImageButton btnCommentMe;

		ImageView voidImg;
		TextView noCommentHintTv;
		ProgressBar progress;

		View divider;
		/**
		 * 显示“谁赞过”信息
		 */
		TextView tvShowTips;
		
		PraiseAnimationLayout praiseAnimationLayout;

		public ItemViewHolder(View convertView) {
			llRepost = (RelativeLayout) convertView
					.findViewById(R.id.click_repost);
			imgAvatar = (ImageView) convertView.findViewById(R.id.avatar);
			txtName = (TextView) convertView.findViewById(R.id.name);
			txtContent = (ProTextView) convertView.findViewById(R.id.content);
			txtTime = (TextView) convertView.findViewById(R.id.time);
			btnCommentMe = (ImageButton) convertView
					.findViewById(R.id.comment_me);

			voidImg = (ImageView) convertView.findViewById(R.id.void_img);
			noCommentHintTv = (TextView) convertView
					.findViewById(R.id.tv_no_comment_hint);
			progress = (ProgressBar) convertView.findViewById(R.id.progress);

			divider = convertView.findViewById(R.id.divider);
			tvShowTips = (TextView) convertView.findViewById(R.id.tvShowTips);
			praiseAnimationLayout = (PraiseAnimationLayout) convertView.findViewById(R.id.ivPraiseEffectlayout);
		}

		/**
		 * Hides the row fields and the spinner and shows the given image. The hint text is set
		 * separately through setVoidStrHint.
		 */
		public void setVoidImg(int voidImg) {
			this.imgAvatar.setVisibility(View.GONE);
			this.txtName.setVisibility(View.GONE);
			this.txtContent.setVisibility(View.GONE);
			this.txtTime.setVisibility(View.GONE);
			this.btnCommentMe.setVisibility(View.GONE);
			this.progress.setVisibility(View.GONE);
			this.voidImg.setVisibility(View.VISIBLE);
			this.voidImg.setImageResource(voidImg);
			this.tvShowTips.setVisibility(View.GONE);
		}

		public void setStrHintVisible(boolean visible) {
			this.noCommentHintTv.setVisibility(visible ? View.VISIBLE:View.GONE);
		}

		/**
		 * 没有数据时，设置空数据提示文字
		 */
		public void setVoidStrHint(int strId) {
			this.noCommentHintTv.setVisibility(View.VISIBLE);
			this.noCommentHintTv.setText(strId);
		}

		/**
		 * 重新设置显示
		 */
		public void reSetView() {
			this.imgAvatar.setVisibility(View.VISIBLE);
			this.txtName.setVisibility(View.VISIBLE);
			this.txtContent.setVisibility(View.VISIBLE);
			this.txtTime.setVisibility(View.VISIBLE);
			this.btnCommentMe.setVisibility(View.VISIBLE);
			this.progress.setVisibility(View.GONE);
			this.voidImg.setVisibility(View.GONE);
			this.tvShowTips.setVisibility(View.GONE);
		}

		/**
		 * 设置进度指示器显示
		 */
		public void showProgress() {
			this.imgAvatar.setVisibility(View.GONE);
			this.txtName.setVisibility(View.GONE);
			this.txtContent.setVisibility(View.GONE);
			this.txtTime.setVisibility(View.GONE);
			this.btnCommentMe.setVisibility(View.GONE);
			this.progress.setVisibility(View.VISIBLE);
			this.voidImg.setVisibility(View.GONE);
		}
		/**
		 * 隐藏头像、名称、内容、时间和评论按钮
		 */
		public void setAllViewGone() {
			this.imgAvatar.setVisibility(View.GONE);
			this.btnCommentMe.setVisibility(View.GONE);
			this.txtContent.setVisibility(View.GONE);
			this.txtName.setVisibility(View.GONE);
			this.txtTime.setVisibility(View.GONE);
		} 
	}

	private OnClickAvatarListener mClickAvatar;

	/**
	 * Opens the home page of the user whose uid is stored as a Long in the clicked view's tag. A
	 * missing tag or one of another type does nothing.
	 */
	class OnClickAvatarListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Object tag = v.getTag();
			if (tag != null && tag instanceof Long) {
				long uid = ((Long) tag).longValue();
				WeiboActivityUtils.toMicroblogHomePageActivity(mContext, uid);
			}
		}

	}

	/**
	 *
	 * Description: 把一条转发信息加入适配器中.
	 */
	public void addRetweet(MicroblogInfoExt newRetweet) {
		// New forwards go to the front of the list.
		if (mRetweetList == null) {
			mRetweetList = new ArrayList<>();
		}
		mRetweetList.add(0, newRetweet);
	}

	/**
	 * Appends the page to the existing list, or adopts the passed list when none exists yet.
	 */
	public void addRetweetList(List<MicroblogInfoExt> retweetList) {
		if (mRetweetList == null) {
			mRetweetList = retweetList;
		} else {
			mRetweetList.addAll(retweetList);
		}
	}

	/**
	 * New comments go to the front of the list, where local pending comments also wait.
	 */
	public void addComment(MicroblogCommentExt comment) {
		if (mReplyList == null) {
			mReplyList = new ArrayList<>();
		}
		mReplyList.add(0, comment);
	}

	/**
	 * Appends the page to the existing list, or adopts the passed list when none exists yet.
	 */
	public void addCommentList(List<MicroblogCommentExt> commentList) {
		if (mReplyList == null) {
			mReplyList = commentList;
		} else {
			mReplyList.addAll(commentList);
		}
	}

	public void setSendCommentSuccess(MicroblogCommentExt comment,
			long localCreateTime) {
		// Replaces the first pending entry (cmtId 0) whose local create time matches, keeping its
		// index. For example, [A pending at 100, B] with localCreateTime 100 becomes [comment, B].
		// If nothing matches, the list is unchanged.
		if (mReplyList == null || mReplyList.isEmpty()) {
			return;
		}
		for (int i = 0; i < mReplyList.size(); i++) {
			MicroblogCommentExt temp = mReplyList.get(i);
			if (temp.getCmtId() == 0
					&& temp.getPostParam().getLocalCreateAt() == localCreateTime) {
				mReplyList.remove(i);
				mReplyList.add(i, comment);
				return;
			}
		}
	}

	/**
	 * Marks the matching pending entry as failed. Once the caller notifies, getView shows the
	 * repost prompt for that entry and makes it clickable.
	 */
	public void setSendCommentFail(long localCreateTime) {
		if (mReplyList == null || mReplyList.isEmpty()) {
			return;
		}
		for (MicroblogCommentExt ri : mReplyList) {
			if (ri.getCmtId() == 0
					&& ri.getPostParam().getLocalCreateAt() == localCreateTime) {
				ri.getPostParam().setIsFailToSend(true);
				break;
			}
		}
	}

	/**
	 * If the user is already in the list, isItemExist moves them to the front; otherwise they are
	 * inserted there. Either way the praiser ends up at index 0.
	 */
	public void addPraiseUser(MicroblogInterActionExt praisor) {
		if (mUserList == null) {
			mUserList = new ArrayList<>();
		}
		if (!isItemExist(mUserList, praisor.getUid())) {
			mUserList.add(0, praisor);
		}
	}

	/**
	 * Users not yet present are appended. Calling isItemExist also moves any user already present
	 * to the front of the list.
	 */
	public void addPraiseUserList(List<MicroblogInterActionExt> userList) {
		if (mUserList == null) {
			mUserList = userList;
		} else {
			for (MicroblogInterActionExt puser : userList) {
				if (!isItemExist(mUserList, puser.getUid())) {
					mUserList.add(puser);
				}
			}
		}
	}

	/**
	 * Besides testing, this changes the list: every entry with the uid is removed and the last one
	 * found is put back at index 0. For example, [a1, b2, c3] with id 3 becomes [c3, a1, b2] and
	 * returns true; duplicates collapse to one.
	 */
	public static boolean isItemExist(List<MicroblogInterActionExt> list,
			long id) {
		boolean exist = false;
		if (list != null && !list.isEmpty()) {
			MicroblogInterActionExt original = null;
			for (Iterator<MicroblogInterActionExt> iterator = list.iterator(); iterator
					.hasNext();) {
				MicroblogInterActionExt cmtIrtInterAction = iterator.next();
				if (cmtIrtInterAction.getUid() == id) {
					original = cmtIrtInterAction;
					iterator.remove();
					exist = true;
				}
			}
			if (exist) {
				list.add(0, original);
			}
		}
		return exist;
	}
	
	/**
	 * Unliking removes the first entry whose nested user's uid equals id; liking follows
	 * addPraiseUser. The list is then refreshed here, unlike the other mutators.
	 */
	public void modifyPraiseUser(boolean islike, long id, MicroblogInterActionExt praisor) {
		if (!islike) {
			if (mUserList == null) {
				return;
			}
			for (MicroblogInterActionExt ri : mUserList) {
				if (ri.getUser().getUid() == id) {
					mUserList.remove(ri);
					break;
				}
			}
		} else {
			if (mUserList == null) {
				mUserList = new ArrayList<>();
			}
			if (!isItemExist(mUserList, praisor.getUid())) {
				mUserList.add(0, praisor);
			}
		}
		this.notifyDataSetChanged();
	}

	/**
	 * 
	 * 处理转发微博返回结果，已存在时返回false，否则按时间插入并返回true.
	 */
	public boolean updateRetweet(MicroblogInfoExt newRetweet) {
		// Returns false as soon as an entry has the same mid. Otherwise, index ends one past the
		// last entry newer than the new retweet. For example, timestamps [30, 20, 10] with a new
		// 15 give index 2 and [30, 20, 15, 10]. The insert waits for the last pass, so every mid
		// is checked first.
		MicroblogInfoExt curRetweet;
		int listSize;
		long newRetweetTime = newRetweet.getLTimestamp();
		listSize = mRetweetList == null ? 0 : mRetweetList.size();
		// mRetweetList为空时新建列表
		if (mRetweetList == null) {
			mRetweetList = new ArrayList<>();
			mRetweetList.add(newRetweet);
		} else if (listSize != 0) {
			int i = 0;
			int index = 0;
			for (i = 0; i < listSize; i++) {
				curRetweet = mRetweetList.get(i);
				// 如果列表已经存在则返回失败
				if (curRetweet.getMid() == newRetweet.getMid()) {
					return false;
				} else {
					if (curRetweet.getLTimestamp() > newRetweetTime) {
						index = i + 1;
					}

					if (i == (listSize - 1)) {
						mRetweetList.add(index, newRetweet);
					}
				}
			}
		} else {
			mRetweetList.add(newRetweet);
		}
		return true;
	}

	/**
	 * Scans only the direct children that are a FrameLayout or a LinearLayout and returns the
	 * first non-null tag, cast to the proxy. It returns null when no such tag exists.
	 */
	private static IPraiseItemProxy getIPraiseItemProxy(
			@NonNull final RelativeLayout parent) {
		IPraiseItemProxy find = null;
		final int count = parent.getChildCount();
		for (int i = 0; i < count; i += 1) {
			final View tmp = parent.getChildAt(i);
			if (tmp instanceof FrameLayout || tmp instanceof LinearLayout) {
				find = (IPraiseItemProxy) tmp.getTag();
				if (find != null) {
					return find;
				}
			}
		}
		return find;
	}

	/**
	 * Sets the author used for the praise tip; set it before binding comment rows for the tip to
	 * appear.
	 */
	public void setmCurMicroblogUser(MicroblogUser mCurMicroblogUser) {
		this.mCurMicroblogUser = mCurMicroblogUser;
	}
}
