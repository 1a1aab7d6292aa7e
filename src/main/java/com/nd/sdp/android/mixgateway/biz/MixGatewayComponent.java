/*
 * Reads this component's configuration properties, starts MixGateway with them and wires up a
 * trigger for exporting aggregated data. onInit builds a Config from the properties that are
 * present, initialises and starts MixGateway, registers the export event with AppFactory and a
 * broadcast receiver for the same action, and may register MixStatistics with the statistics event
 * center. A broadcast and an AppFactory event both lead to doExport, which shows a toast with the
 * result. onDestroy unregisters the statistics listener and the receiver, then stops the gateway.
 * The page methods are empty or return null.
 */
package com.nd.sdp.android.mixgateway.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.widget.Toast;

import com.nd.sdp.android.mixgateway.Config;
import com.nd.sdp.android.mixgateway.MixGateway;
import com.nd.sdp.android.mixgateway.biz.statistics.MixStatistics;
import com.nd.sdp.android.mixgateway.statistics.StatisticsEventCenter;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.smartcan.appfactory.appfactoryContextWrapper.SmcContext;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.smartcan.frame.util.AppContextUtils;

import java.util.HashMap;

public class MixGatewayComponent extends ComponentBase {

    /**
     * Used in onInit to look up this component's config bean again when reading the host.
     */
    private static final String COMP_ID = "com.nd.sdp.component.mix-gateway-biz";

    private static final String P_ENABLED = "enabled";
    private static final String P_HOST = "host";
    private static final String P_PERIOD = "period";
    private static final String P_MAX_SIZE = "maxSize";
    private static final String P_STATISTICS = "statistics";

    /**
     * Fallback passed to getPropertyBool when reading the enabled property.
     */
    private static final boolean D_ENABLED = false;

    /**
     * Serves as event name, method name and intent action, so broadcast and event-based export
     * requests share one name.
     */
    private static final String E_EXPORT = "mix-gateway-export";

    /**
     * Registered in onInit and unregistered in onDestroy on the MixGateway context; any broadcast
     * with the export action starts an export.
     */
    private BroadcastReceiver mExportReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            doExport();
        }
    };

    void doExport() {
        Log.d("MixGateway", "ready to export mix-gateway data");
        // The flag returned by MixStatistics.export chooses between the success and failure toast
        // and log.
        if (MixStatistics.instance().export()) {
            Toast.makeText(getContext(), "聚合数据导出成功", Toast.LENGTH_SHORT).show();
            Log.d("MixGateway", "export complete");
        } else {
            Toast.makeText(getContext(), "聚合数据导出失败", Toast.LENGTH_SHORT).show();
            Log.e("MixGateway", "export fail");
        }
    }

    @Override
    public void onInit() {
        Config.Builder builder = new Config.Builder();
        IConfigBean bizConfig = getComponentConfigBean();
        HashMap<String, String> props = bizConfig.getAllSingleProperty();
        // Each setting is applied only when its key is present, so absent keys leave the builder
        // defaults.
        if (props.containsKey(P_ENABLED)) {
            builder.setEnabled(bizConfig.getPropertyBool(P_ENABLED, D_ENABLED));
        }
        if (props.containsKey(P_HOST)) {
            // The host comes from the config bean fetched by COMP_ID rather than bizConfig, and a
            // null value keeps the builder default.
            String host = AppFactory.instance().getConfigManager().getComponentConfigBean(COMP_ID).getProperty(P_HOST, null);
            if (host != null) {
                builder.setHost(host);
            }
        }
        if (props.containsKey(P_PERIOD)) {
            int period = bizConfig.getPropertyInt(P_PERIOD, 0);
            // Zero counts as unset: a stored 0, or the 0 fallback from getPropertyInt, keeps the
            // builder default period.
            if (period != 0) {
                builder.setPeriod(period);
            }
        }
        if (props.containsKey(P_MAX_SIZE)) {
            int maxSize = bizConfig.getPropertyInt(P_MAX_SIZE, 0);
            // Same rule as the period: a value of 0 leaves the builder's max size unchanged.
            if (maxSize != 0) {
                builder.setMaxSize(maxSize);
            }
        }
        // MixGateway must be initialised here before instance() is used in the following lines.
        MixGateway.init(getContext(), builder.build());
        MixGateway.instance().start();
        AppFactory.instance().registerEvent(AppContextUtils.getContext(), E_EXPORT, getId(), E_EXPORT, false);
        MixGateway.instance().getContext().registerReceiver(mExportReceiver, new IntentFilter(E_EXPORT));

        // Without this key the statistics setting is left untouched; with it, MixStatistics joins
        // the event center only when the value is true.
        if (props.containsKey(P_STATISTICS)) {
            boolean enabled = bizConfig.getPropertyBool(P_STATISTICS, false);
            Log.i("MixGateway", "statistics = " + enabled);
            MixStatistics.setStatistics(enabled);
            if (enabled) {
                StatisticsEventCenter.instance().registerEvent(MixStatistics.instance());
            }
        }
    }

    @Override
    protected MapScriptable receiveEvent(SmcContext smcContext, String methodName, MapScriptable mapScriptable) {
        // Method names are matched case-insensitively, and the base class still produces the
        // returned result.
        if (E_EXPORT.equalsIgnoreCase(methodName)) {
            doExport();
        }
        return super.receiveEvent(smcContext, methodName, mapScriptable);
    }

    @Override
    public void onDestroy() {
        // Unregistration runs even when statistics were never registered in onInit.
        StatisticsEventCenter.instance().unregisterEvent(MixStatistics.instance());
        MixGateway.instance().getContext().unregisterReceiver(mExportReceiver);
        MixGateway.instance().stop();
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {

    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        return null;
    }

    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener iCallBackListener) {

    }
}
