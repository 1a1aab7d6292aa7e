/*
 * Application subclass that starts the skin library and then, only in the process ClassDelegate
 * reports as the factory's initial one, hands ClassDelegate a certificate and the per-language
 * component lists. Lifecycle and configuration callbacks are forwarded to ClassDelegate after the
 * framework's own handling.
 */
package com.nd.smartcan.appfactory.demo;

import android.app.Application;
import android.content.res.Configuration;

import com.nd.android.skin.Skin;
import com.nd.smartcan.appfactory.delegate.ClassDelegate;
import com.nd.smartcan.appfactory.delegate.IAppCertificate;
import com.nd.smartcan.appfactory.utils.ConfigUtils;

/**
 * 应用入口：在应用工厂初始进程中按生成的配置初始化应用工厂，并转发应用生命周期。
 */
public class ContainerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // the skin the common widgets (empty view, banner indicators) take their resources from
        Skin.init(this);
        if (ClassDelegate.isFactoryInitialProc(this)) {
            // The certificate supplies the signing public key from the build config, and the
            // component map comes from ConfigUtils.getComponentEntryMap.
            ClassDelegate.onCreate(this, new IAppCertificate() {
                @Override
                public String getPublicKey() {
                    return BuildConfig.signPublicKey;
                }
            }, ConfigUtils.getComponentEntryMap());
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Forwarding happens in every process, including those that skipped the initialisation
        // above.
        ClassDelegate.onTerminate(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ClassDelegate.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        ClassDelegate.onTrimMemory(level, this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ClassDelegate.onConfigurationChanged(newConfig);
    }
}
