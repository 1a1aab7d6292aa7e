/*
 * Picks users, and optionally the user's groups, then hands the choice to a serializable
 * SelectAction carried in the intent. Each load builds a candidate list on an io thread: matching
 * groups first, then friends filtered by the keyword, then users from the account search. The
 * current user, excluded ids and duplicates are dropped. Checked ids are kept in mChosen across
 * searches and reapplied to each new result. confirm splits them into uids and "g"-prefixed gids
 * and calls the action, falling back to ReturnAction when none was given.
 */
package com.nd.module_im.group.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.android.mycontact.common.UserHelper;
import com.nd.module_im.R;
import com.nd.module_im.common.activity.BaseIMCompatActivity;
import com.nd.module_im.common.widget.RowAdapter;
import com.nd.module_im.im.util.CurrentUserUtils;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.friend.Friend;
import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.MyGroups;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 选人（可同时选群）：UC 用户按名称搜索，好友在前；选定后交给 SelectAction（加群成员、建群、返回结果）
 */
public class SelectMemberActivity extends BaseIMCompatActivity {

    private static final String KEY_EXCLUDE = "exclude";
    private static final String KEY_ACTION = "action";
    private static final String KEY_LIMIT = "limit";
    private static final String KEY_OVER_LIMIT = "over_limit";
    private static final String KEY_TITLE = "title";
    private static final String KEY_MULTI = "multi";
    private static final String KEY_GROUPS = "groups";
    /** 搜索的用户数上限 */
    private static final int SEARCH_COUNT = 50;

    /**
     * 选定后的处理
     */
    public interface SelectAction extends Serializable {
        /**
         * Serializable because the action travels inside the intent, so implementations may hold
         * only serializable state such as a gid.
         */
        void onSelected(Activity activity, ArrayList<String> uids, ArrayList<String> gids);
    }

    /**
     * 把选中的人加入群
     */
    public static class AddMemberAction implements SelectAction {
        private final long mGid;

        public AddMemberAction(long gid) {
            mGid = gid;
        }

        @Override
        public void onSelected(final Activity activity, final ArrayList<String> uids, ArrayList<String> gids) {
            // Runs through run(), so on success the picker closes and on failure it shows the
            // add-failed text.
            run(activity, new Runnable() {
                @Override
                public void run() {
                    try {
                        MyGroups.getInstance().addGroupMember(mGid, uids);
                    } catch (Exception e) {
                        // Wrapping the checked exception lets it leave Runnable.run, so the error
                        // callback in run() shows the failure text.
                        throw new IllegalStateException(e);
                    }
                }
            }, R.string.im_chat_add_group_member_failed);
        }
    }

