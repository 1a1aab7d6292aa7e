/*
 * Join policy identified by its JoinPolicyType with a mutable selected flag; subclasses fix the
 * type in their constructor.
 */
package nd.sdp.android.im.sdk.group.verifyStrategy.impl.policy;

import nd.sdp.android.im.sdk.group.enumConst.JoinPolicyType;
import nd.sdp.android.im.sdk.group.verifyStrategy.IJoinPolicy;

/**
 * 加群方式：类型与是否选中；同类型的为同一方式
 */
public class BaseJoinPolicy implements IJoinPolicy {
    private final JoinPolicyType mType;
    private boolean mSelected;

    public BaseJoinPolicy(JoinPolicyType type) {
        mType = type;
    }

    @Override
    public JoinPolicyType getType() {
        return mType;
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
    public boolean equals(Object o) {
        // Any IJoinPolicy of the same type is equal, whatever its class or selected state; a
        // PayJoinPolicy equals new BaseJoinPolicy(PAY), so collections treat same-typed policies
        // as duplicates.
        return o instanceof IJoinPolicy && ((IJoinPolicy) o).getType() == mType;
    }

    @Override
    public int hashCode() {
        return mType.hashCode();
    }
}
