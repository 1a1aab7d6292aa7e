/*
 * Holds a group's join settings as two lists, join policies and join conditions. Neither list is
 * ever null, because the setters replace null with a new empty list.
 */
package nd.sdp.android.im.sdk.group.verifyStrategy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 群的加群设置：可选的加群方式与条件
 */
public class GroupJoinPolicy implements Serializable {
    private List<IJoinPolicy> mPolicies = new ArrayList<IJoinPolicy>();
    private List<IJoinCondition> mConditions = new ArrayList<IJoinCondition>();

    /**
     * Returns the stored list itself, so edits made by the caller change these settings; the
     * setters likewise keep the list they are given.
     */
    public List<IJoinPolicy> getJoinPolicys() {
        return mPolicies;
    }

    public void setJoinPolicys(List<IJoinPolicy> policies) {
        mPolicies = policies == null ? new ArrayList<IJoinPolicy>() : policies;
    }

    public List<IJoinCondition> getJoinConditions() {
        return mConditions;
    }

    public void setIJoinConditions(List<IJoinCondition> conditions) {
        mConditions = conditions == null ? new ArrayList<IJoinCondition>() : conditions;
    }
}
