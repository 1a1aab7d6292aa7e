/*
 * Rx contract for lecturer lookups: a paged list, the lecturers of a course, and single lecturers
 * by user id or lecturer id, each result wrapped in an Observable.
 */
package com.nd.sdp.elearning.lecturesdk.service;

import com.nd.sdp.elearning.lecturesdk.bean.LecturerBean;
import com.nd.sdp.elearning.lecturesdk.bean.PageCommonBean;

import rx.Observable;

public interface LectureService {
    Observable<PageCommonBean<LecturerBean>> getLectureLit(final int pageNo, final int pageSize, final String lectureId);

    Observable<PageCommonBean<LecturerBean>> getLectureLitByCourseId(final String courseId);
    Observable<LecturerBean> getLectureSimpleByUserId(final String userId);
    Observable<LecturerBean> getLectureById(final String lectureId);
}
