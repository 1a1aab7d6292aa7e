/*
 * Abstract base for the course data stores. It hands subclasses the four remote API clients by
 * reading them from the CourseServiceManager enum singleton.
 */
package com.nd.hy.android.lesson.data.store;

import com.nd.hy.android.lesson.data.client.ClientApi;
import com.nd.hy.android.lesson.data.client.ExamApi;
import com.nd.hy.android.lesson.data.client.ProgressApi;
import com.nd.hy.android.lesson.data.client.ServiceApi;
import com.nd.sdp.imapp.fix.Hack;

public abstract class BaseCourseStore<T> implements BaseStore<T> {

    public BaseCourseStore() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Each accessor looks the client up again on every call and never caches it, so subclasses see
     * whatever the singleton holds at that moment.
     */
    protected ClientApi getClientApi() {
        return CourseServiceManager.INSTANCE.getClientApi();
    }

    protected ServiceApi getServiceApi() {
        return CourseServiceManager.INSTANCE.getServiceApi();
    }

    protected ExamApi getExamApi() {
        return CourseServiceManager.INSTANCE.getExamApi();
    }

    protected ProgressApi getProgressApi() {
        return CourseServiceManager.INSTANCE.getProgressApi();
    }
}
