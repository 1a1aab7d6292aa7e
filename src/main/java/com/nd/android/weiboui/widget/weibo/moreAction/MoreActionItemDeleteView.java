/*
 * More-action item that deletes the microblog after a confirm dialog, unless the bridge takes the
 * tap first.
 */
package com.nd.android.weiboui.widget.weibo.moreAction;

import android.content.Context;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.dialog.DeleteTweetDialog;

/**
 * 更多操作：删除自己的微博（确认后删除）。
 */
public class MoreActionItemDeleteView extends MoreActionItemView {

    public MoreActionItemDeleteView(Context context) {
        super(context);
    }

    @Override
    String getHintText() {
        return mContext.getString(R.string.weibo_delete_weibo);
    }

    @Override
    int getIconResId() {
        return R.drawable.general_bottom_button_delete;
    }

    @Override
    void onMoreActionItemClick() {
        // A bridge that returns true has handled the delete itself, and no dialog opens.
        if (mBridge != null && mBridge.onDeleteItemClicked()) {
            return;
        }
        // With no microblog set, the tap does nothing.
        if (mMicroblogInfo != null) {
            new DeleteTweetDialog(mContext, mMicroblogInfo.getId(), true).show();
        }
    }
}
