/*
 * Declares one way to join a group, identified by its type, with a selected flag.
 */
package nd.sdp.android.im.sdk.group.verifyStrategy;

import java.io.Serializable;

import nd.sdp.android.im.sdk.group.enumConst.JoinPolicyType;

/**
 * 一种加群方式
 */
public interface IJoinPolicy extends Serializable {
    JoinPolicyType getType();

    boolean isSelected();

    void setSelected(boolean selected);
}
