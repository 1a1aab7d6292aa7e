/*
 * Binds a list of praise notifications to rows: each row shows who praised a microblog or a
 * comment, when it happened, the praised content and a small preview image of the microblog. The
 * list comes in through setPraiseData or addPraiseData, and getView reads one entry per row into a
 * cached ViewHolder. Tapping a row, its comment text, the praiser's avatar or the "more" cell of
 * the horizontal praiser strip opens the detail, home page or praiser list screens. Only
 * deletePraisesByTweetId refreshes the list itself; after the other data methods the caller must
 * call notifyDataSetChanged.
 */
package com.nd.android.weiboui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.cmtirt.bean.interaction.CmtIrtUserPraiseInfo;
import com.nd.android.weibo.bean.microblog.MicroBlogCipher;
import com.nd.android.weibo.bean.microblog.MicroblogVisibility;
import com.nd.android.weiboui.MyImageSpan;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.activity.PraiseUserListActivity;
import com.nd.android.weiboui.bean.AttachInfo;
import com.nd.android.weiboui.bean.CmtIrtInterCurUserObjectExt;
import com.nd.android.weiboui.bean.MicroblogImage;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.business.serviceExt.UserExt;
import com.nd.android.weiboui.utils.GetScreenParamUtil;
import com.nd.android.weiboui.utils.common.DateUtils;
import com.nd.android.weiboui.utils.weibo.WeiboActivityUtils;
import com.nd.android.weiboui.utils.weibo.WeiboUtil;
import com.nd.contentService.ContentServiceAvatarManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.content.CsManager;
import com.nd.weibo.GlobalSetting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import utils.ContentUtils;
import utils.UserInfoDisplayManager;

public class MsgPraiseListAdapter extends BaseAdapter {
    private static final int COMMENT_TYPE = 1;
    private static final int WEIBO_TYPE = 2;
    private static final String TAG = MsgPraiseListAdapter.class.getSimpleName();
    /**
     * Starts as an empty list, so getCount returns 0 before any data is set; setPraiseData can
     * later replace it with the caller's own list, or with null.
     */
    private List<CmtIrtInterCurUserObjectExt> mPraiseList = new ArrayList<>();
    /**
     * Used for inflation, resources, click navigation and the per-row praiser adapter.
     */
    private Activity mActivity;

    public MsgPraiseListAdapter(Activity activity) {
        mActivity = activity;
    }


    @Override
    public int getCount() {
        return mPraiseList != null ? mPraiseList.size() : 0;
    }

