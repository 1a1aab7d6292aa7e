/*
 * Join policy fixed to the PAY type; its behaviour and equality come from BaseJoinPolicy.
 */
package nd.sdp.android.im.sdk.group.verifyStrategy.impl.policy;

import nd.sdp.android.im.sdk.group.enumConst.JoinPolicyType;

/**
 * 付费加入
 */
public class PayJoinPolicy extends BaseJoinPolicy {
    public PayJoinPolicy() {
        super(JoinPolicyType.PAY);
    }
}
