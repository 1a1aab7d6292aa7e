/*
 * Turns a session into a ProblemContext through a chain of Rx steps, each started only by the
 * previous one's result: session, then its paper parts, then the questions, then the saved answer
 * sheet, and finally the context itself. The parts step stores the paper's question order in
 * ExpPaperManager's static list, which the questions request, the quiz building and the answer
 * lookups all read afterwards, so that step must stay ahead of them. Subclasses change only where
 * the parts come from. The built context is cached in ExpCacheManager before it is emitted.
 */
package com.nd.ele.android.exp.core.data.director;

import android.text.TextUtils;

import com.nd.ele.android.exp.core.data.manager.ExpCacheManager;
import com.nd.ele.android.exp.core.data.manager.ExpMarkManager;
import com.nd.ele.android.exp.core.data.manager.ExpPaperManager;
import com.nd.ele.android.exp.core.data.manager.ExpResourceManager;
import com.nd.ele.android.exp.core.player.paper.ExpCoreConfig;
import com.nd.ele.android.exp.data.model.Paper;
import com.nd.ele.android.exp.data.model.Question;
import com.nd.ele.android.exp.data.model.UserAnswerInfo;
import com.nd.ele.android.exp.data.model.UserExamSession;
import com.nd.ele.android.exp.data.model.UserPaperAnswer;
import com.nd.ele.android.exp.data.service.DataLayer;
import com.nd.hy.android.problem.core.model.answer.Answer;
import com.nd.hy.android.problem.core.model.quiz.Quiz;
import com.nd.hy.android.problem.core.theatre.ProblemContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * Base of the "drama directors": the class a container names in its config to tell the paper
 * player how to load a session of its kind. This one loads the session, its paper, the paper's
 * questions and the saved answers, and for the analysis (problem type 17) the marks.
 */
public class BaseDramaDirector {

    /**
     * The problem type of the analysis, which shows marks and explanations.
     */
    public static final int PROBLEM_TYPE_ANALYSE = 17;

    /**
     * @return the session's problem context, also kept in ExpCacheManager and ExpPaperManager
     */
    public Observable<ProblemContext> loadProblemContext(final DataLayer dataLayer, final ExpCoreConfig config) {
        // The session is fetched first because its paper id is needed to get the parts.
        return dataLayer.getExamService().getUserExamSession(config.getSessionId())
                .flatMap(new Func1<UserExamSession, Observable<List<Paper.Part>>>() {
                    @Override
                    public Observable<List<Paper.Part>> call(UserExamSession session) {
                        // Goes through the overridable method, so DramaResponsePrepareDirector can
                        // hand over the prepared parts instead of asking for the paper.
                        return getPaperParts(dataLayer, config, session);
                    }
                })
                .flatMap(new Func1<List<Paper.Part>, Observable<List<Question>>>() {
                    @Override
                    public Observable<List<Question>> call(List<Paper.Part> parts) {
                        // Must run before getQuestionIds: it replaces the static question list
                        // that this request and createProblemContext read.
                        ExpPaperManager.setPaperParts(parts);
                        // The ids are sent comma-joined in paper order, e.g. ids q1 and q2 become
                        // "q1,q2".
                        return dataLayer.getExamService().getQuestions(TextUtils.join(",", ExpPaperManager.getQuestionIds()));
                    }
                })
                .flatMap(new Func1<List<Question>, Observable<ProblemContext>>() {
                    @Override
                    public Observable<ProblemContext> call(final List<Question> questions) {
                        // The questions are kept final so the inner step can still use them once
                        // the answer sheet arrives for the same session.
                        return dataLayer.getAnswerService().getUserPaperAnswer(config.getSessionId())
                                .flatMap(new Func1<UserPaperAnswer, Observable<ProblemContext>>() {
                                    @Override
                                    public Observable<ProblemContext> call(UserPaperAnswer userPaperAnswer) {
                                        return createProblemContext(config, questions, userPaperAnswer);
                                    }
                                });
                    }
                });
    }

    /**
     * @return the parts of the session's paper
     */
    protected Observable<List<Paper.Part>> getPaperParts(DataLayer dataLayer, ExpCoreConfig config, UserExamSession session) {
        return dataLayer.getExamService().getPaper(session.getPaperId())
                .map(new Func1<Paper, List<Paper.Part>>() {
                    @Override
                    public List<Paper.Part> call(Paper paper) {
                        return paper.getParts();
                    }
                });
    }

    private Observable<ProblemContext> createProblemContext(ExpCoreConfig config, List<Question> questions,
                                                            UserPaperAnswer userPaperAnswer) {
        final ProblemContext problemContext = new ProblemContext(config.getProblemType());
        // The reply's order is not relied on: questions are looked up by id so that quizzes follow
        // paper order and quiz index i matches ExpPaperManager index i.
        Map<String, Question> byId = new HashMap<String, Question>();
        for (Question question : questions) {
            byId.put(question.getId(), question);
        }
        List<String> questionIds = ExpPaperManager.getQuestionIds();
        problemContext.setQuizTotalCount(questionIds.size());
        for (String id : questionIds) {
            Question question = byId.get(id);
            // A paper question missing from the reply fails the whole load instead of shifting
            // every later quiz index.
            if (question == null) {
                return Observable.error(new IllegalStateException("no question " + id));
            }
            problemContext.addQuiz(ExpResourceManager.createQuiz(question));
        }
        if (userPaperAnswer.getAnswers() != null) {
            for (UserAnswerInfo info : userPaperAnswer.getAnswers()) {
                // Saved answers are placed by their question's paper index; the null check below
                // skips any whose quiz is not found.
                int index = ExpPaperManager.findQuizIndexById(info.getQuestionId());
                Quiz quiz = problemContext.getQuiz(index);
                if (quiz != null && info.getSubs() != null && !info.getSubs().isEmpty()) {
                    Answer answer = new Answer(quiz.getQuizType());
                    // Only the first sub's answer is read, the same single sub that
                    // ExpSubmitAnswerManager sends.
                    answer.setContent(info.getSubs().get(0).getAnswer());
                    problemContext.updateAnswerByIndex(index, answer);
                }
            }
        }
        // Cached together with the answer sheet id before the analysis branch, so both paths leave
        // the context in the cache.
        ExpCacheManager.getInstance().setProblemContext(problemContext, userPaperAnswer.getId());
        if (config.getProblemType() != PROBLEM_TYPE_ANALYSE) {
            return Observable.just(problemContext);
        }
        // For the analysis the context is emitted only after the marks have loaded; the Boolean
        // they give is ignored.
        return ExpMarkManager.getUserQuestionMarkList(problemContext, config)
                .map(new Func1<Boolean, ProblemContext>() {
                    @Override
                    public ProblemContext call(Boolean done) {
                        return problemContext;
                    }
                });
    }
}
