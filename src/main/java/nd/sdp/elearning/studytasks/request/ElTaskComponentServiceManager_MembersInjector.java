/*
 * Fills an ElTaskComponentServiceManager's two client fields from their providers. The component
 * calls injectMembers when asked to inject a manager, and create is the factory it uses.
 */
package nd.sdp.elearning.studytasks.request;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * 给 ElTaskComponentServiceManager 注入两个客户端（Dagger 生成的形式）。
 */
public final class ElTaskComponentServiceManager_MembersInjector implements MembersInjector<ElTaskComponentServiceManager> {

    private final Provider<ClientApi> mClientApiProvider;
    private final Provider<GatewayClientApi> mGatewayClientApiProvider;

    public ElTaskComponentServiceManager_MembersInjector(Provider<ClientApi> clientApiProvider,
                                                         Provider<GatewayClientApi> gatewayClientApiProvider) {
        mClientApiProvider = clientApiProvider;
        mGatewayClientApiProvider = gatewayClientApiProvider;
    }

    public static MembersInjector<ElTaskComponentServiceManager> create(Provider<ClientApi> clientApiProvider,
                                                                        Provider<GatewayClientApi> gatewayClientApiProvider) {
        return new ElTaskComponentServiceManager_MembersInjector(clientApiProvider, gatewayClientApiProvider);
    }

    @Override
    public void injectMembers(ElTaskComponentServiceManager instance) {
        // A null instance fails with NullPointerException before either provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the providers again; whether clients are shared depends on the
        // providers passed in, which the component wraps to cache.
        instance.mClientApi = mClientApiProvider.get();
        instance.mGatewayClientApi = mGatewayClientApiProvider.get();
    }
}
