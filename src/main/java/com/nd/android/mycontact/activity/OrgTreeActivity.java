/*
 * Shows one level of the organization tree as a flat list: child departments first, then, for
 * non-top nodes, their users. Loading runs on an RxJava io thread and the result is applied on the
 * main thread. Tapping a department reloads this same screen with that node, and tapping a user
 * opens a one-to-one chat. Subclasses change the behavior through onNodeClick, onUserClick and
 * isShowUsers.
 */
package com.nd.android.mycontact.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.android.mycontact.OrgTreeManager;
import com.nd.android.mycontact.common.UserHelper;
import com.nd.module_im.R;
import com.nd.module_im.common.utils.ActivityUtil;
import com.nd.module_im.common.widget.RowAdapter;
import com.nd.smartcan.accountclient.core.OrgNode;
import com.nd.smartcan.accountclient.core.User;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 组织架构（页面 org_tree）：当前节点的下级部门与人员；点部门进入，点人员开始单聊
 */
public class OrgTreeActivity extends AppCompatActivity {

    public static final String KEY_NODE_ID = "node_id";

    /**
     * Looked up once in the background and then reused, so later loads skip the user-info call.
     */
    protected long mOrgId;
    protected long mNodeId;
    protected String mNodeName;
    /**
     * mRows and mNames are parallel: index i in the adapter's name list is the OrgNode or User at
     * index i in mRows.
     */
    private final List<Object> mRows = new ArrayList<Object>();
    private final List<String> mNames = new ArrayList<String>();
    private RowAdapter mAdapter;
    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the layout inflates
        // with it.
        setTheme(R.style.im_chat_IMModuleTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_chat_activity_org_tree);
        ListView list = (ListView) findViewById(R.id.lv_org_tree);
        mAdapter = new RowAdapter(this, mNames, false, new RowAdapter.OnRowClickListener() {
            @Override
            public void onRowClick(int position) {
                // Rows hold only OrgNode and User objects, so anything that is not a node is cast
                // to User.
                Object row = mRows.get(position);
                if (row instanceof OrgNode) {
                    onNodeClick((OrgNode) row);
                } else {
                    onUserClick((User) row);
                }
            }
        });
        list.setAdapter(mAdapter);
        // Starts at the node from the intent, with 0 (the top level) as the default. The name is
        // unknown here, so load fetches it.
        load(getIntent().getLongExtra(KEY_NODE_ID, 0), null);
    }

    protected void onNodeClick(OrgNode node) {
        load(node.getNodeId(), node.getNodeName());
    }

    protected void onUserClick(User user) {
        ActivityUtil.goChatActivity(this, String.valueOf(user.getUid()), null, UserHelper.getUserDisplayName(user), false);
    }

    /**
     * @return 是否列出节点中的人员
     */
    protected boolean isShowUsers() {
        return true;
    }

    /**
     * 显示节点 nodeId（0 为顶层）的下级部门与人员
     */
    protected void load(final long nodeId, String nodeName) {
        // Node id and name are recorded right away, so a subclass reading them during the load
        // sees the new node.
        mNodeId = nodeId;
        mNodeName = nodeName;
        if (mSubscription != null) {
            // Cancels any earlier load so that its late result cannot replace this node's list.
            mSubscription.unsubscribe();
        }
        mSubscription = Observable.create(new Observable.OnSubscribe<List<Object>>() {
            @Override
            public void call(Subscriber<? super List<Object>> subscriber) {
                try {
                    List<Object> rows = new ArrayList<Object>();
                    if (mOrgId <= 0) {
                        mOrgId = OrgTreeManager.getInstance().getCurrentOrgId();
                    }
                    // Still no org: shows an empty list titled with the "no organization" string
                    // instead of querying.
                    if (mOrgId <= 0) {
                        mNodeName = getString(R.string.im_chat_no_org);
                        subscriber.onNext(rows);
                        subscriber.onCompleted();
                        return;
                    }
                    // The top level has no node to name. A name passed in by the caller saves the
                    // extra request.
                    if (nodeId != 0 && mNodeName == null) {
                        mNodeName = OrgTreeManager.getInstance().getNode(mOrgId, nodeId).getNodeName();
                    }
                    rows.addAll(OrgTreeManager.getInstance().getChildNodes(mOrgId, nodeId));
                    // At the top level only departments are listed; users appear only inside a
                    // node, and only when isShowUsers allows.
                    if (nodeId != 0 && isShowUsers()) {
                        rows.addAll(OrgTreeManager.getInstance().getNodeUsers(mOrgId, nodeId));
                    }
                    subscriber.onNext(rows);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Any failure in the lookups, for example a ResourceException, is passed to
                    // the error action on the main thread.
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Object>>() {
                    @Override
                    public void call(List<Object> rows) {
                        ((TextView) findViewById(R.id.tv_org_tree_path)).setText(mNodeName == null
                                ? getString(R.string.im_chat_org) : mNodeName);
                        mRows.clear();
                        mRows.addAll(rows);
                        mNames.clear();
                        for (Object row : rows) {
                            // Departments are shown in brackets, for example "[Sales]", so they
                            // stand apart from user names.
                            mNames.add(row instanceof OrgNode ? "[" + ((OrgNode) row).getNodeName() + "]"
                                    : UserHelper.getUserDisplayName((User) row));
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The previous list and title stay on screen. Only a short toast reports
                        // the failure.
                        Toast.makeText(OrgTreeActivity.this, R.string.im_chat_load_failed, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending load after the activity is gone, so its callbacks do not touch destroyed
        // views.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
