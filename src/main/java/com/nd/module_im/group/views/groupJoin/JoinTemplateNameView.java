/*
 * A radio button that names one join template by its selected policy, and appends a marker when
 * the template was just edited. Taps don't change its checked state; the owner sets it.
 */
package com.nd.module_im.group.views.groupJoin;

import android.content.Context;
import android.widget.RadioButton;

import com.nd.module_im.R;

import nd.sdp.android.im.sdk.group.verifyStrategy.GroupJoinPolicy;
import nd.sdp.android.im.sdk.group.verifyStrategy.IJoinPolicy;

/**
 * 入群验证模板的一项：所选策略的名称，编辑过的标出
 */
public class JoinTemplateNameView extends RadioButton {

    private GroupJoinPolicy mPolicy;

    public JoinTemplateNameView(Context context) {
        super(context);
    }

    /**
     * @param changed 是否刚编辑过
     */
    public void bindData(GroupJoinPolicy policy, boolean changed) {
        mPolicy = policy;
        // Need-verify is the default when no policy is selected. If several are selected, the last
        // one in the list wins.
        int name = R.string.im_chat_join_policy_need_verify;
        for (IJoinPolicy item : policy.getJoinPolicys()) {
            if (item.isSelected()) {
                name = JoinPolicyView.nameOf(item.getType());
            }
        }
        CharSequence text = getContext().getString(name);
        if (changed) {
            // For example, with a pay policy the text becomes the pay label, a space, then the
            // "changed" string.
            text = text + " " + getContext().getString(R.string.im_chat_join_template_changed);
        }
        setText(text);
    }

    public GroupJoinPolicy getData() {
        return mPolicy;
    }

    @Override
    public void toggle() {
        // 选中由编辑结果决定
    }
}
