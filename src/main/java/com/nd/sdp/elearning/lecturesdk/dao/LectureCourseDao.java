/*
 * Fetches one page of a lecturer's courses from the service at SONAR_URL, returning a
 * PageCommonBean of CourseBean through the inherited TypeReference get.
 */
package com.nd.sdp.elearning.lecturesdk.dao;

import com.fasterxml.jackson.core.type.TypeReference;
import com.nd.sdp.elearning.lecturesdk.LectureApiConfig;
import com.nd.sdp.elearning.lecturesdk.bean.CourseBean;
import com.nd.sdp.elearning.lecturesdk.bean.PageCommonBean;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.HashMap;
import java.util.Map;

public class LectureCourseDao extends LectureBaseDao<CourseBean> {
    public LectureCourseDao() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected String getResourceUri() {
        return LectureApiConfig.SONAR_URL;
    }

    public PageCommonBean<CourseBean> getLectureLit(final int pageNo, final int pageSize, final String lectureId) throws
            DaoException {
        // The three ${...} placeholders in the query use the same names as the keys put in the map
        // that is passed to bindArgument.
        String url = getResourceUri() + LectureApiConfig.LECTURE_COURSE_LIST_GET +
                "?page_no=${page_no}&page_size=${page_size}&lecturer_id=${lecturer_id}";

        Map<String, Object> map = new HashMap();
        map.put("lecturer_id", lectureId);
        map.put("page_no", pageNo);
        map.put("page_size", pageSize);

        // The anonymous TypeReference subclass keeps the full generic type
        // PageCommonBean<CourseBean> at runtime, which erasure would otherwise lose, so Jackson
        // can build the course elements.
        return get(url, map, new TypeReference<PageCommonBean<CourseBean>>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }
        });
    }

}
