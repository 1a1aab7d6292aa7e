/*
 * Connects the lecturer feature to the app framework. Init reads two service addresses from the
 * config center and passes them to the SDK manager, and repeats this when the app language
 * changes. It answers one registered event by building or filling a LecturersView for a course,
 * and it maps page names to the list and detail activities. afterInit registers reInit and the
 * view-building method as this component's handlers; receiveEvent sends the view method to
 * onGetLecturesViewEvent and passes every other event to the base class.
 */
package com.nd.sdp.elearning.lecture;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.nd.sdp.elearning.lecture.event.EventConstant;
import com.nd.sdp.elearning.lecture.event.EventManager;
import com.nd.sdp.elearning.lecture.view.activity.LectureDetailActivity;
import com.nd.sdp.elearning.lecture.view.activity.LectureListActivity;
import com.nd.sdp.elearning.lecture.view.customview.LecturersView;
import com.nd.sdp.elearning.lecturesdk.LectureSdkManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.smartcan.appfactory.Config.IConfigManager;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.smartcan.commons.util.logger.Logger;

import java.util.Map;

/**
 * 文件描述：讲师组件的入口类
 * <p>
 */
public class LectureComponent extends ComponentBase {
    private static final String TAG = "LectureComponent";
    //获取当前课程的讲师列表时需提供此参数。
    public static final String EVENT_PARAM_COURSE_ID = "courseId";
    //获取讲师列表数
    public static final String EVENT_PARAM_LECTURERS_COUNT = "lecturersCount";
    //获取讲师列表View
    public static final String EVENT_PARAM_LECTURERS_VIEW = "lecturersView";
    //课程名称
    public static final String EVENT_PARAM_COURSE_NAME = "courseName";

    //判断是否一级页面标记key
    public static final String IS_FIRST_GRADE_PAGE = "is_first_grade_page";
    //获取课程的老师列表 消息事件定义
    public static final String HANDLER_GET_LECTURER_LIST_VIEW_EVENT = "onGetLectureListView";

    /**
     * Handler name registered for HANDLER_GET_LECTURER_LIST_VIEW_EVENT. receiveEvent matches
     * incoming names against this value, not against the event name.
     */
    public static final String HANDLER_GET_LECTURER_LIST_VIEW_METHOD = "onGetLectureListViewMethod";

    /**
     * getPage resolves only PAGE_LECTURE_LIST; goPage handles both page names.
     */
    private static final String PAGE_LECTURE_LIST = "lectureTestPage";
    private static final String PAGE_LECTURE_DETAIL = "lectureHomepage";

    /**
     * Registers two handlers under this component's id. The language-change handler string
     * "reInit" equals the name of the public reInit method below. The time taken is logged in
     * milliseconds.
     */
    @Override
    public void afterInit() {
        super.afterInit();
        long start = System.currentTimeMillis();
        //监听语言改变回调
        AppFactory.instance()
                .registerEvent(getContext(), "event_app_language_changed", getId(), "reInit", true);
        //监听获取讲师列表视图回调
        AppFactory.instance()
                .registerEvent(getContext(), HANDLER_GET_LECTURER_LIST_VIEW_EVENT, getId(), HANDLER_GET_LECTURER_LIST_VIEW_METHOD, true);
        long end = System.currentTimeMillis();
        Logger.i(TAG, "afterInit消耗时间为："+ (end-start) +"毫秒");
    }

    /**
     * A null context or empty name goes straight to the base class. The view method is handled
     * here only when a table is supplied; with a null table it also falls through to the base
     * class.
     */
    @Override
    protected MapScriptable receiveEvent(Context context, String eventName, MapScriptable table) {
        Logger.d(TAG, "receiveEvent: methodName:" + eventName);
        if (context == null || TextUtils.isEmpty(eventName)) {
            return super.receiveEvent(context, eventName, table);
        }
        if (HANDLER_GET_LECTURER_LIST_VIEW_METHOD.equals(eventName) && table != null) {
            table = onGetLecturesViewEvent(context, table);
        } else {
            table = super.receiveEvent(context, eventName, table);
        }

        return table;
    }

