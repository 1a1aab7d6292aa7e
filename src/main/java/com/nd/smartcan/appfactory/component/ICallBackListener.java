/*
 * Supplies the launching Activity and the request code that goPageForResult passes to
 * startActivityForResult.
 */
package com.nd.smartcan.appfactory.component;

import android.app.Activity;

/**
 * goPageForResult 的回调：提供发起页面与请求码，结果回到该页面的 onActivityResult。
 */
public interface ICallBackListener {

    Activity getActivityContext();

    int getRequestCode();
}
