/*
 * Transparent screen that hosts the log-upload flow and has no page title. initView builds a
 * commit dialog anchored to the bottom. initData requests storage-write permission, creates an
 * UploadLogPresenter, attaches this activity as its view and starts the upload check. The
 * presenter calls back into this class to show the dialog, show or hide the loading dialog and
 * report the result. Any final success or failure shows a toast and closes the screen, so each
 * launch runs one upload attempt.
 */
package com.nd.setting.module.log.view;

import android.Manifest;
import android.app.Activity;
import android.view.Gravity;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.setting.base.BaseActivity;
import com.nd.setting.helper.ToastHelper;
import com.nd.setting.module.log.presenter.UploadLogPresenter;
import com.sdp.nd.social.settingui.R;

import permissioncheck.OnPermissionResultListener;
import permissioncheck.PermissionUtil;

/**
 * 日志提交页面
 */
public class UploadLogActivity extends BaseActivity implements IUploadLogView {

    private LogCommitDialog mLogCommitDialog; // 日志提交对话框
    private UploadLogPresenter mPresenter;

    public UploadLogActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void initTheme() {
        setTheme(R.style.Setting_Transparent_Activity);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.setting_upload_log_activity;
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected void initIntent() {}

    @Override
    protected void initView() {
        initUploadLogDialog();
    }

    @Override
    protected void initListener() {}

    @Override
    protected void initData() {
        // The permission result does not gate the upload: both handlers are empty, and the
        // presenter is started right after the request is issued.
        PermissionUtil.request(this, new OnPermissionResultListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onSuccess(Activity activity) {
                // 申请权限成功，无需处理
            }

            @Override
            public void onFailure(Activity activity) {
                // 申请权限失败，无需处理
            }

        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // attach must come before upload(), because the presenter's callbacks only reach the view
        // once it is attached.
        mPresenter = new UploadLogPresenter();
        mPresenter.attach(this);
        mPresenter.upload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here stops this activity from being used as the presenter's view after it is
        // destroyed.
        mPresenter.detach();
    }

    private void initUploadLogDialog() {
        // The null check means the dialog and its listener are set up only once, even if initView
        // runs again.
        if (mLogCommitDialog == null) {
            mLogCommitDialog = new LogCommitDialog(this);
            mLogCommitDialog.getWindow().setGravity(Gravity.BOTTOM);
            // 初始化对话框逻辑
            mLogCommitDialog.setClicklistener(new LogCommitDialog.ClickListenerInterface() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                // Both upload choices only close the dialog and leave the activity open, so the
                // loading dialog can run; the screen is finished later by onSuccess or onFail.
                @Override
                public void doUploadLatestLog() {
                    mPresenter.doUploadLatestLog();
                    mLogCommitDialog.dismiss();
                }

                @Override
                public void doContinueUploadLog() {
                    mPresenter.doContinueUploadLog();
                    mLogCommitDialog.dismiss();
                }

                // Cancelling, by the button or by cancelling the dialog itself, ends the screen
                // without any upload.
                @Override
                public void doCancelUploadLog() {
                    mLogCommitDialog.dismiss();
                    finish();
                }

                @Override
                public void onCancelDialog() {
                    finish();
                }
            });
        }
    }

    @Override
    public void showProgress() {
        showLoadDialog(getString(R.string.setting_log_uploading));
    }

    @Override
    public void hideProgress() {
        hideLoadDialog();
    }

    @Override
    public void onUploading() {
    }


    @Override
    public void showCommitDialog() {
        // The dialog has to exist already, so this relies on initView having run before the
        // presenter reports a finished check.
        mLogCommitDialog.show();
    }

    @Override
    public void onSuccess(String msg) {
        ToastHelper.show(msg);
        finish();
    }

    @Override
    public void onFail(String msg) {
        ToastHelper.show(msg);
        finish();
    }
}
