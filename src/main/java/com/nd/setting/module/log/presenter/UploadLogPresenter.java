/*
 * Runs the log-upload flow for an attached view, using the application context for network checks
 * and strings. upload() checks the network, then asks UploadLogService2 to check before uploading.
 * The service answers through the callback built in the constructor: a finished check makes the
 * view show its commit dialog. The user's choice then calls doUploadLatestLog or
 * doContinueUploadLog, and start, failure and success callbacks drive the view's progress and
 * result messages.
 */
package com.nd.setting.module.log.presenter;

import android.content.Context;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.setting.base.BasePresenter;
import com.nd.setting.helper.SettingErrorHelper;
import com.nd.setting.helper.utils.Utils;
import com.nd.setting.module.log.model.IUploadCallback;
import com.nd.setting.module.log.model.UploadLogService2;
import com.nd.setting.module.log.view.IUploadLogView;
import com.nd.smartcan.appfactory.AppFactory;
import com.sdp.nd.social.settingui.R;

public class UploadLogPresenter extends BasePresenter<IUploadLogView> {

    private Context mContext;
    private UploadLogService2 mUploadService;

    public UploadLogPresenter() {
        mContext = AppFactory.instance().getApplicationContext();
        // The callback is built here, before any service call, so results from checkUpLoad and
        // doUpLoadFile always come back through this presenter.
        mUploadService = new UploadLogService2(getUploadCallback());
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Without a network the service is never called, and the view gets the failure text directly.
     */
    public void upload() {
        // 判断网络是否可用
        if (Utils.isNetworkAvailable(mContext)) {
            mUploadService.checkUpLoad();
        } else {
            if (mView != null) {
                mView.onFail(mContext.getString(R.string.setting_network_unavailable));
            }
        }
    }

    public void doUploadLatestLog() {
        // The two dialog choices differ only in the flag passed to doUpLoadFile: false here, true
        // in doContinueUploadLog.
        mUploadService.doUpLoadFile(false);
    }

    public void doContinueUploadLog() {
        mUploadService.doUpLoadFile(true);
    }

    /**
     * 获取上传回调接口
     */
    private IUploadCallback getUploadCallback() {
        return new IUploadCallback() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onCheckCompleted(boolean isNeedShowTips) {
                if (mView != null) {
                    mView.showCommitDialog();
                }
            }

            @Override
            public void onStart() {
                mView.showProgress();
            }

            @Override
            public void onUploading() {
                // 不显示上传进度
            }

            @Override
            public void onFail(Exception e) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.onFail(SettingErrorHelper.getExceptionErrorMsg(e, R.string.setting_upLoad_fail));
                }
            }

            @Override
            public void onSuccess() {
                if (mView != null) {
                    mView.hideProgress();
                    mView.onSuccess(mContext.getString(R.string.setting_upLoad_sucess));
                }
            }
        };
    }
}
