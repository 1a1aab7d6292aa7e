/*
 * Short-toast helpers and a popup factory. Toasts are shown with an application context, either
 * AppFactory's or the one derived from the given context, so no Activity is held by them; a null
 * context shows nothing. getPopupWindow wraps a view in a focusable, wrap-content popup.
 */
package com.nd.module_birthdaywishes.view.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * @desc 展示吐司
 */
public class ToastUtil {

    /**
     * 显示Toast
     * @param msgId
     */
    public static void display(int msgId) {
        Context context = AppFactory.instance().getApplicationContext();
        Toast.makeText(context, msgId, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * 显示Toast
     * @param msgId
     */
    public static void display(Context context, int msgId) {
        if (context != null) {
            context = context.getApplicationContext();
            Toast.makeText(context, msgId, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * 显示Toast
     * @param msg
     */
    public static void display(Context context, String msg) {
        if (context != null) {
            context = context.getApplicationContext();
            Toast.makeText(context, msg, Toast.LENGTH_SHORT)
                    .show();
        }
    }



    public static PopupWindow getPopupWindow(View view){
        PopupWindow menuWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        menuWindow.setTouchable(true);
        menuWindow.setFocusable(true);
        menuWindow.setOutsideTouchable(true);
        // A non-null background is what lets touches outside the popup dismiss it on older Android
        // versions.
        menuWindow.setBackgroundDrawable(new BitmapDrawable());
        return menuWindow;
    }
}
