/*
 * A checkbox bound to one join condition. The setChecked override keeps the box and the
 * condition's selected flag in step. For an ORGNODE_EQ condition whose first parameter names a
 * department, the label adds that department name. toggle does nothing, so the containing list
 * sets the state through setChecked. isInputValid lets a form reject a department condition that
 * has no department chosen yet.
 */
package com.nd.module_im.group.views.groupJoin;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.nd.module_im.R;

import java.util.List;

import nd.sdp.android.im.sdk.group.enumConst.JoinConditionType;
import nd.sdp.android.im.sdk.group.verifyStrategy.IJoinCondition;
import nd.sdp.android.im.sdk.group.verifyStrategy.param.IJoinParam;
import nd.sdp.android.im.sdk.group.verifyStrategy.param.impl.ParamDepartment;

/**
 * 入群条件的一项（多选）；部门条件显示所选的部门
 */
public class JoinConditionView extends CheckBox {

    private IJoinCondition mCondition;

    public JoinConditionView(Context context) {
        super(context);
    }

    public void setData(IJoinCondition condition) {
        mCondition = condition;
        // The label always starts with the org-node string, whatever the condition type. The name
        // is appended as "label: name" only when there is one.
        CharSequence text = getContext().getString(R.string.im_chat_join_condition_org_node);
        String department = departmentName();
        if (!TextUtils.isEmpty(department)) {
            text = text + ": " + department;
        }
        setText(text);
        // Calling super skips the override, so binding does not write back the same flag it just
        // read from the condition.
        super.setChecked(condition.isSelected());
    }

    public IJoinCondition getData() {
        return mCondition;
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // mCondition is null until setData runs. This guard lets the view be checked before it is
        // bound.
        if (mCondition != null) {
            mCondition.setSelected(checked);
        }
    }

    @Override
    public void toggle() {
        // 勾选由所在的列表决定
    }

    private String departmentName() {
        if (mCondition == null || mCondition.getType() != JoinConditionType.ORGNODE_EQ) {
            return null;
        }
        List<IJoinParam> params = mCondition.getParam();
        // Only the first parameter is read, and it is cast to ParamDepartment. An empty list or a
        // null first entry gives no name.
        return params.isEmpty() || params.get(0) == null ? null : ((ParamDepartment) params.get(0)).getNodeName();
    }

    /**
     * @return 部门条件须选了部门
     */
    public boolean isInputValid() {
        // Conditions of any other type always pass. A department condition passes only with a
        // non-empty node name. setData must have run first.
        return mCondition.getType() != JoinConditionType.ORGNODE_EQ || !TextUtils.isEmpty(departmentName());
    }
}
