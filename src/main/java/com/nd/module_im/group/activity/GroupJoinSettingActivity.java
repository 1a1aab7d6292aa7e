/*
 * Lets the user choose a group's join verification from templates and saves the choice to the
 * group service. The templates and the selected index live in static maps keyed by gid, so they
 * last as long as the process and survive leaving and reopening the screen; the first open for a
 * gid fills them with two defaults. The template list and the selected index go to
 * GroupJoinTemplateFragment. save reads the fragment's selection, sends its selected join policy
 * type as join_policy, and on success records the new index.
 */
package com.nd.module_im.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.nd.module_im.R;
import com.nd.module_im.common.activity.BaseIMCompatActivity;
import com.nd.module_im.group.fragment.GroupJoinTemplateFragment;
import com.nd.module_im.group.util.ErrorMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nd.sdp.android.im.sdk.group.MyGroups;
import nd.sdp.android.im.sdk.group.enumConst.JoinPolicyType;
import nd.sdp.android.im.sdk.group.verifyStrategy.GroupJoinPolicy;
import nd.sdp.android.im.sdk.group.verifyStrategy.IJoinCondition;
import nd.sdp.android.im.sdk.group.verifyStrategy.IJoinPolicy;
import nd.sdp.android.im.sdk.group.verifyStrategy.impl.condition.OrgNodeEqJoinCondition;
import nd.sdp.android.im.sdk.group.verifyStrategy.impl.policy.BaseJoinPolicy;
import nd.sdp.android.im.sdk.group.verifyStrategy.impl.policy.PayJoinPolicy;
import nd.sdp.android.im.sdk.group.verifyStrategy.param.impl.ParamDepartment;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 入群验证：选一个验证模板（可编辑），保存时把所选的加群方式交给群服务（join_policy）
 */
public class GroupJoinSettingActivity extends BaseIMCompatActivity {

    private static final String KEY_GID = "gid";
    /** 本次登录中各群的模板与所选的一个 */
    private static final Map<Long, ArrayList<GroupJoinPolicy>> sTemplates = new HashMap<Long, ArrayList<GroupJoinPolicy>>();
    /**
     * An index into the sTemplates list for the same gid; it is set to 0 on first open and updated
     * after each successful save.
     */
    private static final Map<Long, Integer> sSelected = new HashMap<Long, Integer>();

    private long mGid;
    private Subscription mSubscription;

    /**
     * Adds no new-task flag, unlike the ActivityUtil launchers.
     */
    public static void start(Context context, long gid) {
        Intent intent = new Intent(context, GroupJoinSettingActivity.class);
        intent.putExtra(KEY_GID, gid);
        context.startActivity(intent);
    }

    /**
     * @return 两个模板：直接加入；须验证，可限本部门
     */
    private static ArrayList<GroupJoinPolicy> defaultTemplates() {
        ArrayList<GroupJoinPolicy> templates = new ArrayList<GroupJoinPolicy>();
        // Index 0 lets everyone join with no conditions; index 1 needs verification and carries a
        // department condition.
        templates.add(template(JoinPolicyType.ALLOW_ALL, false));
        templates.add(template(JoinPolicyType.NEED_VERIFY, true));
        return templates;
    }

    private static GroupJoinPolicy template(JoinPolicyType selected, boolean withCondition) {
        List<IJoinPolicy> policies = new ArrayList<IJoinPolicy>();
        for (JoinPolicyType type : JoinPolicyType.values()) {
            // Builds one policy for every JoinPolicyType value, PAY as a PayJoinPolicy and the
            // rest as BaseJoinPolicy, and marks only the type passed in as selected.
            IJoinPolicy policy = type == JoinPolicyType.PAY ? new PayJoinPolicy() : new BaseJoinPolicy(type);
            policy.setSelected(type == selected);
            policies.add(policy);
        }
        List<IJoinCondition> conditions = new ArrayList<IJoinCondition>();
        if (withCondition) {
            OrgNodeEqJoinCondition condition = new OrgNodeEqJoinCondition();
            // The condition gets one department parameter, added to its param list.
            condition.getParam().add(new ParamDepartment());
            conditions.add(condition);
        }
        GroupJoinPolicy policy = new GroupJoinPolicy();
        policy.setJoinPolicys(policies);
        policy.setIJoinConditions(conditions);
        return policy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_chat_activity_group_join_setting);
        mGid = getIntent().getLongExtra(KEY_GID, 0);
        // Only the first open of a gid creates the defaults; later opens reuse the stored
        // templates and selection.
        if (!sTemplates.containsKey(mGid)) {
            sTemplates.put(mGid, defaultTemplates());
            sSelected.put(mGid, 0);
        }
        // On recreation the fragment manager restores the fragment itself, so it is not replaced
        // with a fresh instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_group_join_templates,
                    GroupJoinTemplateFragment.newInstance(sTemplates.get(mGid), sSelected.get(mGid))).commit();
        }
        findViewById(R.id.btn_group_join_setting_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        GroupJoinTemplateFragment fragment = (GroupJoinTemplateFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_group_join_templates);
        final GroupJoinPolicy selected = fragment.getSelectedPolicy();
        // With nothing selected, save does nothing and shows no message.
        if (selected == null) {
            return;
        }
        String type = JoinPolicyType.NEED_VERIFY.name();
        // The last selected policy wins; if none is marked selected, the type stays NEED_VERIFY.
        // With template 1 from defaultTemplates, the value sent is NEED_VERIFY's name.
        for (IJoinPolicy policy : selected.getJoinPolicys()) {
            if (policy.isSelected()) {
                type = policy.getType().name();
            }
        }
        mSubscription = MyGroups.getInstance().getModificationObservable(mGid, "join_policy", type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Map<String, Object>>() {
                    @Override
                    public void call(Map<String, Object> result) {
                        // Records where the saved template sits in the stored list, so the next
                        // open preselects it.
                        sSelected.put(mGid, sTemplates.get(mGid).indexOf(selected));
                        Toast.makeText(GroupJoinSettingActivity.this, R.string.im_chat_modify_success, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The screen stays open on failure so the user can try again;
                        // ErrorMessages builds the text from the error and the save-failed string.
                        Toast.makeText(GroupJoinSettingActivity.this,
                                ErrorMessages.getErrorMessage(throwable, R.string.im_chat_join_policy_save_failed),
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mSubscription is null when nothing was saved.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
