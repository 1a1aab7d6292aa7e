/*
 * Wraps each LectureDao query in a cold rx Observable, one per LectureService method.
 * Observable.create defers the blocking DAO call until subscription, and every subscription builds
 * a new LectureDao and performs the request again. Each Observable either emits one value followed
 * by onCompleted, or calls onError with the DaoException.
 */
package com.nd.sdp.elearning.lecturesdk.service.impl;

import com.nd.sdp.elearning.lecturesdk.bean.LecturerBean;
import com.nd.sdp.elearning.lecturesdk.bean.PageCommonBean;
import com.nd.sdp.elearning.lecturesdk.dao.LectureDao;
import com.nd.sdp.elearning.lecturesdk.service.LectureService;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.exception.DaoException;

import rx.Observable;
import rx.Subscriber;

public class LectureServiceImpl implements LectureService {
    public LectureServiceImpl() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public Observable<PageCommonBean<LecturerBean>> getLectureLit(final int pageNo, final int pageSize, final String name) {
        return Observable.create(new Observable.OnSubscribe<PageCommonBean<LecturerBean>>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super PageCommonBean<LecturerBean>> subscriber) {
                // Runs on the subscribing thread. Emits one onNext followed by onCompleted, or one
                // onError. Only DaoException is routed to onError.
                try {
                    // A fresh LectureDao per subscription means concurrent subscribers never share
                    // a DAO instance.
                    PageCommonBean<LecturerBean> pageCommonBean = new LectureDao().getLectureLit(pageNo, pageSize, name);
                    subscriber.onNext(pageCommonBean);
                    subscriber.onCompleted();
                } catch (DaoException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<PageCommonBean<LecturerBean>> getLectureLitByCourseId(final String courseId) {
        return Observable.create(new Observable.OnSubscribe<PageCommonBean<LecturerBean>>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super PageCommonBean<LecturerBean>> subscriber) {
                try {
                    // Same contract as getLectureLit: a single onNext followed by onCompleted, or
                    // onError.
                    PageCommonBean<LecturerBean> pageCommonBean = new LectureDao().getLectureLitByCourseId(courseId);
                    subscriber.onNext(pageCommonBean);
                    subscriber.onCompleted();
                } catch (DaoException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<LecturerBean> getLectureSimpleByUserId(final String userId) {
        return Observable.create(new Observable.OnSubscribe<LecturerBean>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super LecturerBean> subscriber) {
                try {
                    // If the DAO throws DaoException, neither onNext nor onCompleted is called and
                    // onError receives the exception.
                    LecturerBean lecturerBean = new LectureDao().getLectureSimpleByUserId(userId);
                    subscriber.onNext(lecturerBean);
                    subscriber.onCompleted();
                } catch (DaoException e) {
                    subscriber.onError(e);
                }
            }
        });
    }


    @Override
    public Observable<LecturerBean> getLectureById(final String lectureId) {
        return Observable.create(new Observable.OnSubscribe<LecturerBean>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super LecturerBean> subscriber) {
                try {
                    LecturerBean lecturerBean = new LectureDao().getLectureById(lectureId);
                    subscriber.onNext(lecturerBean);
                    subscriber.onCompleted();
                } catch (DaoException e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
