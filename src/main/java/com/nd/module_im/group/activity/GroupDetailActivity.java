/*
 * Shows a group's details and settings rows for the gid passed in the intent. onCreate registers a
 * group-change observer and subscribes to the group. When the group arrives, showItems fills a
 * shared extras map, creates the setting rows in display order, binds each row to the map and adds
 * it to the container. Rows receive activity results through onActivityResult and are released in
 * onDestroy, along with the observer and the subscription. If the group cannot be loaded, the
 * screen shows a toast and closes.
 */
package com.nd.module_im.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nd.module_im.R;
import com.nd.module_im.appFactoryComponent.IMComConfig;
import com.nd.module_im.common.activity.BaseIMCompatActivity;
import com.nd.module_im.common.utils.ActivityUtil;
import com.nd.module_im.group.setting.divider.item.DividerBlockItem;
import com.nd.module_im.group.setting.item.AddMemberItem;
import com.nd.module_im.group.setting.item.ClearMessagesItem;
import com.nd.module_im.group.setting.item.DismissGroupItem;
import com.nd.module_im.group.setting.item.GroupAdItem;
import com.nd.module_im.group.setting.item.GroupAvatarItem;
import com.nd.module_im.group.setting.item.GroupIntroductionItem;
import com.nd.module_im.group.setting.item.GroupJoinSettingItem;
import com.nd.module_im.group.setting.item.GroupInvitationItem;
import com.nd.module_im.group.setting.item.GroupLevelItem;
import com.nd.module_im.group.setting.item.GroupMemberItem;
import com.nd.module_im.group.setting.item.GroupNameItem;
import com.nd.module_im.group.setting.item.GroupNoticeItem;
import com.nd.module_im.group.setting.item.GroupNumberItem;
import com.nd.module_im.group.setting.item.ImageListItem;
import com.nd.module_im.group.setting.item2.SettingItemHost;
import com.nd.module_im.group.setting.listener.ActivityResultListener;
import com.nd.module_im.im.fragment.ChatFragment_Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.GroupChangeObserverAdapter;
import nd.sdp.android.im.sdk.group.MyGroups;
import nd.sdp.android.im.sdk.group.roles.http.RoleInfo;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 群详情与设置（页面 group_detail，参数 gid）：头像、名称、群号、成员、加成员、等级、简介、公告、
 * 邀请、图片、广告、入群验证、清空聊天记录、解散群（群主），“发消息”进入群聊
 */
public class GroupDetailActivity extends BaseIMCompatActivity {

    public static final String KEY_GID = "gid";
    /** 群主的角色 */
    private static final int ROLE_OWNER = 1;

    /**
     * Holds the rows in the order they were added, which is also their order on screen and the
     * order of the bind, result and release calls.
     */
    private final List<SettingItemHost> mItems = new ArrayList<SettingItemHost>();
    private Subscription mSubscription;
    private long mGid;
    /**
     * The same map every row was bound with; the observer updates gname in it and rebinds the name
     * row.
     */
    private Map<String, Object> mExtras;
    private GroupNameItem mNameItem;

