/*
 * A radio button bound to one join policy. Its label comes from the policy type, and its checked
 * state is copied into the policy's selected flag. Taps don't toggle it, so the containing list
 * enforces the single choice. JoinTemplateNameView reuses nameOf to map a policy type to its
 * label.
 */
package com.nd.module_im.group.views.groupJoin;

import android.content.Context;
import android.widget.RadioButton;

import com.nd.module_im.R;

import nd.sdp.android.im.sdk.group.enumConst.JoinPolicyType;
import nd.sdp.android.im.sdk.group.verifyStrategy.IJoinPolicy;

/**
 * 入群验证策略的一项（单选）
 */
public class JoinPolicyView extends RadioButton {

    private IJoinPolicy mPolicy;

    public JoinPolicyView(Context context) {
        super(context);
        // Stays clickable, so click listeners still fire even though toggle does nothing.
        setClickable(true);
    }

    public void setData(IJoinPolicy policy) {
        mPolicy = policy;
        setText(nameOf(policy.getType()));
        // This goes through the override, so the same value is also written back into the policy.
        setChecked(policy.isSelected());
    }

    public IJoinPolicy getData() {
        return mPolicy;
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        if (mPolicy != null) {
            mPolicy.setSelected(checked);
        }
    }

    @Override
    public void toggle() {
        // 选中由所在的列表决定（单选），点击不切换
    }

    /**
     * @return 输入是否完整（各策略都无需输入）
     */
    public boolean isInputValid() {
        return true;
    }

    /**
     * Any type other than the three listed falls back to the need-verify label.
     */
    static int nameOf(JoinPolicyType type) {
        switch (type) {
            case ALLOW_ALL:
                return R.string.im_chat_join_policy_allow_all;
            case REFUSE_ALL:
                return R.string.im_chat_join_policy_refuse_all;
            case PAY:
                return R.string.im_chat_join_policy_pay;
            default:
                return R.string.im_chat_join_policy_need_verify;
        }
    }
}