    /**
     * 获取课程老师方法具体执行
     */
    private MapScriptable onGetLecturesViewEvent(Context context, MapScriptable table) {
        // A missing courseId returns the input table unchanged. The casts require courseId and
        // courseName to be Strings and a supplied view to be a LecturersView, or a
        // ClassCastException is thrown.
        Object courseId = table.get(EVENT_PARAM_COURSE_ID);
        if (courseId != null) {
            Object lecturersCount = table.get(EVENT_PARAM_LECTURERS_COUNT);
            View lecturersView = (View) table.get(EVENT_PARAM_LECTURERS_VIEW);
            String courseIdStr = (String) courseId;
            // The default is 3 lecturers. A count of "5" or Integer 5 (read through toString)
            // gives 5, while an unparsable value such as "abc" is swallowed and keeps 3.
            int lecturersCountInt = 3;
            if (lecturersCount != null) {
                try {
                    lecturersCountInt = Integer.parseInt(lecturersCount.toString());
                } catch (Exception e) {
                }
            }

            // A view the caller passes in is reused and refilled; otherwise a new view is created
            // for this context.
            LecturersView localLecturersView;
            if (lecturersView == null) {
                localLecturersView = new LecturersView(context);
            } else {
                localLecturersView = (LecturersView) lecturersView;
            }
            String courseName = (String) table.get(EVENT_PARAM_COURSE_NAME);
            localLecturersView.setCourseIdAndCount(courseIdStr, lecturersCountInt, courseName);

            // The returned table is new and holds only the view under EVENT_PARAM_LECTURERS_VIEW;
            // other input entries are not carried over.
            MapScriptable result = new MapScriptable();
            result.put(EVENT_PARAM_LECTURERS_VIEW, localLecturersView);
            return result;
        }
        return table;
    }

    @Override
    public void onInit() {
        // Configures the SDK at init and logs the time taken.
        long start = System.currentTimeMillis();
        setDataFromFactory();
        long end = System.currentTimeMillis();
        Logger.i(TAG, "onInit消耗时间为："+ (end-start) +"毫秒");
    }

    /**
     * 数据初始化
     */
    public MapScriptable reInit(Context context, MapScriptable table) {
        // Re-reads the config so the SDK is set up again with the current addresses; the table is
        // returned untouched.
        setDataFromFactory();
        return table;
    }

    /**
     * Both keys are looked up under this component's id, and each falls back to its own default.
     */
    private void setDataFromFactory() {
        // Without a configured URL (no bean or property for the key) the default host is used.
        String url = getServerUrl(getId(), LectureConstants.HOST_KEY);
        String sonarUrl = getServerUrl(getId(), LectureConstants.SONAR_HOST_KEY);
        LectureSdkManager.INSTANCE.initSdk(url == null ? LectureConstants.DEFAULT_HOST : url,
                sonarUrl == null ? LectureConstants.DEFAULT_SONAR_HOST : sonarUrl);
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Only the list page resolves; any other name returns null. The first-grade flag is stored
     * with its own key string as the value.
     */
    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        PageWrapper wrapper = null;
        String pageName = pageUri.getPageName();
        if(pageName.equals(PAGE_LECTURE_LIST)){
            wrapper = new PageWrapper(LectureListActivity.class.getName(), pageUri);
        }
        if (wrapper != null) {
            wrapper.setParam(IS_FIRST_GRADE_PAGE, IS_FIRST_GRADE_PAGE);
        }
        return wrapper;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity. The
     * detail page sends its analytics event first, then passes the lectureId page parameter as an
     * extra; a missing parameter gives a null extra. Other page names do nothing.
     */
    @Override
    public void goPage(Context context, PageUri pageUri) {
        String pageName = pageUri.getPageName();
        Map<String, String> params = pageUri.getParam();
        if(pageName.equals(PAGE_LECTURE_LIST)){
            Intent intent = new Intent(context, LectureListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (pageName.equals(PAGE_LECTURE_DETAIL)){
            //讲师详情页面
            EventManager.INSTANCE.sendCustomEvent(context, EventConstant.EVENT_ID_LECTURE_DETAIL);
            Intent intent = new Intent(context, LectureDetailActivity.class);
            intent.putExtra(LectureConstants.INTENT_LECTURE_ID, params.get(LectureConstants.INTENT_LECTURE_ID));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void goPageForResult(final PageUri pageUri, final ICallBackListener backListener) {

    }

    /**
     * Returns null for an empty id or key, a missing config manager, or a missing service bean. A
     * found value gets a trailing slash if it lacks one, so "x/api" becomes "x/api/", the same
     * form as the default hosts.
     */
    public String getServerUrl(String id, String key) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(key)) {
            return null;
        }

        IConfigManager configManager = AppFactory.instance().getConfigManager();
        String url = null;
        if (configManager != null) {
            IConfigBean configBean = configManager.getServiceBean(id);
            if (configBean != null) {
                url = configBean.getProperty(key, null);
                if (!TextUtils.isEmpty(url) && !url.endsWith("/")) {
                    url += "/";
                }
            }
        }
        return url;
    }
}
