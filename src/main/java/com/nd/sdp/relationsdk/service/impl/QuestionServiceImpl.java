/*
 * Maps each question operation onto one RelationRest.call inside a Callable passed to
 * RelationRest.observe. judge and valid address another user by uid, while getQuestion and
 * setQuestion use the bare "question" path for my own question.
 */
package com.nd.sdp.relationsdk.service.impl;

import com.nd.sdp.relationsdk.bean.Question;
import com.nd.sdp.relationsdk.service.QuestionService;

import java.util.Collections;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * 建立关系前的问题：question（我的问题），users/{uid}/question/judge、users/{uid}/question/valid。
 */
public class QuestionServiceImpl implements QuestionService {

    @Override
    public Observable<Question> judgeCreateRelation(final long uid) {
        // uid is a final parameter so that the Callable can build the path when it runs.
        return RelationRest.observe(new Callable<Question>() {
            @Override
            public Question call() throws Exception {
                // A GET with no body; the returned Question's enabled flag says whether an answer
                // is needed.
                return RelationRest.call(RelationRest.GET, "users/" + uid + "/question/judge", null, Question.class);
            }
        });
    }

    @Override
    public Observable<Question> valid(final long uid, final String answer) {
        return RelationRest.observe(new Callable<Question>() {
            @Override
            public Question call() throws Exception {
                // Sends {"answer": answer}; a null answer goes into the map as it is.
                return RelationRest.call(RelationRest.POST, "users/" + uid + "/question/valid",
                        Collections.singletonMap("answer", answer), Question.class);
            }
        });
    }

    @Override
    public Observable<Question> setQuestion(final Question question) {
        return RelationRest.observe(new Callable<Question>() {
            @Override
            public Question call() throws Exception {
                // Sends the whole Question, answer and flags included, as the PUT body.
                return RelationRest.call(RelationRest.PUT, "question", question, Question.class);
            }
        });
    }

    @Override
    public Observable<Question> getQuestion() {
        return RelationRest.observe(new Callable<Question>() {
            @Override
            public Question call() throws Exception {
                return RelationRest.call(RelationRest.GET, "question", null, Question.class);
            }
        });
    }
}
