/*
 * App factory component for business courses. onInit stores the context in AppContextUtil, starts
 * DBFlow, resolves the service host and builds the Dagger data component with it. getPage maps
 * page name course to CourseStudyActivity and evaluation to EvaluationDetailActivity.
 */
package com.nd.hy.android.lesson;

import android.content.Context;
import android.text.TextUtils;

import com.nd.hy.android.frame.utils.EleConfigPropertyUtils;
import com.nd.hy.android.hermes.frame.base.AppContextUtil;
import com.nd.hy.android.lesson.course.CourseStudyActivity;
import com.nd.hy.android.lesson.data.depend.DaggerProEleCourseDataManagerComponent;
import com.nd.hy.android.lesson.data.depend.EleCourseDataManagerComponent;
import com.nd.hy.android.lesson.data.depend.EleCourseDataModule;
import com.nd.hy.android.lesson.evaluation.EvaluationDetailActivity;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * 业务课程组件（elearning-businesscourse）：页面 course?course_id=（课程的练习目录与知识点）、
 * evaluation?course_id&resource_id&resource_type&lesson_id&knowledge_id（考评详情）。
 */
public class ELessonComponent extends ComponentBase {

    private static final String DEFAULT_HOST = "http://elearning-businesscourse-api.edu.service.example";

    @Override
    public void onInit() {
        // This runs before the other steps, so anything they call through AppContextUtil already
        // sees this context.
        AppContextUtil.init(getContext());
        // DBFlow is set up with default settings before the data component is built.
        FlowManager.init(new FlowConfig.Builder(getContext()).build());
        // Looks up the "host" key of channel businesscourse, first in this component's service
        // config and then in its component properties.
        String host = EleConfigPropertyUtils.getServerHost(getId(), "businesscourse", "host");
        EleCourseDataManagerComponent.Instance.init(DaggerProEleCourseDataManagerComponent.builder()
                .eleCourseDataModule(new EleCourseDataModule(TextUtils.isEmpty(host) ? DEFAULT_HOST : host))
                .build());
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        if ("course".equals(pageUri.getPageName())) {
            return new PageWrapper(CourseStudyActivity.class.getName(), pageUri);
        } else if ("evaluation".equals(pageUri.getPageName())) {
            return new PageWrapper(EvaluationDetailActivity.class.getName(), pageUri);
        }
        // Any other page name gives null, so this component handles only those two pages.
        return null;
    }
}
