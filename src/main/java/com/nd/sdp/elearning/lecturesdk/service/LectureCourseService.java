/*
 * Asynchronous contract for listing a lecturer's courses page by page, each result delivered as an
 * rx Observable.
 */
package com.nd.sdp.elearning.lecturesdk.service;

import com.nd.sdp.elearning.lecturesdk.bean.CourseBean;
import com.nd.sdp.elearning.lecturesdk.bean.PageCommonBean;

import rx.Observable;

public interface LectureCourseService {
    Observable<PageCommonBean<CourseBean>> getLectureLit(final int pageNo, final int pageSize, final String lectureId);
}