    /** 群信息改了（如名称行改名后）：标题与名称行显示新名称 */
    private final GroupChangeObserverAdapter mGroupObserver = new GroupChangeObserverAdapter() {
        @Override
        public void onGroupInfoChange(final Group group, Map<String, Object> changes) {
            // The observer is registered on the shared MyGroups instance, so changes to other
            // groups arrive here too and are ignored.
            if (group.getGid() != mGid) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only showItems sets mNameItem, so a change that arrives before the rows
                    // exist is ignored instead of touching a null extras map.
                    if (mNameItem != null) {
                        setTitle(group.getGroupName());
                        mExtras.put("gname", group.getGroupName());
                        mNameItem.bindArgs(mExtras);
                    }
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_chat_activity_group_detail);
        // Reads the extra as an Object so that both a long and a numeric string work: 123L and
        // "123" both give 123, while null or "abc" give 0.
        Object gid = getIntent().getExtras() == null ? null : getIntent().getExtras().get(KEY_GID);
        try {
            mGid = gid == null ? 0 : Long.parseLong(String.valueOf(gid));
        } catch (NumberFormatException e) {
            mGid = 0;
        }
        findViewById(R.id.btn_group_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gid, as a string, is the contact id for the group chat; name and type are
                // null, and no new-task flag is added because the context is this activity.
                startActivity(ActivityUtil.getChatIntent(GroupDetailActivity.this, String.valueOf(mGid), null, null,
                        ChatFragment_Group.class));
            }
        });
        // Registered before the load starts, so a rename made from this screen's name row updates
        // the title.
        MyGroups.getInstance().addGroupChangedObserver(mGroupObserver);
        mSubscription = MyGroups.getInstance().getGroupObservable(mGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Group>() {
                    @Override
                    public void call(Group group) {
                        showItems(group);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error from the group lookup means the group cannot be shown, so the
                        // screen closes.
                        Toast.makeText(GroupDetailActivity.this, R.string.im_chat_group_not_exist, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    private void showItems(Group group) {
        setTitle(group.getGroupName());
        Map<String, Object> extras = new HashMap<String, Object>();
        mExtras = extras;
        // The rows read these keys from the map; gid is stored as an int, and the group number as
        // the gid's text.
        extras.put("gid", (int) group.getGid());
        extras.put("group_member_role_info", new RoleInfo(group.getRoleID(), null));
        extras.put("member_num", group.getMemberNum());
        extras.put("gname", group.getGroupName());
        extras.put("gno", String.valueOf(group.getGid()));

        add(new GroupAvatarItem(this), R.id.im_group_row_avatar);
        mNameItem = new GroupNameItem(this);
        add(mNameItem, R.id.im_group_row_name);
        add(new GroupNumberItem(this), R.id.im_group_row_number);
        // Divider rows get View.NO_ID because they have no click target.
        add(new DividerBlockItem(this), View.NO_ID);
        add(new GroupMemberItem(this), R.id.im_group_row_members);
        add(new AddMemberItem(this), R.id.im_group_row_add_member);
        add(new DividerBlockItem(this), View.NO_ID);
        // The level row appears only when group levels are configured for the app.
        if (IMComConfig.isGroupLevelConfigured()) {
            add(new GroupLevelItem(this), R.id.im_group_row_level);
        }
        add(new GroupIntroductionItem(this), R.id.im_group_row_introduction);
        add(new GroupNoticeItem(this), R.id.im_group_row_notice);
        add(new GroupInvitationItem(this), R.id.im_group_row_invitation);
        add(new ImageListItem(this), R.id.im_group_row_images);
        add(new GroupAdItem(this), R.id.im_group_row_ad);
        add(new GroupJoinSettingItem(this), R.id.im_group_row_join);
        add(new DividerBlockItem(this), View.NO_ID);
        add(new ClearMessagesItem(this), R.id.im_group_row_clear);
        // Only the owner sees the dismiss row.
        if (group.getRoleID() == ROLE_OWNER) {
            add(new DismissGroupItem(this), R.id.im_group_row_dismiss);
        }
        LinearLayout container = (LinearLayout) findViewById(R.id.ll_group_setting_items);
        // Binds each row before addView, so it already shows its data when it enters the layout.
        for (SettingItemHost item : mItems) {
            item.bindArgs(extras);
            container.addView(item.getView());
        }
    }

    /**
     * @param id 行的视图 id（点击用）
     */
    private void add(SettingItemHost item, int id) {
        item.getView().setId(id);
        mItems.add(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every row that implements ActivityResultListener receives every result, so each one must
        // check requestCode itself.
        for (SettingItemHost item : mItems) {
            if (item instanceof ActivityResultListener) {
                ((ActivityResultListener) item).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the observer from the shared MyGroups instance, which would otherwise keep a
        // reference to this destroyed activity.
        MyGroups.getInstance().removeGroupChangedObserver(mGroupObserver);
        mSubscription.unsubscribe();
        for (SettingItemHost item : mItems) {
            // Every row is released, dividers included.
            item.release();
        }
    }
}
