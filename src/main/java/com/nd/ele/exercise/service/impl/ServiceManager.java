/*
 * Lazily builds one Retrofit client per exercise host and keeps it for the rest of the process.
 * Each getter is synchronized, so concurrent first calls build only one client. The host is read
 * from EleExerciseConfig only on that first call, so EleExerciseConfig.init must run before a
 * client is first requested.
 */
package com.nd.ele.exercise.service.impl;

import com.nd.ele.android.exp.data.common.ServerHostClient;
import com.nd.ele.exercise.config.EleExerciseConfig;
import com.nd.ele.exercise.service.protocol.ClientApi;
import com.nd.ele.exercise.service.protocol.ErrorEntry;
import com.nd.ele.exercise.service.protocol.GatewayClientApi;

import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.RetrofitError;

/**
 * The exercise services' clients, built on first use from the hosts in EleExerciseConfig.
 */
public enum ServiceManager {
    INSTANCE;

    private ClientApi mApiClient;
    private GatewayClientApi mGatewayClient;

    public synchronized ClientApi getApiClient() {
        if (mApiClient == null) {
            mApiClient = create(EleExerciseConfig.getApiHost()).create(ClientApi.class);
        }
        return mApiClient;
    }

    public synchronized GatewayClientApi getGatewayClient() {
        if (mGatewayClient == null) {
            mGatewayClient = create(EleExerciseConfig.getGatewayHost()).create(GatewayClientApi.class);
        }
        return mGatewayClient;
    }

    /**
     * A server's error body becomes an ErrorEntry; other failures stay Retrofit errors.
     */
    private static RestAdapter create(String host) {
        return ServerHostClient.builder(host)
                .setErrorHandler(new ErrorHandler() {
                    @Override
                    public Throwable handleError(RetrofitError cause) {
                        // Only HTTP failures carry a server body worth parsing. Network,
                        // conversion and unexpected errors are returned unchanged.
                        if (cause.getKind() == RetrofitError.Kind.HTTP) {
                            try {
                                ErrorEntry entry = (ErrorEntry) cause.getBodyAs(ErrorEntry.class);
                                if (entry != null) {
                                    return entry;
                                }
                            } catch (RuntimeException e) {
                                return cause;
                            }
                        }
                        return cause;
                    }
                })
                .build();
    }
}