    @Override
    public CmtIrtInterCurUserObjectExt getItem(int position) {
        // Returns null for an empty list or a position outside [0, size), so callers must handle a
        // null entry.
        return (mPraiseList == null || mPraiseList.size() == 0 || position < 0 || position >= mPraiseList.size())
                ? null
                : mPraiseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes whenever entries are deleted or inserted ahead of
        // a row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        final CmtIrtInterCurUserObjectExt praise = getItem(position);
        if (null == convertView) {
            viewHolder = new ViewHolder();
            // A null parent is passed, so the item layout's own root layout parameters are not
            // applied against the ListView.
            convertView = mActivity.getLayoutInflater().inflate(R.layout.weibo_view_msg_praise_item, null);
            if (null != convertView) {
                // The holder rides on the view's tag so a recycled convertView skips the
                // findViewById calls on later binds.
                convertView.setTag(viewHolder);
                viewHolder.mIvAvatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
                viewHolder.mTvTime = (TextView) convertView.findViewById(R.id.tvTime);
                viewHolder.mTvName = (TextView) convertView.findViewById(R.id.tvName);
                viewHolder.mTvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
                viewHolder.mRvUserInfo = (RecyclerView) convertView.findViewById(R.id.rvUserList);
                viewHolder.mTvCommentContent = (TextView) convertView.findViewById(R.id.tvCommentContent);
                viewHolder.mIvFlagImage = (ImageView) convertView.findViewById(R.id.ivFlagImage);
                viewHolder.mTvWeiboContent = (TextView) convertView.findViewById(R.id.tvWeiboContent);
                viewHolder.mTvShowTips = (TextView) convertView.findViewById(R.id.tvShowTips);
                viewHolder.mVDottedLine = convertView.findViewById(R.id.vDottedLine);
                viewHolder.mFlFlagImage = (FrameLayout) convertView.findViewById(R.id.flflagImage);
                viewHolder.mIvShowType = (ImageView) convertView.findViewById(R.id.ivShowType);
            }
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Listeners are set again on every bind because recycled views still hold the listener of
        // the entry they showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeiboActivityUtils.toMicroblogDetailActivity(mActivity, praise.getmMicroblogInfoExt(), false, true);
            }
        });

        List<CmtIrtUserPraiseInfo> items = praise.getItems();

        // With a null praiser list both the count and uid stay 0, so the avatar is hidden and the
        // strip is shown.
        int userNum = 0;
        long uid = 0;
        if (items != null) {
            userNum = items.size();
            if(items.size() >= 1) {
                uid = items.get(0).getUid();
            }
        }
        // Final copy of uid, needed because the anonymous listeners below capture it.
        final long tmpUid = uid;

        if (userNum == 1) { // 集合大小为1的时候才显示头像
            // Single-praiser rows show that praiser's avatar, and tapping it opens their home
            // page.
            viewHolder.mIvAvatar.setVisibility(View.VISIBLE);
            viewHolder.mIvAvatar.setTag(uid);
            ContentServiceAvatarManager.displayAvatar(uid, viewHolder.mIvAvatar);
            viewHolder.mIvAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WeiboActivityUtils.toMicroblogHomePageActivity(mActivity, tmpUid);
                }
            });
        } else {
            viewHolder.mIvAvatar.setVisibility(View.GONE);
        }

        String title;
        if ("COMMENT".equals(praise.getObjectType())) {
            // A count of exactly 1 uses the plain title string; any other count is formatted into
            // the "have num" variant.
            if (praise.getCmtIrtUserPraiseInfoCount() == 1) {
                title = mActivity.getResources().getString(R.string.weibo_msg_praise_item_comment_title);
            } else {
                title = String.format(mActivity.getResources().getString(R.string.weibo_msg_praise_item_comment_title_have_num), praise.getCmtIrtUserPraiseInfoCount());
            }
        } else {
            if (praise.getCmtIrtUserPraiseInfoCount() == 1) {
                title = mActivity.getResources().getString(R.string.weibo_msg_praise_item_weibo_title);
            } else {
                title = String.format(mActivity.getResources().getString(R.string.weibo_msg_praise_item_weibo_title_have_num), praise.getCmtIrtUserPraiseInfoCount());
            }
        }

        if (praise.getCmtIrtUserPraiseInfoCount() > 1) {
            SpannableString titleSS = new SpannableString(title);
            // Colors the count's digits, assuming they start at character 2 of the formatted
            // title; for a count of 12 the span covers characters 2 to 4.
            titleSS.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.color3)), 2, String.valueOf(praise.getCmtIrtUserPraiseInfoCount()).length() + 2,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.mTvTitle.setText(titleSS);
        } else {
            viewHolder.mTvTitle.setText(Html.fromHtml(title));
        }

        // The time shown is that of the entry's latest praise.
        viewHolder.mTvTime.setText(DateUtils.timeStamp2Date(praise.getLastTime(), ""));

        // Shows the first praiser's nickname once the user is loaded, or the raw uid when no user
        // info is available.
        UserInfoDisplayManager.getInstance().displayUserMoreInfo(viewHolder.mTvName, tmpUid, new UserInfoDisplayManager.OnGetUserInfoListener() {
            @Override
            public void getUserInfo(View view, User user) {
                if (null != view && null != user) {
                    ((TextView) view).setText(WeiboUtil.getFormatStringByDefine(UserExt.getNickName(user), 5));
                }
            }

            @Override
            public void setDefaultDisplay(View view) {
                if (null != view) {
                    ((TextView) view).setText(String.valueOf(tmpUid));
                }
            }
        });

        // The owner tip shows only for comment praises whose microblog still exists and whose
        // getOwnerIrtNum is above 0, and it names the microblog's author, not the praiser.
        if ("COMMENT".equals(praise.getObjectType()) && null != praise.getmMicroblogInfoExt()) {
            if (praise.getOwnerIrtNum() > 0) {
                viewHolder.mTvShowTips.setVisibility(View.VISIBLE);
                UserInfoDisplayManager.getInstance().displayUserMoreInfo(viewHolder.mTvShowTips, praise.getmMicroblogInfoExt().getUid(), new UserInfoDisplayManager.OnGetUserInfoListener() {
                    @Override
                    public void getUserInfo(View view, User user) {
                        if (null != view && null != user) {
                            ((TextView) view).setText(String.format(mActivity.getResources().getString(R.string.weibo_msg_praise_item_show_tips), WeiboUtil.getFormatStringByDefine( UserExt.getNickName(user), 5)));
                        }
                    }

                    @Override
                    public void setDefaultDisplay(View view) {
                        if (null != view) {
                            ((TextView) view).setText(String.format(mActivity.getResources().getString(R.string.weibo_msg_praise_item_show_tips), String.valueOf(praise.getmMicroblogInfoExt().getUid())));
                        }
                    }
                });
            } else {
                // Both else branches hide the tip, so a recycled row never keeps a previous
                // entry's text.
                viewHolder.mTvShowTips.setVisibility(View.GONE);
            }
        } else {
            viewHolder.mTvShowTips.setVisibility(View.GONE);
        }

        // Exactly one praiser hides the strip because the avatar already shows that praiser; any
        // other count, zero included, shows the strip.
        if (userNum == 1) {
            viewHolder.mRvUserInfo.setVisibility(View.GONE);
        } else {
            viewHolder.mRvUserInfo.setVisibility(View.VISIBLE);

            // Each avatar's width is derived from the screen width, so the horizontal strip fits a
            // fixed number of avatars.
            int width = getRvUserInfoShowWidth(mActivity);
            // A new adapter and layout manager are built on every bind, so the strip never keeps a
            // previous entry's praisers.
            MsgUserListShowAdapter adapter = new MsgUserListShowAdapter(mActivity);
            adapter.setmAvatarWidth(width);
            adapter.setmObjectId(praise.getObjectId());
            adapter.setmMoreOnClickListener(new MsgUserListShowAdapter.MoreOnClickListener() {
                @Override
                public void moreOnclickListener(View v, String objectId) {
                    // The "more" cell opens the full praiser list for the praised object's id.
                    PraiseUserListActivity.start(mActivity, objectId);
                }
            });
            viewHolder.mRvUserInfo.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            adapter.setmItems(items);
            viewHolder.mRvUserInfo.setAdapter(adapter);
        }

        SpannableString ss;
        if ("COMMENT".equals(praise.getObjectType())) {
            viewHolder.mTvCommentContent.setVisibility(View.VISIBLE);
            if (null != praise.getmMicroblogComment()) {
                // The cached spannable content is preferred; only when it is empty is the raw
                // comment text reduced to its at-content and run through smiley resolution at the
                // view's text size.
                ss = praise.getmMicroblogComment().getContentSS();
                if (TextUtils.isEmpty(ss)) {
                    ss = WeiboUtil.resolveSmiley(ContentUtils.getOnlyAtContent(praise.getmMicroblogComment().getContent()), (int)viewHolder.mTvCommentContent.getTextSize());
                }
                viewHolder.mTvCommentContent.setText(ss);
            } else {
                // A missing comment object means the comment was deleted, so a fixed notice takes
                // its place.
                viewHolder.mTvCommentContent.setText(mActivity.getResources().getString(R.string.weibo_msg_praise_item_comment_has_deleted));
            }

            viewHolder.mTvCommentContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != praise && null != praise.getmMicroblogInfoExt()) {
                        // Unlike the row click, which passes false, the comment text opens the
                        // detail screen with the third argument set to true, and only when the
                        // microblog is present.
                        WeiboActivityUtils.toMicroblogDetailActivity(mActivity, praise.getmMicroblogInfoExt(), true, true);
                    }
                }
            });
            viewHolder.mVDottedLine.setVisibility(View.VISIBLE);
            // Renders the dotted separator in a software layer, because dashed strokes can draw as
            // solid lines under hardware acceleration on some Android versions.
            viewHolder.mVDottedLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            viewHolder.mVDottedLine.setVisibility(View.GONE);
            viewHolder.mTvCommentContent.setVisibility(View.GONE);
        }

        if (null != praise.getmMicroblogInfoExt()) {
            MicroblogInfoExt tmpMicrblog = praise.getmMicroblogInfoExt();
            // A null decrypted cipher marks an ordinary microblog, whose content is shown as is,
            // with the same cached-or-resolved fallback used for comments.
            if (null == tmpMicrblog.getDecriptedCipher()) {
                ss = praise.getmMicroblogInfoExt().getContentSS();

                if (TextUtils.isEmpty(ss)) {
                    ss = WeiboUtil.resolveSmiley(ContentUtils.getOnlyAtContent(praise.getmMicroblogInfoExt().getContent()), (int)viewHolder.mTvWeiboContent.getTextSize());
                }
                viewHolder.mTvWeiboContent.setText(ss);
            } else {
                // The author of an encrypted microblog always sees the full decrypted text.
                if (GlobalSetting.getUid() == tmpMicrblog.getUid()) {
                    ss =  WeiboUtil.resolveSmiley(ContentUtils.getOnlyAtContent(tmpMicrblog.getDecriptedCipher().getContent()), (int)viewHolder.mTvWeiboContent.getTextSize());
                    viewHolder.mTvWeiboContent.setText(ss);
                } else {
                    MicroblogVisibility visibility = tmpMicrblog.getMicroblogVisibility();
                    String content = tmpMicrblog.getDecriptedCipher().getContent();
                    // When the hidden range starts past the end of the text, nothing is hidden and
                    // the whole decrypted text is shown.
                    if (visibility.getLocation() > content.length()) {
                        ss = WeiboUtil.resolveSmiley(ContentUtils.getOnlyAtContent(tmpMicrblog.getDecriptedCipher().getContent()), (int)viewHolder.mTvWeiboContent.getTextSize());
                        viewHolder.mTvWeiboContent.setText(ss);
                    } else {
                        // hide the secret part of the content behind a placeholder image
                        SpannableString ss1 = new SpannableString(content);
                        MyImageSpan span = new MyImageSpan(mActivity,
                                MyImageSpan.generantePlaceHolder(
                                        mActivity, R.layout.weibo_view_msg_secret_imageholder));
                        // The hidden range is clamped to the text length: for a 20-character text
                        // with location 5 and length 30, characters 5 to 20 become the placeholder
                        // image.
                        ss1.setSpan(span, visibility.getLocation(),
                                (visibility.getLocation() + visibility.getLength() >= content.length()) ? content.length(): visibility.getLocation() + visibility.getLength(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        viewHolder.mTvWeiboContent.setText(ss1);

                    }
                }
            }
            // The preview frame is shown only while the microblog exists; a deleted microblog gets
            // a fixed notice and no preview.
            viewHolder.mFlFlagImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvWeiboContent.setText(mActivity.getResources().getString(R.string.weibo_msg_praise_item_weibo_has_deleted));
            viewHolder.mFlFlagImage.setVisibility(View.GONE);
        }

        if (null != praise.getmMicroblogInfoExt()) {
            // The video badge is hidden first, so only the video branch below turns it back on for
            // this row.
            viewHolder.mIvShowType.setVisibility(View.GONE);
            MicroblogInfoExt tmpMicrblog = praise.getmMicroblogInfoExt();
            // A microblog with no video, audio or images gets a share icon when its addition text
            // contains "share", else a vote icon when it has a vote id, else its author's avatar.
            if (TextUtils.isEmpty(tmpMicrblog.getVideoId()) && TextUtils.isEmpty(tmpMicrblog.getAudioId()) && (tmpMicrblog.getMicroblogImages() == null || tmpMicrblog.getMicroblogImages().isEmpty())) {
                if (tmpMicrblog.getAddition() != null && tmpMicrblog.getAddition().contains("share")) {
                    viewHolder.mIvFlagImage.setImageResource(R.drawable.social_commentlike_icon_share);
                } else if (!TextUtils.isEmpty(tmpMicrblog.getVoteId())) {
                    viewHolder.mIvFlagImage.setImageResource(R.drawable.social_commentlike_icon_vote);
                } else {
                    // This shows the blog owner's avatar.
                    ContentServiceAvatarManager.displayAvatar(tmpMicrblog.getUid(), viewHolder.mIvFlagImage);
                }

            } else {

                MicroBlogCipher cipher = tmpMicrblog.getDecriptedCipher();
                // The lock icon is set first as the default for a media microblog; the branches
                // below replace it when the media may be shown.
                viewHolder.mIvFlagImage.setImageResource(R.drawable.social_commentlike_icon_lock);
                // Images take precedence over audio and audio over video; only the first image is
                // previewed.
                if (null != tmpMicrblog.getMicroblogImages() && !tmpMicrblog.getMicroblogImages().isEmpty()) {
                    ArrayList<MicroblogImage> list = tmpMicrblog.getMicroblogImages();
                    MicroblogImage image = list.get(0);
                    // For a fake image, only the author sees the real picture, taken from the
                    // first entry of the decrypted cipher's comma-separated image list at the 320
                    // size.
                    if(AttachInfo.isFakeImage(tmpMicrblog, image.getId())){
                        if(GlobalSetting.getUid() == tmpMicrblog.getUid()){
                            String[] elementlist = cipher.getImageList().split(",");
                            String url = elementlist[0];
                            WeiboUtil.displayImageByUri(WeiboUtil.appendExtInfoAfterImageUrl(CsManager.getDownCsUrlByRangeDen(url, CsManager.CS_FILE_SIZE.SIZE_320)), viewHolder.mIvFlagImage);
                        }else{
                            viewHolder.mIvFlagImage.setImageResource(R.drawable.social_commentlike_icon_lock);
                        }
                    }else{
                        // A normal image is previewed from its original-size URI.
                        WeiboUtil.displayImageByUri(image.getImageOriginal(), viewHolder.mIvFlagImage);
                    }

                } else if (!TextUtils.isEmpty(tmpMicrblog.getAudioId())){
                    // Hidden audio shows a lock to anyone but the author; otherwise the voice icon
                    // is shown.
                    if (AttachInfo.isAudioHidden(tmpMicrblog) && (GlobalSetting.getUid() != tmpMicrblog.getUid())) {
                        viewHolder.mIvFlagImage.setImageResource(R.drawable.social_commentlike_icon_lock);
                    } else {
                        viewHolder.mIvFlagImage.setImageResource(R.drawable.social_commentlike_icon_voice);
                    }

                } else if (!TextUtils.isEmpty(tmpMicrblog.getVideoId())) {
                    // Hidden video shows a lock to anyone but the author; otherwise its thumbnail
                    // is shown with a video badge over it.
                    if (AttachInfo.isVideoHidden(tmpMicrblog) && (GlobalSetting.getUid() != tmpMicrblog.getUid())){
                        viewHolder.mIvFlagImage.setImageResource(R.drawable.social_commentlike_icon_lock);
                    } else {
                        JSONObject ext = null;
                        if (tmpMicrblog.getAddition() != null) {
                            try {
                                // An addition that is not valid JSON is only logged, leaving ext
                                // null and the thumbnail id null.
                                ext = new JSONObject(tmpMicrblog.getAddition());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        String videoThumbUri = null;
                        // The thumbnail id is read from addition's video.image.imageid; any
                        // missing level leaves it null.
                        JSONObject videoJson = ext != null ? ext.optJSONObject("video") : null;
                        if (videoJson != null) {
                            JSONObject jsonObject = videoJson.optJSONObject("image");
                            videoThumbUri = jsonObject != null ? jsonObject.optString("imageid") : null;
                        }
                        String url = CsManager.getDownCsUrlByRangeDen(videoThumbUri, CsManager.CS_FILE_SIZE.SIZE_320);
                        WeiboUtil.displayImageByUri(WeiboUtil.appendExtInfoAfterImageUrl(url), viewHolder.mIvFlagImage);
                        viewHolder.mIvShowType.setImageResource(R.drawable.social_commentlike_icon_video);
                        viewHolder.mIvShowType.setVisibility(View.VISIBLE);
                    }
                }
            }
        }


        return  convertView;
    }



    public void setPraiseData (List<CmtIrtInterCurUserObjectExt> list) {
        // Stores the given reference without copying it, so later changes by either side affect
        // the other; the caller must refresh the view.
        mPraiseList = list;
    }

    public List<CmtIrtInterCurUserObjectExt> getPraiseData() {
        return mPraiseList;
    }

    public void clearPraiseData () {
        if (null != mPraiseList) {
            // Clears the list in place, which also empties any list the caller handed to
            // setPraiseData.
            mPraiseList.clear();
        }
    }

    public void addPraiseData (List<CmtIrtInterCurUserObjectExt> list) {
        if (null != list) {
            if (null == mPraiseList) {
                // With no current list, the given list itself is adopted rather than copied.
                mPraiseList = list;
            } else {
                // Appends after the existing entries in their given order; duplicates are not
                // filtered.
                mPraiseList.addAll(list);
            }
        }
    }

    public void deletePraisesByTweetId(String topicId) {
        if (null != mPraiseList) {
            // Removal goes through the iterator so the list can be changed while it is walked
            // without a ConcurrentModificationException.
            Iterator<CmtIrtInterCurUserObjectExt> ite = mPraiseList.iterator();
            while (ite.hasNext()) {
                MicroblogInfoExt tmpInfo = ite.next().getmMicroblogInfoExt();
                // Entries whose microblog is null are kept; every entry whose microblog id equals
                // the given id is removed.
                if ((null != tmpInfo) && tmpInfo.getId().equals(topicId)) {
                    ite.remove();
                }
            }
        }
        // Refreshes the list even when nothing was removed.
        notifyDataSetChanged();
    }
    public CmtIrtInterCurUserObjectExt getLastInterActionItem() {
        // Returns the last entry, or null when the list is null or empty.
        return (mPraiseList == null || mPraiseList.size() == 0) ? null : mPraiseList.get(mPraiseList.size() - 1);
    }

    /**
     * Caches one row's child views so rebinding a recycled row skips repeated lookups.
     */
    private static final class ViewHolder {
        public ImageView mIvAvatar;
        public TextView mTvTime;
        public TextView mTvName;
        public TextView mTvTitle;
        public RecyclerView mRvUserInfo;
        public TextView mTvCommentContent;
        public ImageView mIvFlagImage;
        public TextView mTvWeiboContent;
        public TextView mTvShowTips;
        public FrameLayout mFlFlagImage;
        public ImageView mIvShowType;

        public View mVDottedLine;
    }

    private int getRvUserInfoShowWidth(Context ctx) {
        // Subtracts the left and right item margins and nine avatar gaps from the screen width and
        // splits the rest by ten; for a 1080 screen, 30 margins and 10 gaps this gives (1080 - 60
        // - 90) / 10 = 93 pixels.
        int width = (GetScreenParamUtil.getScreenWidth(ctx)
                - (ctx.getResources().getDimensionPixelOffset(R.dimen.weibo_msg_item_margin_left_right) * 2)
                - (ctx.getResources().getDimensionPixelOffset(R.dimen.weibo_msg_user_praise_list_avatar_margin_right) * 9)) / 10;
        return width;
    }
}
