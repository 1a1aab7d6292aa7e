/*
 * Process-wide holder for the four API clients used by the course stores. The single instance is
 * built when the enum class is first initialized. Its constructor asks
 * EleCourseDataManagerComponent to fill the injected fields, so that component must be obtainable
 * before INSTANCE is first touched.
 */
package com.nd.hy.android.lesson.data.store;

import com.nd.hy.android.lesson.data.client.ClientApi;
import com.nd.hy.android.lesson.data.client.ExamApi;
import com.nd.hy.android.lesson.data.client.ProgressApi;
import com.nd.hy.android.lesson.data.client.ServiceApi;
import com.nd.hy.android.lesson.data.depend.EleCourseDataManagerComponent;
import com.nd.sdp.imapp.fix.Hack;

import javax.inject.Inject;

public enum CourseServiceManager {

    INSTANCE;

    /**
     * Package-private so that the members injector in this package can assign it directly.
     */
    @Inject
    ClientApi mClientApi;

    @Inject
    ServiceApi mServiceApi;

    @Inject
    ExamApi mExamApi;

    @Inject
    ProgressApi mProgressApi;

    CourseServiceManager() {
        EleCourseDataManagerComponent.Instance.get().inject(this);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public ClientApi getClientApi() {
        return mClientApi;
    }

    public ServiceApi getServiceApi() {
        return mServiceApi;
    }

    public ExamApi getExamApi() {
        return mExamApi;
    }

    public ProgressApi getProgressApi() {
        return mProgressApi;
    }
}
