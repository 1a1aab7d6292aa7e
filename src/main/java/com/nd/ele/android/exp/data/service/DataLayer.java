/*
 * Builds one Retrofit 1 client per backend host and hands out four RxJava service interfaces:
 * online exam gateway, exams, answers and marks. The Builder collects four host strings and one
 * optional ErrorHandler that all four clients share. build() runs the private constructor, which
 * creates every client at once through create(). Each interface method maps one REST call to an
 * Observable. The exception is getServerTime, which returns a plain long and so blocks the calling
 * thread.
 */
package com.nd.ele.android.exp.data.service;

import com.nd.ele.android.exp.data.common.ServerHostClient;
import com.nd.ele.android.exp.data.model.ActionRules;
import com.nd.ele.android.exp.data.model.ContinuePrepare;
import com.nd.ele.android.exp.data.model.ExamPaperStrategy;
import com.nd.ele.android.exp.data.model.PagerContainer;
import com.nd.ele.android.exp.data.model.Paper;
import com.nd.ele.android.exp.data.model.Prepare;
import com.nd.ele.android.exp.data.model.Question;
import com.nd.ele.android.exp.data.model.UserAnswerInfo;
import com.nd.ele.android.exp.data.model.UserExamSession;
import com.nd.ele.android.exp.data.model.UserPaperAnswer;
import com.nd.ele.android.exp.data.model.UserQuestionMark;
import com.nd.ele.android.exp.data.model.period.OnlineExamDetail;
import com.nd.ele.android.exp.data.model.period.PeriodicResultAndExam;

import java.util.List;

import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.EncodedQuery;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedInput;
import rx.Observable;

/**
 * The exam player's services, one client a host.
 */
public class DataLayer {

    /**
     * The four service fields are set once in the constructor and never replaced. Each host should
     * therefore be set on the Builder before build(). What a null host leads to is up to
     * ServerHostClient.
     */
    private final OnlineExamGatewayService mOnlineExamGatewayService;
    private final ExamService mExamService;
    private final AnswerService mAnswerService;
    private final MarkService mMarkService;

    private DataLayer(Builder builder) {
        // One handler is given to every client, so a failed call turns into the same kind of error
        // on all four hosts.
        mOnlineExamGatewayService = create(builder.mOnlineExamGatewayHost, builder.mErrorHandler, OnlineExamGatewayService.class);
        mExamService = create(builder.mExamHost, builder.mErrorHandler, ExamService.class);
        mAnswerService = create(builder.mAnswerHost, builder.mErrorHandler, AnswerService.class);
        mMarkService = create(builder.mMarkHost, builder.mErrorHandler, MarkService.class);
    }

    /**
     * Starts from ServerHostClient's builder for the host. It sets the error handler only when one
     * was given, so a null leaves that builder's default in place. It then builds the adapter and
     * asks it for a proxy of the service interface.
     */
    private static <T> T create(String host, ErrorHandler errorHandler, Class<T> service) {
        RestAdapter.Builder builder = ServerHostClient.builder(host);
        if (errorHandler != null) {
            builder.setErrorHandler(errorHandler);
        }
        return builder.build().create(service);
    }

    public OnlineExamGatewayService getOnlineExamGatewayService() {
        return mOnlineExamGatewayService;
    }

    public ExamService getExamService() {
        return mExamService;
    }

    public AnswerService getAnswerService() {
        return mAnswerService;
    }

    public MarkService getMarkService() {
        return mMarkService;
    }

    /**
     * The online exam gateway: access rules, the prepare screen's detail, prepared papers and
     * results.
     */
    public interface OnlineExamGatewayService {

        /**
         * The action is passed as a plain query value. When the reply's result flag is false, its
         * Action says what to do instead.
         */
        @GET("/v1/online_exams/{online_exam_id}/action_rules")
        Observable<ActionRules> actionRules(@Path("online_exam_id") String onlineExamId, @Query("action") String action);

        /**
         * The user status in this reply decides between a new session and a continued one, through
         * isNormal and isContinue.
         */
        @GET("/v1/online_exams/{online_exam_id}/detail")
        Observable<OnlineExamDetail> getOnlineExamDetail(@Path("online_exam_id") String onlineExamId);

        /**
         * @return the user's sessions of the exam, oldest first
         */
        @GET("/v1/online_exams/{online_exam_id}/user_exam_sessions")
        Observable<List<UserExamSession>> getUserExamSessions(@Path("online_exam_id") String onlineExamId);

        /**
         * Keyed by a sitting id, a PeriodicExamSession id. The two calls below take a user session
         * id instead.
         */
        @GET("/v1/periodic_exam_sessions/{session_id}/prepare")
        Observable<Prepare> getPrepare(@Path("session_id") String periodicExamSessionId);

