/*
 * Immutable, serializable set of identifiers for the evaluation detail screen. The activity fills
 * it from intent extras, the fragment keeps it in its arguments, and the fragment hands it to the
 * presenter. Values are stored exactly as given, nulls included.
 */
package com.nd.hy.android.lesson.evaluation;

import java.io.Serializable;

/**
 * 考评详情页面打开的考评：课程、课件（及其类型）、课时与知识点。
 */
public class EvaluationDetailConfig implements Serializable {

    private final String mBusinessCourseId;
    private final String mResourceId;
    /**
     * Parsed from the resource_type extra, and 0 when that extra is absent.
     */
    private final int mResourceType;
    private final String mLessonId;
    private final String mKnowledgeId;

    public EvaluationDetailConfig(String businessCourseId, String resourceId, int resourceType, String lessonId,
                                  String knowledgeId) {
        mBusinessCourseId = businessCourseId;
        mResourceId = resourceId;
        mResourceType = resourceType;
        mLessonId = lessonId;
        mKnowledgeId = knowledgeId;
    }

    public String getBusinessCourseId() {
        return mBusinessCourseId;
    }

    public String getResourceId() {
        return mResourceId;
    }

    public int getResourceType() {
        return mResourceType;
    }

    public String getLessonId() {
        return mLessonId;
    }

    public String getKnowledgeId() {
        return mKnowledgeId;
    }
}
