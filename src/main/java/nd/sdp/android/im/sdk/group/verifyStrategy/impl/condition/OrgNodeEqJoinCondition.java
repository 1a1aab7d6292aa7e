/*
 * Join condition of type ORGNODE_EQ whose parameter list starts with one ParamDepartment, which
 * callers fill in through getParam. Equality and the hash code look only at the parameters and not
 * at the selected flag, so two conditions naming the same organization and node are equal.
 */
package nd.sdp.android.im.sdk.group.verifyStrategy.impl.condition;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.sdk.group.enumConst.JoinConditionType;
import nd.sdp.android.im.sdk.group.verifyStrategy.IJoinCondition;
import nd.sdp.android.im.sdk.group.verifyStrategy.param.IJoinParam;
import nd.sdp.android.im.sdk.group.verifyStrategy.param.impl.ParamDepartment;

/**
 * 条件：申请人属于指定的组织节点（第一个参数为 ParamDepartment）
 */
public class OrgNodeEqJoinCondition implements IJoinCondition {
    private final List<IJoinParam> mParams = new ArrayList<IJoinParam>();
    private boolean mSelected;

    public OrgNodeEqJoinCondition() {
        // Because this element exists from construction, element 0 of getParam is present on a new
        // object.
        mParams.add(new ParamDepartment());
    }

    @Override
    public JoinConditionType getType() {
        return JoinConditionType.ORGNODE_EQ;
    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    @Override
    public List<IJoinParam> getParam() {
        return mParams;
    }

    @Override
    public boolean equals(Object o) {
        // ParamDepartment compares only its two ids, so differing node names do not make
        // conditions unequal.
        return o instanceof OrgNodeEqJoinCondition && ((OrgNodeEqJoinCondition) o).mParams.equals(mParams);
    }

    @Override
    public int hashCode() {
        return mParams.hashCode();
    }
}
