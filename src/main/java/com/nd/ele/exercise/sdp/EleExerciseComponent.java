/*
 * Connects the exercise feature to the AppFactory component framework. onInit registers a deferred
 * readiness observable under ELE_EXERCISE. When something subscribes, it runs init on an io thread
 * and emits true on the main thread. init reads the exercise gateway and API hosts from
 * configuration and passes them to EleExerciseConfig. goPage turns a page URI into an activity
 * launch chosen by page name, getPage returns a wrapper only for the main page, and a static flag
 * keeps init to one run per process.
 */
package com.nd.ele.exercise.sdp;

import android.content.Context;

import com.nd.ele.android.view.base.lazy.LazyInitManager;
import com.nd.ele.exercise.config.EleExerciseConfig;
import com.nd.ele.exercise.model.RequestResultParam;
import com.nd.ele.exercise.model.SmartResultParam;
import com.nd.ele.exercise.view.ExerciseActivity;
import com.nd.ele.exercise.view.ExerciseReportActivity;
import com.nd.ele.exercise.view.ExerciseResultActivity;
import com.nd.ele.exercise.view.MainActivity;
import com.nd.hy.android.frame.utils.EleConfigPropertyUtils;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

import static com.nd.ele.exercise.config.Constants.COURSE_ID;
import static com.nd.ele.exercise.config.Constants.COURSE_TITLE;
import static com.nd.ele.exercise.config.Constants.ELE_EXERCISE;
import static com.nd.ele.exercise.config.Constants.INDEX;
import static com.nd.ele.exercise.config.Constants.LATEST_TIME;
import static com.nd.ele.exercise.config.Constants.MAIN;
import static com.nd.ele.exercise.config.Constants.RESULT;
import static com.nd.ele.exercise.config.Constants.SESSION_ID;
import static com.nd.ele.exercise.config.Constants.SMART_RESULT;
import static com.nd.ele.exercise.config.Constants.TAG_TYPE;
import static com.nd.ele.exercise.config.Constants.TAG_VALUE;

public class EleExerciseComponent extends ComponentBase {
    private static final String TAG = EleExerciseComponent.class.getSimpleName();
    /**
     * Static, so it is shared across instances and set before the host lookups. A later call
     * returns at once even if the first run threw partway through.
     */
    private static boolean hasInited = false;

    @Override
    public void onInit() {
        // Only registers the observable; because ready() defers its work, nothing is initialised
        // until a subscriber appears.
        LazyInitManager.putReadyObservable(ELE_EXERCISE, ready());
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
        // A Java switch on a null String throws a NullPointerException, and an unrecognised page
        // name opens nothing.
        String simPleParamName = pageUri.getPageName();
        switch (simPleParamName) {
            case INDEX:
                // Parameters are read with URL decoding, undoing any encoding in the incoming URI.
                String courseId = pageUri.getParamHaveURLDecoder(COURSE_ID);
                String title = pageUri.getParamHaveURLDecoder(COURSE_TITLE);
                ExerciseActivity.startActivity(context, courseId, title);
                break;
            case RESULT:
                String sessionId = pageUri.getParamHaveURLDecoder(SESSION_ID);
                String latestTime = pageUri.getParamHaveURLDecoder(LATEST_TIME);
                String course_id = pageUri.getParamHaveURLDecoder(COURSE_ID);
                String tag_type = pageUri.getParamHaveURLDecoder(TAG_TYPE);
                String tag_value = pageUri.getParamHaveURLDecoder(TAG_VALUE);
                // Constructor order is session, latest time, course, tag type, tag value, the same
                // order as the CMP_EXERCISE_RESULT query.
                RequestResultParam param = new RequestResultParam(sessionId, latestTime, course_id, tag_type, tag_value);
                ExerciseResultActivity.startActivity(context, param);
                break;
            case SMART_RESULT:
                String course_Id = pageUri.getParamHaveURLDecoder(COURSE_ID);
                String session_Id = pageUri.getParamHaveURLDecoder(SESSION_ID);
                String latest_Time = pageUri.getParamHaveURLDecoder(LATEST_TIME);
                // SmartResultParam takes the course id first, unlike the URI order of session,
                // latest time, course.
                SmartResultParam smartResultParam = new SmartResultParam(course_Id, session_Id, latest_Time);
                ExerciseReportActivity.startActivity(context, smartResultParam);
                break;
        }
    }

    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener iCallBackListener) {

    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        // Only the "main" page is served as an embeddable page; every other name gets null.
        if (pageUri.getPageName().equals(MAIN)) {
            PageWrapper pageWrapper = new PageWrapper(MainActivity.class.getName(), pageUri);
            return pageWrapper;
        }
        return null;
    }

    public static Observable<Boolean> ready() {
        // defer runs init at subscription time, once per subscription rather than when ready() is
        // called. The static flag makes repeat runs cheap no-ops.
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                init();
                return Observable.just(true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Public, so callers can initialise synchronously on their own thread without the observable.
     */
    public static void init() {
        if (!hasInited) {
            hasInited = true;
            String gateway = EleConfigPropertyUtils.getServerHost("exercise_gateway", "host");
            String api = EleConfigPropertyUtils.getServerHost("exercise_api", "host");
            EleExerciseConfig.init(gateway, api);
        }
    }
}
