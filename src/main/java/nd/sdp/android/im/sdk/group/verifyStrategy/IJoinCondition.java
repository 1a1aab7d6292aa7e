/*
 * Declares one join condition: its type, a selected flag for the settings being edited, and its
 * parameter list.
 */
package nd.sdp.android.im.sdk.group.verifyStrategy;

import java.io.Serializable;
import java.util.List;

import nd.sdp.android.im.sdk.group.enumConst.JoinConditionType;
import nd.sdp.android.im.sdk.group.verifyStrategy.param.IJoinParam;

/**
 * 一个加群条件与其参数
 */
public interface IJoinCondition extends Serializable {
    JoinConditionType getType();

    boolean isSelected();

    void setSelected(boolean selected);

    List<IJoinParam> getParam();
}
