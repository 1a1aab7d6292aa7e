/*
 * Builds a one-shot request that creates an exam answering session. The exam id and paper id are
 * captured at construction. network() sends the paper id in a body map, with the exam id as the
 * key, and returns the session as an Observable.
 */
package com.nd.hy.android.lesson.data.store;

import com.nd.hy.android.lesson.data.model.UserExamSession;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 开始考评的一次作答。
 */
public class UserExamSessionStore {

    private final String mExamId;
    private final String mPaperId;

    private UserExamSessionStore(String examId, String paperId) {
        mExamId = examId;
        mPaperId = paperId;
    }

    /**
     * A new store is built on every call, and nothing is cached between calls.
     */
    public static UserExamSessionStore get(String examId, String paperId) {
        return new UserExamSessionStore(examId, paperId);
    }

    public Observable<UserExamSession> network() {
        Map<String, String> body = new HashMap<String, String>();
        body.put("paper_id", mPaperId);
        return CourseServiceManager.INSTANCE.getExamApi().createUserExamSession(mExamId, body);
    }
}
