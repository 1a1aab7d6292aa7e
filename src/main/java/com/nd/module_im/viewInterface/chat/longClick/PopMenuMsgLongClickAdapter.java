/*
 * Builds a vertical list of text entries from a menu template and shows it in a popup at the given
 * coordinates. It keeps the last message and popup, so callers can ask whether the menu is showing
 * and which message it belongs to, and can dismiss it.
 */
package com.nd.module_im.viewInterface.chat.longClick;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nd.module_im.R;
import com.nd.module_im.viewInterface.chat.item.MultiCheckCallback;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 消息长按菜单：在按下的位置弹出模板中对这条消息可用的项目
 */
public class PopMenuMsgLongClickAdapter {

    private PopupWindow mPopupWindow;
    private ISDPMessage mMessage;

    public void showLongClickMenus(final Context context, final ISDPMessage message,
                                   IMessageLongClickMenuTemplate template, final MultiCheckCallback callback,
                                   int x, int y) {
        if (message == null || template == null) {
            return;
        }
        // Stored before the entries are built, so getCurrRelationMsg reports this message even
        // when no entry ends up shown.
        mMessage = message;
        LinearLayout menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.VERTICAL);
        menuView.setBackgroundResource(R.color.im_chat_menu_bg);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.im_chat_chatlist_padding_all);
        for (final IMessageLongClickMenuTemplate.Menu menu : template.getMenus()) {
            // && binds tighter than ||. So the multi-select entry is skipped when there is no
            // callback, and any entry is skipped when its isEnable returns false for this message.
            if (menu.getId() == R.id.im_chat_menu_multi && callback == null || !menu.isEnable(context, message)) {
                continue;
            }
            TextView item = new TextView(context);
            item.setId(menu.getId());
            item.setText(menu.getNameRes());
            item.setTextColor(context.getResources().getColor(R.color.im_chat_menu_text));
            item.setPadding(padding, padding / 2, padding, padding / 2);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes before the entry's action runs.
                    dismissDialog();
                    menu.onClick(context, message, callback);
                }
            });
            menuView.addView(item);
        }
        // Nothing is shown when every entry was filtered out.
        if (menuView.getChildCount() == 0) {
            return;
        }
        // A focusable popup sized to its content.
        mPopupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Setting a background drawable together with outside touch lets a tap outside the popup
        // close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setOutsideTouchable(true);
        // An Activity context anchors the popup to its decor view; otherwise the menu view itself
        // is passed. x and y are offsets from the top-start corner.
        View anchor = context instanceof android.app.Activity
                ? ((android.app.Activity) context).getWindow().getDecorView() : menuView;
        mPopupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, x, y);
    }

    public boolean isDialogShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public ISDPMessage getCurrRelationMsg() {
        return mMessage;
    }

    public void dismissDialog() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
