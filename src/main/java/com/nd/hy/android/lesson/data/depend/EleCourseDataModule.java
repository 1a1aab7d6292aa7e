/*
 * Module that builds the Retrofit clients for the course services. Each provide method calls
 * adapter anew, so each client gets its own RestAdapter. Every adapter uses the same host,
 * UcOkClient as the HTTP client, and the same error mapping. @Singleton with the scoped component
 * means each client is created once per component.
 */
package com.nd.hy.android.lesson.data.depend;

import com.nd.ele.android.exp.data.common.ServerHostClient;
import com.nd.hy.android.lesson.data.client.ClientApi;
import com.nd.hy.android.lesson.data.client.ExamApi;
import com.nd.hy.android.lesson.data.client.ProgressApi;
import com.nd.hy.android.lesson.data.client.ServiceApi;
import com.nd.hy.android.lesson.data.exception.ShowToastException;
import com.nd.sdp.android.uc.client.UcOkClient;


import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.RetrofitError;

/**
 * 业务课程服务的客户端，都在 host 上，以当前用户签名。
 */
@Module
public class EleCourseDataModule {

    private final String mHost;

    public EleCourseDataModule(String host) {
        // Every client built by this module uses this same host.
        mHost = host;
    }

    /**
     * 服务端给出错误消息的失败成为 ShowToastException，由页面提示。
     */
    private RestAdapter adapter() {
        return ServerHostClient.builder(mHost).setClient(new UcOkClient()).setErrorHandler(new ErrorHandler() {
            @Override
            public Throwable handleError(RetrofitError cause) {
                // When the error has no service message, the original RetrofitError is passed on;
                // otherwise the caller receives a ShowToastException carrying that message.
                String message = ServerHostClient.serviceMessage(cause);
                return message == null ? cause : new ShowToastException(message);
            }
        }).build();
    }

    @Provides
    @Singleton
    ClientApi provideClientApi() {
        return adapter().create(ClientApi.class);
    }

    @Provides
    @Singleton
    ServiceApi provideServiceApi() {
        return adapter().create(ServiceApi.class);
    }

    @Provides
    @Singleton
    ExamApi provideExamApi() {
        return adapter().create(ExamApi.class);
    }

    @Provides
    @Singleton
    ProgressApi provideProgressApi() {
        return adapter().create(ProgressApi.class);
    }
}
