package com.nd.ele.android.exp.core.data.state.answer.controller;

import com.nd.ele.android.exp.core.common.utils.MacUtils;
import com.nd.ele.android.exp.core.data.inject.ExpDataLayerHelper;
import com.nd.ele.android.exp.core.data.manager.ExpSubmitAnswerManager;
import com.nd.ele.android.exp.core.player.paper.ExpCoreConfig;
import com.nd.ele.android.exp.data.model.UserAnswerBody;
import com.nd.ele.android.exp.data.model.UserAnswerInfo;
import com.nd.hy.android.commons.data.ObjectMapperUtils;
import com.nd.hy.android.problem.core.theatre.ProblemContext;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;

import retrofit.mime.TypedByteArray;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;

/**
 * Sends the session's answers to the answer service, signed with the user's MAC key, one submit at
 * a time: whoever sends marks it with startSubmit and ends it with forbidSubmit, and a listener set
 * meanwhile hears when it ends.
 */
public class AnswerController {

    private boolean mSubmitting;
    private SubmitListener mSubmitListener;

    public interface SubmitListener {
        void onFinish();
    }

    public synchronized boolean isSubmitting() {
        return mSubmitting;
    }

    /**
     * @param listener told once, when the running submit ends
     */
    public synchronized void setSubmitListener(SubmitListener listener) {
        mSubmitListener = listener;
    }

    public synchronized void startSubmit() {
        mSubmitting = true;
    }

    public void forbidSubmit() {
        SubmitListener listener;
        synchronized (this) {
            mSubmitting = false;
            listener = mSubmitListener;
            mSubmitListener = null;
        }
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * @return sends the given answers when leaving; null when there are none
     */
    public Observable<List<UserAnswerInfo>> exitSubmit(ProblemContext problemContext, ExpCoreConfig expCoreConfig,
                                                       List<UserAnswerBody> userAnswerBodyList) {
        if (userAnswerBodyList == null || userAnswerBodyList.isEmpty()) {
            return null;
        }
        return submit(problemContext, expCoreConfig.getSessionId(), userAnswerBodyList);
    }

    /**
     * @return sends the answers changed since their last submit; emits an empty list when there are
     * none
     */
    public Observable<List<UserAnswerInfo>> submitChanged(ProblemContext problemContext, String sessionId) {
        List<UserAnswerBody> bodies = ExpSubmitAnswerManager.getNeedSubmittedAnswerInfoList(problemContext);
        if (bodies.isEmpty()) {
            return Observable.just(Collections.<UserAnswerInfo>emptyList());
        }
        return submit(problemContext, sessionId, bodies);
    }

    private Observable<List<UserAnswerInfo>> submit(final ProblemContext problemContext, final String sessionId,
                                                    final List<UserAnswerBody> bodies) {
        final long sentAt = System.currentTimeMillis();
        return Observable.defer(new Func0<Observable<List<UserAnswerInfo>>>() {
            @Override
            public Observable<List<UserAnswerInfo>> call() {
                String json;
                try {
                    json = ObjectMapperUtils.getMapperInstance().writeValueAsString(bodies);
                } catch (Exception e) {
                    return Observable.error(e);
                }
                // the body goes out as the very bytes that were signed
                TypedByteArray body = new TypedByteArray("application/json; charset=UTF-8",
                        json.getBytes(Charset.forName("UTF-8")));
                return ExpDataLayerHelper.INSTANCE.getDataLayer().getAnswerService()
                        .submitAnswers(sessionId, MacUtils.getUserAnswerMacBody(json), body);
            }
        }).doOnNext(new Action1<List<UserAnswerInfo>>() {
            @Override
            public void call(List<UserAnswerInfo> userAnswerInfos) {
                ExpSubmitAnswerManager.markSubmitted(problemContext, bodies, sentAt);
            }
        });
    }
}
