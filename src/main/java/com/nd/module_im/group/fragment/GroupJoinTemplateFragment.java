/*
 * Shows a single-choice list of group join policy templates and lets the user edit any of them in
 * a separate screen. The list and the checked index arrive through newInstance's arguments or the
 * saved state, and onActivityCreated builds one row per template in a runnable posted to the
 * container. Clicking a row records its index and starts the editor with request code 4097. On
 * RESULT_OK the check moves to that row and the returned policies and conditions are copied into
 * that row's template.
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

import com.nd.android.skin.base.BaseFragment;
import com.nd.module_im.R;
import com.nd.module_im.common.utils.ActivityUtil;
import com.nd.module_im.group.activity.GroupJoinTemplateActivity;
import com.nd.module_im.group.views.groupJoin.JoinTemplateNameView;
import com.nd.sdp.imapp.fix.Hack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.sdk.group.verifyStrategy.GroupJoinPolicy;

/**
 * 群验证模板选择Fragment
 */
public class GroupJoinTemplateFragment extends BaseFragment {


    private View rootView;
    private LayoutInflater inflater;
    private LinearLayout container;
    /**
     * Templates in display order. templateViews holds their rows in the same order, so one index
     * addresses both.
     */
    private List<GroupJoinPolicy> policies = new ArrayList<>();
    /**
     * Index of the checked row. If it arrives out of range, no row starts checked and
     * getSelectedPolicy returns null.
     */
    private int selectedPosition = 0;
    /**
     * Row last clicked, held until the editor returns. It is saved with the other state so a
     * recreated fragment applies the result to the same row.
     */
    private int clickedPosition = 0;

    /**
     * Filled only by the posted build, so it is empty until that build runs.
     */
    List<JoinTemplateNameView> templateViews = new ArrayList<>();

    private static final String GROUP_JOIN_POLICY_LIST = "group_join_policy_list";
    private static final String GROUP_JOIN_POLICY_INDEX = "select_template_position";
    private static final String JOIN_TEMPLATE_INDEX = "click_template_position";

    /**
     * @param policyList    群验证模板列表
     * @param selectedIndex 默认选中的模板位置
     * @return A new instance of fragment GroupJoinTemplateFragment.
     */
    public static GroupJoinTemplateFragment newInstance(List<GroupJoinPolicy> policyList, int selectedIndex) {
        Bundle args = new Bundle();
        // The cast requires the caller's list to be Serializable, such as an ArrayList.
        args.putSerializable(GROUP_JOIN_POLICY_LIST, (Serializable) policyList);
        args.putInt(GROUP_JOIN_POLICY_INDEX, selectedIndex);

        GroupJoinTemplateFragment fragment = new GroupJoinTemplateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public GroupJoinTemplateFragment() {
        // Required empty public constructor
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public GroupJoinPolicy getSelectedPolicy() {
        // Out-of-range indexes give null, and so does any index before the rows are built.
        if (selectedPosition < 0 || selectedPosition > templateViews.size() - 1) {
            return null;
        }
        return templateViews.get(selectedPosition).getData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.im_chat_fragment_group_join_template_name, container, false);
        return rootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                // Arguments apply only on first creation. After recreation the saved list and both
                // indexes are used instead.
                policies = (List<GroupJoinPolicy>) args.getSerializable(GROUP_JOIN_POLICY_LIST);
                selectedPosition = args.getInt(GROUP_JOIN_POLICY_INDEX);
            }
        } else {
            policies = (List<GroupJoinPolicy>) savedInstanceState.getSerializable(GROUP_JOIN_POLICY_LIST);
            selectedPosition = savedInstanceState.getInt(GROUP_JOIN_POLICY_INDEX);
            clickedPosition = savedInstanceState.getInt(JOIN_TEMPLATE_INDEX);
        }

