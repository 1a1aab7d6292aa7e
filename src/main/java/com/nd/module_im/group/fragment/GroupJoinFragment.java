/*
 * Lets the user edit a group join policy. It shows the policy's options as a single-choice list
 * and its join conditions as a toggle list, then reports the edited policy and whether the
 * selection changed. The policy arrives through newInstance's arguments or the saved state.
 * onActivityCreated builds both lists in runnables posted to their containers, so the selection
 * fields stay empty until those runnables run. Clicking a policy moves the check and enables or
 * disables every condition, while clicking a department condition opens an org-node picker whose
 * result rewrites that condition's department in onActivityResult.
 */
package com.nd.module_im.group.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nd.android.coresdk.common.tools.cloneUtils.ObjectCloner;
import com.nd.android.mycontact.activity.SelOrgNodeActivity;
import com.nd.android.skin.base.BaseFragment;
import com.nd.module_im.R;
import com.nd.module_im.appFactoryComponent.IMComConfig;
import com.nd.module_im.appFactoryComponent.comppage.impl.CompPage_GroupDetail;
import com.nd.module_im.common.utils.ActivityUtil;
import com.nd.module_im.group.views.groupJoin.JoinConditionView;
import com.nd.module_im.group.views.groupJoin.JoinPolicyView;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nd.sdp.android.im.sdk.group.enumConst.JoinConditionType;
import nd.sdp.android.im.sdk.group.enumConst.JoinPolicyType;
import nd.sdp.android.im.sdk.group.verifyStrategy.GroupJoinPolicy;
import nd.sdp.android.im.sdk.group.verifyStrategy.IJoinCondition;
import nd.sdp.android.im.sdk.group.verifyStrategy.IJoinPolicy;
import nd.sdp.android.im.sdk.group.verifyStrategy.impl.condition.OrgNodeEqJoinCondition;
import nd.sdp.android.im.sdk.group.verifyStrategy.impl.policy.PayJoinPolicy;
import nd.sdp.android.im.sdk.group.verifyStrategy.param.impl.ParamDepartment;

/**
 * 群验证模板编辑Fragment
 */
public class GroupJoinFragment extends BaseFragment{

    private View rootView;
    private LayoutInflater inflater;
    private LinearLayout radioContainer;
    private LinearLayout checkContainer;

    /**
     * Index into conditionViews of the department condition whose picker is open. It is saved
     * across recreation so the picker result lands on the same row, and indexOf can make it -1,
     * which onActivityResult rejects.
     */
    private int clickedDepartmentPosition = 0; // 点击选择部门的item位置，如果没有点击，默认为0

    /**
     * The policy being edited; getValidJoinPolicy hands back this same object.
     */
    private GroupJoinPolicy joinPolicy;
    /**
     * Clone of the policy marked selected when the list was built, kept as the baseline for
     * hasChanged. It stays null if no policy is marked selected or if cloning fails.
     */
    private IJoinPolicy selectedPolicy;
    /**
     * View of the currently checked policy. It is null until the posted build runs and finds a
     * selected policy, and while it is null getValidJoinPolicy returns null.
     */
    private JoinPolicyView selectedPolicyView;
    /**
     * Clones of the conditions marked selected at build time. hasChanged compares them, as a set,
     * against the data of checkedConditionViews.
     */
    private List<IJoinCondition> selectedConditions = new ArrayList<>();
    /**
     * Conditions the user currently has checked, in the order they were checked. Clicks and the
     * picker result both update this list.
     */
    private List<JoinConditionView> checkedConditionViews = new ArrayList<>();
    /**
     * Every condition view in display order, so an index here matches the position of its
     * condition in joinPolicy's list.
     */
    private List<JoinConditionView> conditionViews = new ArrayList<>();

    /**
     * Bundle keys. The policy key serves both the arguments and the saved state, and the position
     * key stores the picker row.
     */
    private static final String JOIN_POLICY = "group_join_policy";
    private static final String JOIN_POLICY_POSITION = "click_department_position";


