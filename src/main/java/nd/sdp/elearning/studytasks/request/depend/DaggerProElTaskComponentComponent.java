/*
 * Builds the component from a required ElTaskComponentDataModule. The constructor wraps the
 * module's two client factories in caching providers and hands them to the service-manager
 * injector. inject on a service manager sets its clients; inject on the page base classes does
 * nothing.
 */
package nd.sdp.elearning.studytasks.request.depend;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import nd.sdp.elearning.studytasks.request.ClientApi;
import nd.sdp.elearning.studytasks.request.ElTaskComponentServiceManager;
import nd.sdp.elearning.studytasks.request.ElTaskComponentServiceManager_MembersInjector;
import nd.sdp.elearning.studytasks.request.GatewayClientApi;
import nd.sdp.elearning.studytasks.view.base.BaseActivity;
import nd.sdp.elearning.studytasks.view.base.BaseFragment;

/**
 * ProElTaskComponentComponent 的实现（Dagger 生成的形式）：客户端在组件内单例；
 * 页面基类没有要注入的成员。
 */
public final class DaggerProElTaskComponentComponent implements ProElTaskComponentComponent {

    private final MembersInjector<ElTaskComponentServiceManager> serviceManagerMembersInjector;

    private DaggerProElTaskComponentComponent(Builder builder) {
        // Read into a final local so the anonymous providers can call the module later.
        final ElTaskComponentDataModule module = builder.elTaskComponentDataModule;
        // DoubleCheck calls the module at most once per component, on the first get, so every
        // manager injected by this component shares the same client.
        Provider<ClientApi> clientApiProvider = DoubleCheck.provider(new Provider<ClientApi>() {
            @Override
            public ClientApi get() {
                return module.provideClientApi();
            }
        });
        Provider<GatewayClientApi> gatewayClientApiProvider = DoubleCheck.provider(new Provider<GatewayClientApi>() {
            @Override
            public GatewayClientApi get() {
                return module.provideGatewayClientApi();
            }
        });
        serviceManagerMembersInjector = ElTaskComponentServiceManager_MembersInjector.create(clientApiProvider,
                gatewayClientApiProvider);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(BaseActivity baseActivity) {
    }

    @Override
    public void inject(BaseFragment baseFragment) {
    }

    @Override
    public void inject(ElTaskComponentServiceManager elTaskComponentServiceManager) {
        // Delegates to the injector built in the constructor.
        serviceManagerMembersInjector.injectMembers(elTaskComponentServiceManager);
    }

    public static final class Builder {
        private ElTaskComponentDataModule elTaskComponentDataModule;

        private Builder() {
        }

        public Builder elTaskComponentDataModule(ElTaskComponentDataModule module) {
            elTaskComponentDataModule = module;
            return this;
        }

        public ProElTaskComponentComponent build() {
            // Building without a module throws IllegalStateException naming the module class,
            // since the providers would have nothing to call.
            if (elTaskComponentDataModule == null) {
                throw new IllegalStateException(ElTaskComponentDataModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerProElTaskComponentComponent(this);
        }
    }
}
