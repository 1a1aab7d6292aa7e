/*
 * Common base for group setting rows. The constructor inflates the subclass's layout with the
 * module theme. bindArgs then reads the group id and role info from the extras, makes the whole
 * row send its clicks to this item, and calls bindViews followed by setupContent. The base also
 * supplies a non-cancelable progress dialog, toast helpers, and a release that dismisses the
 * dialog.
 */
package com.nd.module_im.group.setting.item2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nd.module_im.R;
import com.nd.module_im.common.utils.ToastUtils;
import com.nd.sdp.android.common.res.StyleUtils;
import com.nd.sdp.imapp.fix.Hack;

import java.util.Map;

import nd.sdp.android.im.sdk.group.roles.http.RoleInfo;

/**
 * 群聊设置项目基类
 */
public abstract class SettingItem2 implements View.OnClickListener, SettingItemHost {
    // 根View
    protected View rootView;

    // group ID
    protected int groupId;
    // role info
    protected RoleInfo roleInfo;


    protected Context context;
    protected Activity activity;

    protected Map<String, Object> extras;

    protected LayoutInflater inflater;

    /**
     * Created lazily by showProgress and shared by every later call on this item.
     */
    private MaterialDialog dialog;

    public SettingItem2(Activity activity) {
        this.activity = activity;
        context = activity;
        inflater = StyleUtils.getThemeInflater(activity, R.style.im_chat_IMModuleTheme);
        // getLayoutId is called here, before subclass fields are initialized, so overrides must
        // return a constant and must not read subclass state.
        rootView = inflater.inflate(getLayoutId(), null, false);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * 初始化参数
     * @param extras all extra arguments
     */
    @Override
    public void bindArgs(Map<String, Object> extras) {
        this.extras = extras;
        // extras must map gid to an Integer, since a missing value fails when unboxed. The role
        // info is cast as is and may be null.
        groupId = (int) this.extras.get("gid");
        roleInfo = (RoleInfo) this.extras.get("group_member_role_info");

        rootView.setOnClickListener(this);

        // bindViews must run first because setupContent writes into the views it looks up.
        bindViews();
        setupContent();
    }

    /**
     * 设置是否可用
     */
    @Override
    public void setItemEnabled(boolean enabled) {
        rootView.setEnabled(enabled);
    }

    /**
     * 获取布局ID
     * @return 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 绑定View,检索缓存控件
     */
    protected abstract void bindViews();

    /**
     * 配置内容
     */
    protected abstract void setupContent();

    /**
     * 显示进度框
     * @param messageRes message resource id
     */
    protected void showProgress(int messageRes){
        // Built on the first call and reused afterwards, so the content text is the one given at
        // that first build.
        if (dialog == null) {
            dialog = new MaterialDialog.Builder(context)
                    .progress(true, 0)
                    .cancelable(false)
                    .progressIndeterminateStyle(false)
                    .content(messageRes)
                    .build();
        }
        dialog.show();
    }

    /**
     * 取消进度框
     */
    protected void dismissProgress() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 显示Message
     * @param messageRes resource id
     */
    protected void showToast(int messageRes){
        ToastUtils.display(context, messageRes);
    }

    /**
     * 显示message
     * @param text string text message
     */
    protected void showToastText(String text) {
        ToastUtils.display(context, text);
    }

    /**
     * 释放
     */
    @Override
    public void release() {
        // Subclasses holding subscriptions call this through super.release and then clear them.
        dismissProgress();
    }
}
