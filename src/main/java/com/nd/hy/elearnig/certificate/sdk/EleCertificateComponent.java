/*
 * Entry point of the certificate component. At init it sets the app context and points
 * CertificateService at the configured host, falling back to a built-in default. For the "apply"
 * page it fetches the certificate detail in the background. On the main thread it then starts
 * CertificateApplyActivity with that detail, or toasts the failure message.
 */
package com.nd.hy.elearnig.certificate.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.nd.hy.android.frame.utils.EleConfigPropertyUtils;
import com.nd.hy.android.hermes.frame.base.AppContextUtil;
import com.nd.hy.elearnig.certificate.sdk.module.CertificateDetailVo;
import com.nd.hy.elearnig.certificate.sdk.request.CertificateService;
import com.nd.hy.elearnig.certificate.sdk.view.certificate.apply.CertificateApplyActivity;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.vm.PageUri;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 证书组件（ele-certificate）：页面 apply?certificate_id= 取证书详情后打开申请页面。
 */
public class EleCertificateComponent extends ComponentBase {

    private static final String DEFAULT_HOST = "https://elearning-certificate-api.edu.service.example";

    @Override
    public void onInit() {
        // The app context is set here so that later code such as PersonIdCache can reach
        // SharedPreferences.
        AppContextUtil.init(getContext());
        String host = EleConfigPropertyUtils.getServerHost(getId(), "certificate", "host");
        // This runs before any page is opened, so getApi in goPage already sees this host.
        CertificateService.init(TextUtils.isEmpty(host) ? DEFAULT_HOST : host);
    }

    @Override
    public void goPage(final Context context, PageUri pageUri) {
        // Every page name other than "apply" is ignored silently.
        if (!"apply".equals(pageUri.getPageName())) {
            return;
        }
        // The request runs on an io thread and the result arrives on the main thread, where
        // starting an Activity and showing a Toast are allowed.
        CertificateService.getApi().getCertificate(pageUri.getParamHaveURLDecoder("certificate_id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CertificateDetailVo>() {
                    @Override
                    public void call(CertificateDetailVo certificate) {
                        Intent intent = new Intent(context, CertificateApplyActivity.class);
                        // The key matches the @Restore("certificate_detail_vo") fields, which read
                        // it back from the fragment arguments.
                        intent.putExtra("certificate_detail_vo", certificate);
                        if (!(context instanceof Activity)) {
                            // Android needs a new task to start an Activity from a non-Activity
                            // context, such as the application context.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures from CertificateService arrive as BizException, so this shows
                        // the server's message when one was given.
                        Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
