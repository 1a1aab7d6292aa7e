/*
 * Request holder for one evaluation: get captures the course, resource, lesson and knowledge ids,
 * and network passes them to ClientApi.getEvaluation. Nothing is cached, so each subscription to
 * the returned observable requests the evaluation again.
 */
package com.nd.hy.android.lesson.data.store;

import com.nd.hy.android.lesson.data.model.Evaluation;

import rx.Observable;

/**
 * 课程中一个考评的内容。
 */
public class EvaluationStore {

    private final String mCourseId;
    private final String mResourceId;
    private final String mLessonId;
    private final String mKnowledgeId;

    private EvaluationStore(String courseId, String resourceId, String lessonId, String knowledgeId) {
        mCourseId = courseId;
        mResourceId = resourceId;
        mLessonId = lessonId;
        mKnowledgeId = knowledgeId;
    }

    public static EvaluationStore get(String courseId, String resourceId, String lessonId, String knowledgeId) {
        return new EvaluationStore(courseId, resourceId, lessonId, knowledgeId);
    }

    public Observable<Evaluation> network() {
        // Null lesson or knowledge ids are left out of the query by Retrofit.
        return CourseServiceManager.INSTANCE.getClientApi().getEvaluation(mCourseId, mResourceId, mLessonId, mKnowledgeId);
    }
}