    /**
     * 与选中的人建群，建好后进入群聊
     */
    public static class CreateGroupAction implements SelectAction {
        @Override
        public void onSelected(final Activity activity, final ArrayList<String> uids, ArrayList<String> gids) {
            run(activity, new Runnable() {
                @Override
                public void run() {
                    try {
                        // The default group name is the string resource filled with the current
                        // user's display name.
                        String name = activity.getString(R.string.im_chat_new_group_name, UserHelper.getUserDisplayName(
                                UCManager.getInstance().getCurrentUser().getUserInfo()));
                        Group group = MyGroups.getInstance().createGroup(name, uids);
                        // Opens the new group's detail screen before run() finishes the picker.
                        Intent intent = new Intent(activity, GroupDetailActivity.class);
                        intent.putExtra(GroupDetailActivity.KEY_GID, group.getGid());
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
            }, R.string.im_chat_create_group_failed);
        }
    }

    /**
     * 返回所选：附加数据 uid（单选）或 uids，以及 gids
     */
    public static class ReturnAction implements SelectAction {
        @Override
        public void onSelected(Activity activity, ArrayList<String> uids, ArrayList<String> gids) {
            Intent data = new Intent();
            // Both lists are always put, possibly empty.
            data.putStringArrayListExtra("uids", uids);
            data.putStringArrayListExtra("gids", gids);
            // "uid" carries only the first chosen user, for single-select callers; it is absent
            // when only groups were chosen.
            if (!uids.isEmpty()) {
                data.putExtra("uid", uids.get(0));
            }
            activity.setResult(RESULT_OK, data);
            activity.finish();
        }
    }

    /**
     * 在 io 线程上执行，成功后关闭选人界面，失败提示
     */
    private static void run(final Activity activity, final Runnable work, final int failedRes) {
        // The work runs on an io thread; anything it throws goes to the error callback, so no
        // exception reaches the caller.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                work.run();
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean done) {
                        // Finishes the activity passed in, which is the picker when called from
                        // confirm().
                        activity.finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Toast.makeText(activity, failedRes, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public static void start(Context context, ArrayList<String> exclude, SelectAction action, int limit, String overLimit) {
        // This shortcut allows multiple choice, with no title override and no groups.
        context.startActivity(getIntent(context, exclude, action, limit, overLimit, null, true, false));
    }

    /**
     * @param multi  是否多选
     * @param groups 是否也列出我的群
     */
    public static Intent getIntent(Context context, ArrayList<String> exclude, SelectAction action, int limit,
                                   String overLimit, String title, boolean multi, boolean groups) {
        Intent intent = new Intent(context, SelectMemberActivity.class);
        // A null exclude is replaced by an empty list, so onCreate reads a list back.
        intent.putStringArrayListExtra(KEY_EXCLUDE, exclude == null ? new ArrayList<String>() : exclude);
        // A null action here makes confirm() use ReturnAction.
        intent.putExtra(KEY_ACTION, action);
        intent.putExtra(KEY_LIMIT, limit);
        intent.putExtra(KEY_OVER_LIMIT, overLimit);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_MULTI, multi);
        intent.putExtra(KEY_GROUPS, groups);
        return intent;
    }

    /** 候选：uid 或 g+群号，显示名 */
    private final List<String[]> mCandidates = new ArrayList<String[]>();
    /**
     * Display names in candidate order, the list the adapter draws; rebuilt together with
     * mCandidates.
     */
    private final List<String> mNames = new ArrayList<String>();
    /** 勾选的候选 id，换一次搜索也保留 */
    private final List<String> mChosen = new ArrayList<String>();
    private RowAdapter mAdapter;
    /**
     * Ids that must never appear as candidates; each search copies them and adds the current user.
     */
    private List<String> mExclude;
    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_chat_activity_select_member);
        mExclude = getIntent().getStringArrayListExtra(KEY_EXCLUDE);
        if (mExclude == null) {
            mExclude = new ArrayList<String>();
        }
        String title = getIntent().getStringExtra(KEY_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
            ((TextView) findViewById(R.id.tv_select_title)).setText(title);
        }
        // Defaults to multi-select when the extra is missing.
        final boolean multi = getIntent().getBooleanExtra(KEY_MULTI, true);
        mAdapter = new RowAdapter(this, mNames, true, new RowAdapter.OnRowClickListener() {
            @Override
            public void onRowClick(int position) {
                // Single-select caps the choice at 1; multi-select uses the limit extra, or
                // Integer.MAX_VALUE when it is absent.
                int limit = multi ? getIntent().getIntExtra(KEY_LIMIT, Integer.MAX_VALUE) : 1;
                String id = mCandidates.get(position)[0];
                // Removing first and re-adding only when the row reads as checked keeps mChosen
                // free of duplicates and in step with the row.
                mChosen.remove(id);
                if (mAdapter.isChecked(position)) {
                    mChosen.add(id);
                }
                // Over the cap the new check is undone. For example, with limit 3 and three ids
                // chosen, a fourth click makes the size 4, so that id is removed and its row
                // unchecked. With single select this refuses a second pick instead of swapping.
                if (mAdapter.isChecked(position) && mChosen.size() > limit) {
                    mChosen.remove(id);
                    mAdapter.setChecked(position, false);
                    // The toast appears only when the caller supplied an over-limit text.
                    String overLimit = getIntent().getStringExtra(KEY_OVER_LIMIT);
                    if (!TextUtils.isEmpty(overLimit)) {
                        Toast.makeText(SelectMemberActivity.this, overLimit, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        ((ListView) findViewById(R.id.lv_select_candidates)).setAdapter(mAdapter);
        final EditText search = (EditText) findViewById(R.id.et_select_search);
        findViewById(R.id.btn_select_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is trimmed; an empty one matches every group and friend name, since
                // any string contains "".
                load(search.getText().toString().trim());
            }
        });
        findViewById(R.id.btn_select_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        // The first load uses an empty keyword, so all groups and friends are listed at once.
        load("");
    }

    private void load(final String keyword) {
        final boolean groups = getIntent().getBooleanExtra(KEY_GROUPS, false);
        // Dropping the previous search keeps a slower, older result from overwriting a newer one.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = Observable.create(new Observable.OnSubscribe<List<String[]>>() {
            @Override
            public void call(Subscriber<? super List<String[]>> subscriber) {
                // Runs on the io thread; only the keyword and flag are captured, and mExclude is
                // read from the field.
                subscriber.onNext(findCandidates(keyword, groups));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<String[]>>() {
                    @Override
                    public void call(List<String[]> candidates) {
                        mCandidates.clear();
                        mCandidates.addAll(candidates);
                        mNames.clear();
                        for (String[] candidate : candidates) {
                            mNames.add(candidate[1]);
                        }
                        // Rows are reset before checks are reapplied, so only chosen ids present
                        // in this result show as checked; chosen ids not on screen stay in
                        // mChosen.
                        mAdapter.resetRows();
                        for (int i = 0; i < candidates.size(); i++) {
                            if (mChosen.contains(candidates.get(i)[0])) {
                                mAdapter.setChecked(i, true);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the previous candidates stay on screen.
                        Toast.makeText(SelectMemberActivity.this, R.string.im_chat_load_failed, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * @return 我的群（匹配关键字的）、好友与搜到的用户，不含自己与排除的
     */
    private List<String[]> findCandidates(String keyword, boolean groups) {
        List<String[]> result = new ArrayList<String[]>();
        // seen starts as the excluded ids plus the current user and grows with each added uid, so
        // a friend who is also found by the search appears once, under the friend's name.
        List<String> seen = new ArrayList<String>(mExclude);
        seen.add(CurrentUserUtils.getCurrentUserUri());
        if (groups) {
            for (Group group : MyGroups.getInstance().getAllGroupDb()) {
                // A null group name counts as empty, which matches only an empty keyword.
                String name = group.getGroupName() == null ? "" : group.getGroupName();
                if (name.contains(keyword)) {
                    // The "g" prefix keeps group ids apart from uids in mChosen; confirm() strips
                    // it again.
                    result.add(new String[]{"g" + group.getGid(), name});
                }
            }
        }
        List<Friend> friends = _IMManager.instance.getMyFriends().getFriendListByPage(-1L, 0, -1).getList();
        // A null list from the friend store is treated as no friends.
        for (Friend friend : friends == null ? new ArrayList<Friend>() : friends) {
            addUser(result, seen, friend.getUserId(), friend.getRemarkName(), keyword);
        }
        try {
            // Search failures are only printed, so the groups and friends already found are still
            // returned.
            for (User user : UCManager.getInstance().searchUser(keyword, 0, SEARCH_COUNT)) {
                // A null keyword skips the local filter, because these users already come from a
                // search on that keyword.
                addUser(result, seen, String.valueOf(user.getUid()), UserHelper.getUserDisplayName(user), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static void addUser(List<String[]> result, List<String> seen, String uid, String name, String keyword) {
        if (uid == null || seen.contains(uid)) {
            return;
        }
        // An empty name falls back to the uid, so no row is blank and the keyword can still match.
        if (TextUtils.isEmpty(name)) {
            name = uid;
        }
        // Friends are kept when the name or uid contains the keyword; for example, "li" keeps a
        // friend named "Lily" or one with uid "li01".
        if (keyword != null && !name.contains(keyword) && !uid.contains(keyword)) {
            return;
        }
        seen.add(uid);
        result.add(new String[]{uid, name});
    }

    private void confirm() {
        ArrayList<String> uids = new ArrayList<String>();
        ArrayList<String> gids = new ArrayList<String>();
        // Ids keep the order in which they were chosen; "g12" becomes gid "12", and any other id
        // becomes a uid.
        for (String id : mChosen) {
            if (id.startsWith("g")) {
                gids.add(id.substring(1));
            } else {
                uids.add(id);
            }
        }
        // With nothing chosen, the screen stays open and shows a toast.
        if (uids.isEmpty() && gids.isEmpty()) {
            Toast.makeText(this, R.string.im_chat_select_nobody, Toast.LENGTH_SHORT).show();
            return;
        }
        SelectAction action = (SelectAction) getIntent().getSerializableExtra(KEY_ACTION);
        (action == null ? new ReturnAction() : action).onSelected(this, uids, gids);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the field is set only once load() has run.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