        /**
         * The counterpart of getPrepare for a session already under way. It returns the same paper
         * shape.
         */
        @GET("/v1/user_exam_sessions/{session_id}/continue_prepare")
        Observable<ContinuePrepare> getContinuePrepare(@Path("session_id") String userExamSessionId);

        /**
         * A null time leaves the query parameter out, because Retrofit 1 drops null query values.
         * ExamPlayerComponent's parser yields null for missing or non-numeric input.
         */
        @GET("/v1/user_exam_sessions/{session_id}/result_and_exam")
        Observable<PeriodicResultAndExam> getResultAndExam(@Path("session_id") String userExamSessionId,
                                                           @Query("user_latest_answer_time") Long userLatestAnswerTime);
    }

    /**
     * The exam API: sessions, papers, questions and hand-in.
     */
    public interface ExamService {

        /**
         * Posts with no body. The overload below posts an ExamPaperStrategy to the same path.
         */
        @POST("/v1/exams/{exam_id}/user_exam_sessions")
        Observable<UserExamSession> createUserExamSession(@Path("exam_id") String examId);

        /**
         * For example, new ExamPaperStrategy(0, paperId) asks for that exact paper, since strategy
         * 0 means the given paper.
         */
        @POST("/v1/exams/{exam_id}/user_exam_sessions")
        Observable<UserExamSession> createUserExamSession(@Path("exam_id") String examId, @Body ExamPaperStrategy strategy);

        /**
         * Reads the session again with its current status and result fields.
         */
        @GET("/v1/user_exam_sessions/{session_id}")
        Observable<UserExamSession> getUserExamSession(@Path("session_id") String sessionId);

        /**
         * The parts carry only question ids and scores. The question bodies come from
         * getQuestions.
         */
        @GET("/v1/papers/{paper_id}")
        Observable<Paper> getPaper(@Path("paper_id") String paperId);

        /**
         * @param questionIds ids joined with commas
         */
        @GET("/v1/questions")
        Observable<List<Question>> getQuestions(@Query("ids") String questionIds);

        @POST("/v1/user_exam_sessions/{session_id}/submit")
        Observable<UserExamSession> submitUserExamSession(@Path("session_id") String sessionId);
    }

    /**
     * The answer API: the server clock and the session's answer sheet.
     */
    public interface AnswerService {

        /**
         * @return the server time in milliseconds; called on a background thread
         */
        @GET("/v1/server_time")
        long getServerTime();

        /**
         * Returns the whole answer sheet in one reply, not paged like the marks.
         */
        @GET("/v1/user_exam_sessions/{session_id}/user_paper_answer")
        Observable<UserPaperAnswer> getUserPaperAnswer(@Path("session_id") String sessionId);

        /**
         * @param answers the JSON of a list of UserAnswerBody, sent as signed
         * @param mac     that JSON signed with the user's MAC key
         */
        @PUT("/v1/user_exam_sessions/{session_id}/answers")
        Observable<List<UserAnswerInfo>> submitAnswers(@Path("session_id") String sessionId, @Header("X-Answer-Mac") String mac,
                                                       @Body TypedInput answers);
    }

    /**
     * The mark API: marks of the session's answers, a page at a time.
     */
    public interface MarkService {

        /**
         * @param filter URL-encoded OData filter, e.g. session_id eq ...
         */
        @GET("/v1/user_question_marks/search")
        Observable<PagerContainer<UserQuestionMark>> getUserQuestionMarkSearch(@EncodedQuery("$filter") String filter,
                                                                              @Query("$offset") int offset,
                                                                              @Query("$limit") int limit);
    }

    /**
     * Every setter is optional and returns the builder for chaining. An unset host stays null and
     * is passed on as it is.
     */
    public static class Builder {
        private String mOnlineExamGatewayHost;
        private String mExamHost;
        private String mAnswerHost;
        private String mMarkHost;
        /**
         * When this stays null, each client keeps the handling built in by ServerHostClient.
         */
        private ErrorHandler mErrorHandler;

        public Builder setOnlineExamGatewayHost(String host) {
            mOnlineExamGatewayHost = host;
            return this;
        }

        public Builder setExamHost(String host) {
            mExamHost = host;
            return this;
        }

        public Builder setAnswerHost(String host) {
            mAnswerHost = host;
            return this;
        }

        public Builder setMarkHost(String host) {
            mMarkHost = host;
            return this;
        }

        public Builder setErrorHandler(ErrorHandler errorHandler) {
            mErrorHandler = errorHandler;
            return this;
        }

        /**
         * Each call makes a new DataLayer with fresh clients. Setter calls made afterwards do not
         * change an instance already built.
         */
        public DataLayer build() {
            return new DataLayer(this);
        }
    }
}
