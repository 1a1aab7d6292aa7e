/*
 * Handle on a user info view, whose getView gives the Android View to add to a layout.
 */
package com.nd.sdp.userinfoview.group;

import android.view.View;

/**
 * 一组用户信息（名称及插入的视图）的视图。
 */
public interface IUserInfoGroupView {

    View getView();
}