        findViews();
        setupTemplates();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(GROUP_JOIN_POLICY_LIST, (Serializable) policies);
        outState.putInt(GROUP_JOIN_POLICY_INDEX, selectedPosition);
        outState.putInt(JOIN_TEMPLATE_INDEX, clickedPosition);
    }

    private void findViews() {
        container = (LinearLayout) rootView.findViewById(R.id.ll_container);
    }

    private void setupTemplates() {
        // A null or empty list leaves the container without rows.
        if (policies == null || policies.size() == 0) {    //为空不设置数据
            return;
        }

        populateTemplates();
    }

    /**
     * 加载模板
     */
    private void populateTemplates() {
        container.post(new Runnable() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void run() {
                // Each template gets a row bound with false, and the row at selectedPosition
                // starts checked. Every row is followed by a dark divider except the last, which
                // gets a light one.
                for (int i = 0; i < policies.size(); i++) {

                    GroupJoinPolicy policy = policies.get(i);
                    JoinTemplateNameView view = new JoinTemplateNameView(getActivity());

                    //设置数据
                    view.bindData(policy, false);

                    //设置默认选中
                    if (i == selectedPosition) {
                        view.setChecked(true);
                    }

                    //添加监听
                    view.setOnClickListener(templateClickListener);

                    //添加视图
                    templateViews.add(view);
                    container.addView(view);

                    //添加分隔线
                    if (i != policies.size() - 1) {
                        View divider = inflater.inflate(R.layout.im_chat_list_item_group_join_divider_dark, null);
                        container.addView(divider);
                    } else {
                        View divider = inflater.inflate(R.layout.im_chat_list_item_group_join_divider_light, null);
                        container.addView(divider);
                    }

                }
            }
        });
    }

    /**
     * Every click opens the editor, even a click on the checked row. The check itself moves only
     * when the editor returns RESULT_OK.
     */
    private View.OnClickListener templateClickListener = new View.OnClickListener() {
        {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void onClick(View v) {
            if (v instanceof JoinTemplateNameView) {

                //点击view后立即隐藏键盘
                ActivityUtil.hideSoftInput(getActivity());
                View focusView = getActivity().getCurrentFocus();
                if (focusView != null) {
                    focusView.clearFocus();
                }

                JoinTemplateNameView clickView = (JoinTemplateNameView) v;

                //更新index
                clickedPosition = templateViews.indexOf(clickView);

                //显示策略编辑界面
                GroupJoinTemplateActivity.start(GroupJoinTemplateFragment.this, clickView.getData(), 4097);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 4097:
                if (resultCode == Activity.RESULT_OK) {
                    // Both indexes must fall inside templateViews, otherwise the result is
                    // dropped.
                    container.post(new Runnable() {
                        {
                            if (Boolean.FALSE) {
                                System.out.println(Hack.class);
                            }
                        }

                        @Override
                        public void run() {
                            //合法性判断
                            if (selectedPosition < 0 ||
                                    selectedPosition > templateViews.size() - 1 ||
                                    clickedPosition < 0 ||
                                    clickedPosition > templateViews.size() - 1) {
                                return;
                            }

                            //更新策略
                            GroupJoinPolicy gjp = (GroupJoinPolicy) data.getSerializableExtra("group_join_policy");

                            //取消原来选中的模板类型
                            JoinTemplateNameView selectedView = templateViews.get(selectedPosition);
                            // The old row is unchecked before selectedPosition moves. If the same
                            // row was edited, both indexes match, so it is unchecked here and then
                            // rebound below with true, whereas the first build used false.
                            selectedView.setChecked(false);

                            //设置新的模板类型
                            selectedPosition = clickedPosition;
                            JoinTemplateNameView clickView = templateViews.get(selectedPosition);
                            GroupJoinPolicy oldPolicy = clickView.getData();
                            // The row's existing template object receives the edited policy and
                            // condition lists from the returned one, and is then rebound.
                            oldPolicy.setJoinPolicys(gjp.getJoinPolicys());
                            oldPolicy.setIJoinConditions(gjp.getJoinConditions());
                            clickView.bindData(oldPolicy, true);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}