    /**
     * @param joinPolicy 群验证模板
     * @return A new instance of fragment GroupJoinFragment.
     */
    public static GroupJoinFragment newInstance(GroupJoinPolicy joinPolicy) {
        // The policy travels as a Serializable argument and is read back in onActivityCreated only
        // when there is no saved state.
        Bundle args = new Bundle();
        args.putSerializable(JOIN_POLICY, joinPolicy);

        GroupJoinFragment fragment = new GroupJoinFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 获取群验证模板
     *
     * @return GroupJoinPolicy
     */
    public GroupJoinPolicy getValidJoinPolicy() {
        // Returns the policy only when a policy is checked, its input is valid and every enabled
        // checked condition's input is valid. Otherwise it returns null, for example before the
        // posted view build has run.
        if (selectedPolicyView != null && isJoinConditionsValid()) {
            return joinPolicy;
        }
        return null;
    }

    /**
     * 判断条件是否正确
     *
     * @return true 成功
     */
    private boolean isJoinConditionsValid() {
        // A disabled condition is skipped even when checked, so under allow-all or refuse-all only
        // the policy view's own input decides.
        if (selectedPolicyView.isInputValid()) {
            for (JoinConditionView view : checkedConditionViews) {
                if (view.isEnabled() && !view.isInputValid()) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * 判定群验证模板是否发生变化
     *
     * @return true-变化
     */
    public boolean hasChanged() {
        // Before the views are built, or when no policy was marked selected, this reports a
        // change.
        if (selectedPolicy == null || selectedPolicyView == null) {
            return true;
        }
        // The baseline clone is compared by equals with the checked view's data, so checking a
        // different policy counts as a change whenever equals tells the two apart.
        if (!selectedPolicy.equals(selectedPolicyView.getData())) {
            return true;
        }
        // Conditions compare as sets, so order doesn't matter. Checking A then B matches a
        // baseline of B and A, and unchecking then rechecking the same row leaves no change,
        // provided equals treats a clone like its original.
        Set<IJoinCondition> oldSelectedSet = new HashSet<>(selectedConditions);
        List<IJoinCondition> newCheckedList = new ArrayList<>();
        for (JoinConditionView view : checkedConditionViews) {
            newCheckedList.add(view.getData());
        }
        Set<IJoinCondition> newSelectedSet = new HashSet<>(newCheckedList);
        if (!oldSelectedSet.equals(newSelectedSet)) {
            return true;
        }
        return false;
    }

    public GroupJoinFragment() {
        // Required empty public constructor
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        rootView = inflater.inflate(R.layout.im_chat_fragment_group_join, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read only on first creation. After recreation the saved policy and picker
        // row are used instead, so a pending picker result still finds its row.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                joinPolicy = (GroupJoinPolicy) args.getSerializable(JOIN_POLICY);
            }
        } else {
            joinPolicy = (GroupJoinPolicy) savedInstanceState.getSerializable(JOIN_POLICY);
            clickedDepartmentPosition = savedInstanceState.getInt(JOIN_POLICY_POSITION);
        }

        // findViews must run before setupViews, which uses both containers.
        findViews();
        setupViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(JOIN_POLICY, joinPolicy);
        outState.putSerializable(JOIN_POLICY_POSITION, clickedDepartmentPosition);
    }

    private void findViews() {
        radioContainer = (LinearLayout) rootView.findViewById(R.id.ll_container_radio);
        checkContainer = (LinearLayout) rootView.findViewById(R.id.ll_container_check);
    }

    /**
     * 设置视图
     */
    private void setupViews() {
        // With no policy, neither list is built and both selection fields stay null.
        if (joinPolicy != null) {
            //设置验证策略视图
            setupPolicyViews();

            //设置验证条件视图
            setupConditionViews();
        }
    }

    /**
     * 设置验证策略视图
     */
    private void setupPolicyViews() {

        // This list is modified in place by the removal below.
        final List<IJoinPolicy> policies = joinPolicy.getJoinPolicys();

        // A null or empty list hides the radio container, and no policy view is ever checked.
        if (policies == null || policies.size() == 0) {//为空不显示
            radioContainer.setVisibility(View.GONE);
            return;
        }

        //群收费暂不支持时不显示该选择策略
        for (int i = 0; i < policies.size(); i++) {
            // A pay policy is dropped when pay-to-join is switched off or payment isn't available.
            // The loop stops after the first pay policy it finds, so at most one is removed.
            if (policies.get(i) instanceof PayJoinPolicy
                    && (!CompPage_GroupDetail.isSupportGroupPayJoinEnable() || !IMComConfig.isPaymentAvailable())) {
                policies.remove(i);
                break;
            }
        }

        // Building is posted to the container's queue, so it runs after the current lifecycle call
        // returns, and any code reading the selection earlier sees nulls.
        radioContainer.post(new Runnable() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void run() {

                for (int i = 0; i < policies.size(); i++) {

                    //创建验证策略视图
                    IJoinPolicy policy = policies.get(i);
                    JoinPolicyView view = new JoinPolicyView(getActivity());
                    view.setData(policy);

                    //设置默认选中策略
                    if (policy.isSelected()) {
                        // A policy marked selected becomes both the clone baseline and the checked
                        // view, and if several are marked the last wins. A failed clone is only
                        // logged and leaves selectedPolicy as it was.
                        try {
                            selectedPolicy = ObjectCloner.cloneObject(policy);
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                        selectedPolicyView = view;
                    }

                    //添加监听器
                    view.setOnClickListener(policyClickListener);

                    radioContainer.addView(view);

                    //添加分隔线
                    if (i != policies.size() - 1) {
                        // A dark divider follows every row but the last, which gets a light one:
                        // three policies give dark, dark, light.
                        View divider = inflater.inflate(R.layout.im_chat_list_item_group_join_divider_dark, null);
                        radioContainer.addView(divider);
                    } else {
                        View divider = inflater.inflate(R.layout.im_chat_list_item_group_join_divider_light, null);
                        radioContainer.addView(divider);
                    }
                }
            }
        });
    }

    /**
     * Ignores clicks on the already checked policy. Otherwise it hides the keyboard, drops focus
     * from any field being edited, moves the check to the clicked view and re-applies the enabled
     * state of conditions. It leaves selectedPolicy untouched, which is what lets hasChanged see
     * the new choice.
     */
    private View.OnClickListener policyClickListener = new View.OnClickListener() {
        {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void onClick(View v) {
            if (v instanceof JoinPolicyView && v != selectedPolicyView) {
                //点击view后立即隐藏键盘
                ActivityUtil.hideSoftInput(getActivity());
                View focusView = getActivity().getCurrentFocus();
                if (focusView != null) {
                    focusView.clearFocus();
                }

                JoinPolicyView clickView = (JoinPolicyView) v;

                if (selectedPolicyView != null) {
                    selectedPolicyView.setChecked(false);
                }
                selectedPolicyView = clickView;
                selectedPolicyView.setChecked(true);

                updateConditionEnabled();
            }
        }
    };

    /**
     * 设置验证条件视图
     */
    private void setupConditionViews() {

        // Conditions come from the same joinPolicy, and their order fixes the indexes used by
        // conditionViews and the picker.
        final List<IJoinCondition> conditions = joinPolicy.getJoinConditions();

        if (conditions == null || conditions.size() == 0) {//为空不显示
            checkContainer.setVisibility(View.GONE);
            return;
        }

        checkContainer.post(new Runnable() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void run() {
                // Each condition gets a row in conditionViews, and those marked selected also
                // start in checkedConditionViews with a clone in the baseline. After the loop the
                // enabled state is applied from selectedPolicyView, which needs the policy list to
                // be built already.
                for (int i = 0; i < conditions.size(); i++) {

                    //创建验证条件视图
                    IJoinCondition condition = conditions.get(i);
                    final JoinConditionView view = new JoinConditionView(getActivity());
                    view.setData(condition);

                    //添加默认选中条件
                    if (condition.isSelected()) {
                        try {
                            // A failed clone is only logged. That leaves the condition out of the
                            // baseline while its row still counts as checked, so the two sets
                            // differ in hasChanged.
                            selectedConditions.add(ObjectCloner.cloneObject(condition));
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                        checkedConditionViews.add(view);
                    }

                    //添加监听器
                    view.setOnClickListener(conditionClickListener);

                    conditionViews.add(view);
                    checkContainer.addView(view);

                    //添加分隔线
                    if (i != conditions.size() - 1) {
                        View divider = inflater.inflate(R.layout.im_chat_list_item_group_join_divider_dark, null);
                        checkContainer.addView(divider);
                    } else {
                        View divider = inflater.inflate(R.layout.im_chat_list_item_group_join_divider_light, null);
                        checkContainer.addView(divider);
                    }
                }

                //根据选中的策略更新条件的可用状态
                updateConditionEnabled();
            }
        });
    }

    /**
     * Hides the keyboard and clears focus on every condition click. A department condition opens
     * the picker instead of toggling, and any other condition simply toggles its checked state.
     */
    private View.OnClickListener conditionClickListener = new View.OnClickListener() {
        {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void onClick(View v) {
            if (v instanceof JoinConditionView) {

                JoinConditionView clickView = (JoinConditionView) v;

                //点击view后立即隐藏键盘
                ActivityUtil.hideSoftInput(getActivity());
                View focusView = getActivity().getCurrentFocus();
                if (focusView != null) {
                    focusView.clearFocus();
                }

                //处理选择部门
                if (clickView.getData().getType().equals(JoinConditionType.ORGNODE_EQ)) {
                    // indexOf gives -1 for a view that is not in conditionViews, and
                    // onActivityResult treats -1 as out of range.
                    clickedDepartmentPosition = conditionViews.indexOf(clickView);
                    // A department condition keeps its department as the first param, which seeds
                    // the picker. Request code 1 routes the picker's answer to onActivityResult.
                    ParamDepartment department = (ParamDepartment) clickView.getData().getParam().get(0);
                    if (department != null) {
                        Intent intent = new Intent(getContext(), SelOrgNodeActivity.class);
                        intent.putExtra("curSelOrgNodeId", department.getNodeId());
                        intent.putExtra("curSelOrgNodeName", department.getNodeName());
                        startActivityForResult(intent, 1);
                    }
                } else {
                    //判断是否已选中
                    if (checkedConditionViews.contains(clickView)) {
                        // A checked row is unchecked and removed from the checked list, and an
                        // unchecked row is checked and appended.
                        clickView.setChecked(false);
                        checkedConditionViews.remove(clickView);
                    } else {
                        clickView.setChecked(true);
                        checkedConditionViews.add(clickView);
                    }

                }
            }
        }
    };

    /**
     * Enables every condition unless the checked policy is allow-all or refuse-all, in which case
     * it disables them all. With no checked policy nothing changes.
     */
    private void updateConditionEnabled() {
        if (selectedPolicyView != null) {
            JoinPolicyType type = selectedPolicyView.getData().getType();
            //全部允许或全部拒绝时禁用验证条件
            for (JoinConditionView view : conditionViews) {
                if (type.equals(JoinPolicyType.ALLOW_ALL) || type.equals(JoinPolicyType.REFUSE_ALL)) {
                    view.setEnabled(false);
                } else {
                    view.setEnabled(true);
                }
            }
        }
    }

    /**
     * Only request code 1 with RESULT_OK is handled, so a cancelled picker leaves the condition as
     * it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // The update runs in a posted runnable and first checks that the saved row
                    // index falls inside conditionViews. It returns without changes otherwise, for
                    // example on -1 from indexOf, or on 3 when only three rows exist.
                    checkContainer.post(new Runnable() {
                        {
                            if (Boolean.FALSE) {
                                System.out.println(Hack.class);
                            }
                        }

                        @Override
                        public void run() {
                            //合法性判断
                            if (clickedDepartmentPosition < 0 ||
                                    clickedDepartmentPosition > conditionViews.size() - 1) {
                                return;
                            }

                            //更新条件
                            long orgId = data.getLongExtra("orgId", 0);
                            // Missing extras fall back to 0 for orgId and nodeId, and to null for
                            // the name.
                            long id = data.getLongExtra("nodeId", 0);
                            String name = data.getStringExtra("nodeName"); // nodeName

                            ParamDepartment department = new ParamDepartment();
                            department.setOrgId(orgId);
                            department.setNodeId(id);
                            department.setNodeName(name);

                            // The new department replaces the first param of the row's condition,
                            // and this cast requires that row to hold an OrgNodeEqJoinCondition.
                            JoinConditionView conditionView = conditionViews.get(clickedDepartmentPosition);
                            OrgNodeEqJoinCondition condition = (OrgNodeEqJoinCondition) conditionView.getData();
                            condition.getParam().set(0, department);

                            // A null or empty name means no department was picked, so the
                            // condition is marked unselected and its row leaves the checked list.
                            // Any other name selects it and adds the row once, with contains
                            // preventing duplicates.
                            if (name == null || "".equals(name)) {
                                condition.setSelected(false); //设置未被选中
                                if (checkedConditionViews.contains(conditionView)) {
                                    checkedConditionViews.remove(conditionView);
                                }
                            } else {
                                condition.setSelected(true);
                                if (!checkedConditionViews.contains(conditionView)) {
                                    checkedConditionViews.add(conditionView);
                                }
                            }
                            // Rebinding refreshes the row from the updated condition.
                            conditionView.setData(condition);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}
