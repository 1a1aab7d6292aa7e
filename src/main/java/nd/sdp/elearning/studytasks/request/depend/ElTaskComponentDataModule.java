/*
 * Dagger module that turns the two host strings into Retrofit clients, each with its own base host
 * and a RetrofitErrorHandler.
 */
package nd.sdp.elearning.studytasks.request.depend;

import com.nd.ele.android.exp.data.common.ServerHostClient;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import nd.sdp.elearning.studytasks.request.ClientApi;
import nd.sdp.elearning.studytasks.request.GatewayClientApi;
import nd.sdp.elearning.studytasks.request.common.RetrofitErrorHandler;

/**
 * 学习任务服务与任务网关的客户端。
 */
@Module
public class ElTaskComponentDataModule {

    private final String mApiHost;
    private final String mGatewayHost;

    public ElTaskComponentDataModule(String apiHost, String gatewayHost) {
        mApiHost = apiHost;
        mGatewayHost = gatewayHost;
    }

    @Provides
    @Singleton
    ClientApi provideClientApi() {
        // A new ServerHostClient is built per call; @Singleton and the caching provider keep it to
        // one per component.
        return ServerHostClient.builder(mApiHost).setErrorHandler(new RetrofitErrorHandler()).build()
                .create(ClientApi.class);
    }

    @Provides
    @Singleton
    GatewayClientApi provideGatewayClientApi() {
        // Same as above, against the gateway host.
        return ServerHostClient.builder(mGatewayHost).setErrorHandler(new RetrofitErrorHandler()).build()
                .create(GatewayClientApi.class);
    }
}
