/*
 * Group member row that shows the member count and a strip of at most seven avatars. setupContent
 * registers a member-change observer, which release() removes, reads the starting count from the
 * "member_num" extra and starts the load. The load merges an immediate signal with a network
 * refresh. Each signal triggers a local read of up to eight members, so the strip is drawn from
 * local data first and again after the refresh. Add, remove and quit events then edit members and
 * memberCount on the main thread. The container's last child stays fixed, and avatars are always
 * inserted before it.
 */
package com.nd.module_im.group.setting.item;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nd.android.sdp.common.photopicker.widget.SquareImageView;
import com.nd.module_im.R;
import com.nd.module_im.common.helper.aop.EventAspect;
import com.nd.module_im.common.singleton.AvatarManger;
import com.nd.module_im.group.activity.GroupMemberShowActivity;
import com.nd.module_im.group.dal.GroupDal;
import com.nd.module_im.group.setting.item2.SettingItem2;
import com.nd.module_im.im.util.CurrentUserUtils;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.core.utils.NetWorkUtils;
import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.group.GroupMember;
import nd.sdp.android.im.sdk.group.GroupMemberChangedObserverAdapter;
import nd.sdp.android.im.sdk.group.IGroupMemberChangedObserver;
import nd.sdp.android.im.sdk.group.roles.http.RoleInfo;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GroupMemberItem extends SettingItem2 {
	private ProgressBar progressBar;
	private TextView memberCountText;
	private LinearLayout memberContainer;
	private SquareImageView viewMembersImage;

	/**
	 * Starts from the "member_num" extra. Each add event raises it by one per member, each
	 * remove event lowers it by one per uri, and each quit event lowers it by one. It is never
	 * recounted from members.
	 */
	private int memberCount;
	/**
	 * Members currently drawn, which stays null until the first load result or add event. Loads
	 * and removals replace the list, while add events append to it in place.
	 */
	private List<GroupMember> members;

	/**
	 * Holds only the member load subscription. The observer callbacks subscribe outside it.
	 */
	private CompositeSubscription subscriptions = new CompositeSubscription();

	/**
	 * Every callback ignores events whose gid differs from groupId.
	 */
	private IGroupMemberChangedObserver memberChangedObserver = new GroupMemberChangedObserverAdapter() {
		@Override
		public void onGroupMemberInit(long gid, List<GroupMember> list) {
			if (gid == groupId) {

			}
		}

		@Override
		public void onAddGroupMember(long gid, List<GroupMember> list) {
			if (gid == groupId) {
				Observable.from(list)
					.filter(new Func1<GroupMember, Boolean>() {
						@Override
						public Boolean call(GroupMember member) {
							// contains relies on GroupMember.equals. A member already in the list
							// is dropped here, so a repeated add event neither redraws nor raises
							// the count.
							return members == null || !members.contains(member);
						}
					})
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(AndroidSchedulers.mainThread())
					.subscribe(new Action1<GroupMember>() {
						@Override
						public void call(GroupMember member) {
							// An add event that arrives before the load gets a fresh list here,
							// which a later load result then replaces.
							if (members == null) {
								members = new ArrayList<GroupMember>();
							}
							members.add(member);
							showMembers(members);
							memberCount++;
							// The count rises once for each member that passed the filter. For
							// example, an event with three members, one already shown, adds two.
							showMemberCount(memberCount);
						}
					}, new Action1<Throwable>() {
						@Override
						public void call(Throwable throwable) {
							throwable.printStackTrace();
						}
					});
			}
		}

		@Override
		public void onRemoveGroupMember(long gid, final List<String> uris) {
			if (gid == groupId) {
				// 当本人被移除群聊时，直接关闭页面
				String selfUri = CurrentUserUtils.getCurrentUserUri();
				// When the current user is removed, the activity is finished, yet the list and
				// count update below still runs.
				if (uris.contains(selfUri)) {
					activity.finish();
				}

				// 从群成员集合里移除当前离开的群成员
				if (members != null) {
					// Builds a filtered copy and swaps it in. The count drops by the number of
					// uris in the event.
					Observable.from(members)
						.filter(new Func1<GroupMember, Boolean>() {
							@Override
							public Boolean call(GroupMember member) {
								return !uris.contains(member.getUri());
							}
						})
						.toList()
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeOn(AndroidSchedulers.mainThread())
						.subscribe(new Action1<List<GroupMember>>() {
							@Override
							public void call(List<GroupMember> members) {
								GroupMemberItem.this.members = members;
								showMembers(members);
								memberCount -= uris.size();
								showMemberCount(memberCount);
							}
						}, new Action1<Throwable>() {
							@Override
							public void call(Throwable throwable) {
								throwable.printStackTrace();
							}
						});
				}
			}
		}

		@Override
		public void onGroupMemberQuit(long gid, final String uri) {
			if (gid == groupId) {
				// If no list exists yet, an empty one is used, so members becomes empty and the
				// count still drops by one.
				Observable.from(members != null ? members : new ArrayList<GroupMember>())
					.filter(new Func1<GroupMember, Boolean>() {
						@Override
						public Boolean call(GroupMember member) {
							return !member.getUri().equals(uri);
						}
					})
					.map(new Func1<GroupMember, GroupMember>() {
						@Override
						public GroupMember call(GroupMember member) {
							return member;
						}
					})
					.toList()
					.subscribeOn(AndroidSchedulers.mainThread())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Action1<List<GroupMember>>() {
						@Override
						public void call(List<GroupMember> members) {
							showMembers(members);
							GroupMemberItem.this.members = members;
							// The count drops by one whether or not the uri was in the local list.
							memberCount--;
							showMemberCount(memberCount);
						}
					}, new Action1<Throwable>() {
						@Override
						public void call(Throwable throwable) {
							throwable.printStackTrace();
						}
					});
			}
		}

		@Override
		public void onGroupMemberRoleChange(long gid, List<String> users, RoleInfo roleInfo) {
		}
	};
	
	public GroupMemberItem(Activity activity) {
		super(activity);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.im_chat_group_setting_item_group_member;
	}

	@Override
	protected void bindViews() {
		progressBar = (ProgressBar) rootView.findViewById(R.id.pbGroupMember);
		memberCountText = (TextView) rootView.findViewById(R.id.tvMemberCount);
		memberContainer = (LinearLayout) rootView.findViewById(R.id.llMembers);
		viewMembersImage = (SquareImageView) rootView.findViewById(R.id.ivViewMembers);
	}

	@Override
	protected void setupContent() {
		_IMManager.instance.getMyGroups().addGroupMemberChangedObserver(memberChangedObserver);

		// The extras must hold an Integer under "member_num", because a missing value fails when
		// unboxed.
		memberCount = (Integer) extras.get("member_num");
		showMemberCount(memberCount);

		loadMembers();
	}

	@Override
	public void onClick(View v) {
		EventAspect.triggerEvent("IM_group_set_1", "群成员");
		GroupMemberShowActivity.startActivity(activity, groupId);
	}

	private void showMemberCount(int count) {
		memberCountText.setText(context.getString(R.string.im_chat_member_count, count));
	}
	
	private void loadMembers() {
		showProgress();

		// Observable.just emits at once, and the created source emits only after the network
		// refresh. flatMap turns each signal into a local read, so the subscriber normally
		// receives two lists.
		subscriptions.add(
				Observable.merge(
					Observable.just(true),
					Observable.create(new Observable.OnSubscribe<Boolean>() {
						@Override
						public void call(Subscriber<? super Boolean> s) {
							updateMembersFromNetwork(s);
						}
						
						private void updateMembersFromNetwork(Subscriber<? super Boolean> subscriber) {
							// When there is no network the refresh is skipped, and refresh
							// failures are only printed. Either way the signal is still emitted,
							// so the second local read happens.
							if (NetWorkUtils.isNetworkAvaiable(context)) {
								try {
									_IMManager.instance.getMyGroups().updateGroupMember(groupId);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							subscriber.onNext(true);
							subscriber.onCompleted();
						}
					}))
					.flatMap(new Func1<Boolean, Observable<List<GroupMember>>>() {
						@Override
						public Observable<List<GroupMember>> call(Boolean aBoolean) {
							return fetchLocalMembers(aBoolean);
						}

						private Observable<List<GroupMember>> fetchLocalMembers(Boolean aBoolean) {
							return Observable.create(new Observable.OnSubscribe<List<GroupMember>>() {
								@Override
								public void call(Subscriber<? super List<GroupMember>> s) {
									emitMembers(s);
								}
							});
						}

						private void emitMembers(final Subscriber<? super List<GroupMember>> subscriber) {
							try {
								// Eight members are enough to show seven avatars and to know
								// whether the view-all image is needed. For example, a 12-member
								// group returns 8, which shows 7 avatars and the image.
								List<GroupMember> members = GroupDal.findMemberList(groupId, 8L);
								subscriber.onNext(members);
							} catch (Exception e) {
								e.printStackTrace();
								subscriber.onError(e);
							}
							subscriber.onCompleted();
						}
					})
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Action1<List<GroupMember>>() {
						@Override
						public void call(List<GroupMember> groupMembers) {
							onMembersLoaded(groupMembers);
						}

						private void onMembersLoaded(List<GroupMember> groupMembers) {
							members = groupMembers;
							showMembers(members);
						}
					}, new Action1<Throwable>() {
						@Override
						public void call(Throwable throwable) {
						}
					}, new Action0() {
						@Override
						public void call() {
							// The progress bar is hidden only once both local reads have
							// completed.
							hideProgress();
						}
					})
		);
	}
	
	private void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
	}
	
	private void hideProgress() {
		progressBar.setVisibility(View.INVISIBLE);
	}

	private void showMembers(List<GroupMember> members) {
		if (members != null) {
			// Removes every child except the last one, so the fixed trailing view survives a
			// redraw.
			memberContainer.removeViews(0, memberContainer.getChildCount() - 1);
			int memberCount = members.size();
			// For example, 5 members hide the image and draw 5 avatars, while 8 or more show the
			// image and draw 7.
			viewMembersImage.setVisibility(memberCount >= 8 ? View.VISIBLE : View.GONE);
			int displayCount = memberCount >= 7 ? 7 : memberCount;

			for (int i = 0; i < displayCount; i++) {
				addMemberAvatar(members.get(i));
			}
		}
	}

	private void addMemberAvatar(final GroupMember member) {
		ImageView avatar = (ImageView) inflater.inflate(R.layout.im_chat_item_memberavatar,
				memberContainer, false);
		// Inserting at childCount - 1 keeps the fixed view last in the container.
		memberContainer.addView(avatar, memberContainer.getChildCount() - 1);
		AvatarManger.instance.displayAvatar(MessageEntity.PERSON, member.getUri(), avatar, true);
		avatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap hands the member's uri to AvatarManger.clickAvatar.
				AvatarManger.instance.clickAvatar(MessageEntity.PERSON, member.getUri(), context);
			}
		});
	}

	@Override
	public void release() {
		super.release();
		// Unregistering the observer stops member events from reaching this row once it is
		// released.
		_IMManager.instance.getMyGroups().removeGroupMemberChangedObserver(memberChangedObserver);

		subscriptions.clear();
	}
}
