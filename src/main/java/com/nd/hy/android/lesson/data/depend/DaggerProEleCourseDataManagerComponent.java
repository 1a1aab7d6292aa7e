/*
 * Component implementation that requires the module from its Builder. For each of the four clients
 * it wraps the module's provide method in a DoubleCheck provider, so each client is built once, on
 * first use, and then reused by this component. The four providers go to
 * CourseServiceManager_MembersInjector, and inject simply delegates to that injector. A second
 * component built from the same module would create its own clients.
 */
package com.nd.hy.android.lesson.data.depend;

import com.nd.hy.android.lesson.data.client.ClientApi;
import com.nd.hy.android.lesson.data.client.ExamApi;
import com.nd.hy.android.lesson.data.client.ProgressApi;
import com.nd.hy.android.lesson.data.client.ServiceApi;
import com.nd.hy.android.lesson.data.store.CourseServiceManager;
import com.nd.hy.android.lesson.data.store.CourseServiceManager_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

/**
 * ProEleCourseDataManagerComponent 的实现（Dagger 生成的形式）：模块的提供方法各包成单例的
 * Provider，注入交给 CourseServiceManager_MembersInjector。
 */
public final class DaggerProEleCourseDataManagerComponent implements ProEleCourseDataManagerComponent {

    private final MembersInjector<CourseServiceManager> courseServiceManagerMembersInjector;

    private DaggerProEleCourseDataManagerComponent(Builder builder) {
        // Held in a final local so the anonymous providers below can capture it.
        final EleCourseDataModule module = builder.eleCourseDataModule;
        // DoubleCheck calls the wrapped get only on the first request and caches the result, so
        // the module method runs at most once here.
        Provider<ClientApi> clientApiProvider = DoubleCheck.provider(new Provider<ClientApi>() {
            @Override
            public ClientApi get() {
                return module.provideClientApi();
            }
        });
        Provider<ServiceApi> serviceApiProvider = DoubleCheck.provider(new Provider<ServiceApi>() {
            @Override
            public ServiceApi get() {
                return module.provideServiceApi();
            }
        });
        Provider<ExamApi> examApiProvider = DoubleCheck.provider(new Provider<ExamApi>() {
            @Override
            public ExamApi get() {
                return module.provideExamApi();
            }
        });
        Provider<ProgressApi> progressApiProvider = DoubleCheck.provider(new Provider<ProgressApi>() {
            @Override
            public ProgressApi get() {
                return module.provideProgressApi();
            }
        });
        // The providers must be passed in the order the injector's create method expects. The noOp
        // injector stands for a supertype that has nothing to inject.
        courseServiceManagerMembersInjector = CourseServiceManager_MembersInjector.create(
                MembersInjectors.<Enum<CourseServiceManager>>noOp(), clientApiProvider, serviceApiProvider,
                examApiProvider, progressApiProvider);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(CourseServiceManager courseServiceManager) {
        courseServiceManagerMembersInjector.injectMembers(courseServiceManager);
    }

    public static final class Builder {
        private EleCourseDataModule eleCourseDataModule;

        private Builder() {
        }

        public Builder eleCourseDataModule(EleCourseDataModule module) {
            eleCourseDataModule = module;
            return this;
        }

        public ProEleCourseDataManagerComponent build() {
            // The module is the only source of the clients, so build fails at once instead of
            // failing later in the providers.
            if (eleCourseDataModule == null) {
                throw new IllegalStateException(EleCourseDataModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerProEleCourseDataManagerComponent(this);
        }
    }
}
