/*
 * Reads lecturer data: a paged list optionally filtered by name, the lecturers of one course, and
 * single lecturers by user id or by lecturer id. Most calls use BASE_URL through getResourceUri,
 * but the course lookup goes to SONAR_URL. Paged results are parsed through a TypeReference, and
 * single lecturers through LecturerBean.class.
 */
package com.nd.sdp.elearning.lecturesdk.dao;

import com.fasterxml.jackson.core.type.TypeReference;
import com.nd.sdp.elearning.lecturesdk.LectureApiConfig;
import com.nd.sdp.elearning.lecturesdk.bean.LecturerBean;
import com.nd.sdp.elearning.lecturesdk.bean.PageCommonBean;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.HashMap;
import java.util.Map;

public class LectureDao extends LectureBaseDao<LecturerBean> {
    public LectureDao() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected String getResourceUri() {
        return LectureApiConfig.BASE_URL;
    }

    /**
     * page_no and page_size always appear as placeholders; lecturer_name appears when a name is given.
     * lecturer_name is still put in the map passed to bindArgument.
     */
    public PageCommonBean<LecturerBean> getLectureLit(final int pageNo, final int pageSize, final String name) throws DaoException {
        String url = getResourceUri() + LectureApiConfig.LECTURE_LIST_GET + "?page_no=${page_no}&page_size=${page_size}";
        // Null and empty names both leave the filter off. For example, name "" with page 1 and
        // size 20 gives a URL ending in ?page_no=${page_no}&page_size=${page_size}.
        if (name != null && !name.isEmpty()) {
            url += "&lecturer_name=${lecturer_name}";
        }

        Map<String, Object> map = new HashMap();
        map.put("lecturer_name", name);
        map.put("page_no", pageNo);
        map.put("page_size", pageSize);

        return get(url, map, new TypeReference<PageCommonBean<LecturerBean>>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }
        });
    }

    public PageCommonBean<LecturerBean> getLectureLitByCourseId(final String courseId) throws DaoException {
        // Uses SONAR_URL directly rather than getResourceUri. It fixes online=1, page_no=0 and
        // page_size=100 in the URL, so only the first page of size 100 is requested, and course_id
        // is the only value that comes from the caller.
        String url = LectureApiConfig.SONAR_URL + LectureApiConfig.LECTURE_LIST_GET_COURSE_ID +
                "?" +
                "course_id=${course_id}&online=1&page_no=0&page_size=100";

        Map<String, Object> map = new HashMap();
        map.put("course_id", courseId);

        return get(url, map, new TypeReference<PageCommonBean<LecturerBean>>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }
        });
    }


    public LecturerBean getLectureSimpleByUserId(final String userId) throws DaoException {
        // Nothing is appended to the URL here; user_id is passed only in the map given to
        // bindArgument.
        String url = getResourceUri() + LectureApiConfig.LECTURE_DETAIL_GET_UID;

        Map<String, Object> map = new HashMap();
        map.put("user_id", userId);

        return get(url, map, LecturerBean.class);
    }


    public LecturerBean getLectureById(final String lectureId) throws DaoException {
        String url = getResourceUri() + LectureApiConfig.LECTURE_DETAIL_GET;

        Map<String, Object> map = new HashMap();
        map.put("lecturer_id", lectureId);

        return get(url, map, LecturerBean.class);
    }

}
