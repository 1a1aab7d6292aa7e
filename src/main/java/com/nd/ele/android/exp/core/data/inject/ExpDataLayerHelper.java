/*
 * Keeps one DataLayer for the exam player, built on the first call from the gateway, exam, answer
 * and mark hosts that ExpDataConfig holds then. The error handler is set at build time, and the
 * mark service is reached through the same instance.
 */
package com.nd.ele.android.exp.core.data.inject;

import com.nd.ele.android.exp.data.common.BasicErrorHandler;
import com.nd.ele.android.exp.data.config.ExpDataConfig;
import com.nd.ele.android.exp.data.service.DataLayer;

/**
 * The exam player's data layer, built on first use from the hosts of ExpDataConfig.
 */
public enum ExpDataLayerHelper {
    INSTANCE;

    private DataLayer mDataLayer;

    /**
     * Synchronized so that concurrent first calls build only one layer; the hosts are read once,
     * and later changes to ExpDataConfig do not reach it.
     */
    public synchronized DataLayer getDataLayer() {
        if (mDataLayer == null) {
            ExpDataConfig config = ExpDataConfig.getInstance();
            mDataLayer = new DataLayer.Builder()
                    .setOnlineExamGatewayHost(config.getOnlineExamGatewayUrl())
                    .setExamHost(config.getExamUrl())
                    .setAnswerHost(config.getAnswerUrl())
                    .setMarkHost(config.getMarkUrl())
                    .setErrorHandler(new BasicErrorHandler())
                    .build();
        }
        return mDataLayer;
    }

    /**
     * Goes through getDataLayer, so it also builds the layer when nothing has yet.
     */
    public DataLayer.MarkService getMarkService() {
        return getDataLayer().getMarkService();
    }
}
