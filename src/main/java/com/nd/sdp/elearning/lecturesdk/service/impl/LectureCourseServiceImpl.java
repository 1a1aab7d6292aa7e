/*
 * Adapts LectureCourseDao to rx. getLectureLit returns a cold Observable built with
 * Observable.create, so no request is made until something subscribes, and each subscription
 * repeats the request. The Observable does no thread switching of its own, so callers that must
 * not block choose a thread with subscribeOn.
 */
package com.nd.sdp.elearning.lecturesdk.service.impl;

import com.nd.sdp.elearning.lecturesdk.bean.CourseBean;
import com.nd.sdp.elearning.lecturesdk.bean.PageCommonBean;
import com.nd.sdp.elearning.lecturesdk.dao.LectureCourseDao;
import com.nd.sdp.elearning.lecturesdk.service.LectureCourseService;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.exception.DaoException;

import rx.Observable;
import rx.Subscriber;

public class LectureCourseServiceImpl implements LectureCourseService{

    public LectureCourseServiceImpl() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public Observable<PageCommonBean<CourseBean>> getLectureLit(final int pageNo, final int pageSize, final String lectureId) {
        return Observable.create(new Observable.OnSubscribe<PageCommonBean<CourseBean>>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super PageCommonBean<CourseBean>> subscriber) {
                // Blocking request on the subscribing thread, with a new DAO for each
                // subscription. Emits one onNext followed by onCompleted, or one onError. Only
                // DaoException reaches onError.
                try {
                    PageCommonBean<CourseBean> pageCommonBean = new LectureCourseDao().getLectureLit(pageNo, pageSize, lectureId);
                    subscriber.onNext(pageCommonBean);
                    subscriber.onCompleted();
                } catch (DaoException e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
