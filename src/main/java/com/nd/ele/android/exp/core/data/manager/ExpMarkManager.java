/*
 * Loads the user's question marks for the current session in pages of PAGE_SIZE and writes each
 * result, score and remark into the ProblemContext's answers. The first call starts at offset 0.
 * Each page's marks are applied as a side effect, then the next page is requested recursively
 * while the reported total exceeds the next offset. The chain ends with Observable.just(true). The
 * per-sub REMARK written here is the value ExpExplainManager shows in its remark block.
 */
package com.nd.ele.android.exp.core.data.manager;

import android.net.Uri;

import com.nd.ele.android.exp.core.data.inject.ExpDataLayerHelper;
import com.nd.ele.android.exp.core.data.quiztype.QtiUnknownQuizType;
import com.nd.ele.android.exp.core.player.paper.ExpCoreConfig;
import com.nd.ele.android.exp.data.model.PagerContainer;
import com.nd.ele.android.exp.data.model.UserQuestionMark;
import com.nd.hy.android.problem.core.model.answer.Answer;
import com.nd.hy.android.problem.core.model.quiz.Quiz;
import com.nd.hy.android.problem.core.theatre.ProblemContext;
import com.nd.sdp.imapp.fix.Hack;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ExpMarkManager {
    private static final int PAGE_SIZE = 100;

    public ExpMarkManager() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static Observable<Boolean> getUserQuestionMarkList(final ProblemContext problemContext, ExpCoreConfig expCoreConfig) {
        return getPageUserQuestionMarkList(problemContext, expCoreConfig, 0, 0);
    }

    /**
     * startIndex and pageNo move together: the next offset is (pageNo + 1) * PAGE_SIZE. With a
     * total of 250 this requests offsets 0, 100 and 200 and then stops, because 300 is not below
     * 250.
     */
    private static Observable<Boolean> getPageUserQuestionMarkList(final ProblemContext problemContext, final ExpCoreConfig expCoreConfig,
            int startIndex, final int pageNo) {
        // The filter restricts the search to the configured session and is URI-encoded before it
        // goes into the request.
        String filterStr = Uri.encode("session_id eq " + expCoreConfig.getSessionId());
        return ExpDataLayerHelper.INSTANCE.getMarkService()
                .getUserQuestionMarkSearch(filterStr, startIndex, PAGE_SIZE)
                .doOnNext(new Action1<PagerContainer<UserQuestionMark>>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void call(PagerContainer<UserQuestionMark> userQuestionMarkPagerContainer) {
                        // Marks are applied before flatMap decides on the next page, so each page
                        // is written into the context as it arrives.
                        if (userQuestionMarkPagerContainer == null) {
                            return;
                        }
                        List<UserQuestionMark> userQuestionMarkList = userQuestionMarkPagerContainer.getItems();
                        if (userQuestionMarkList == null || userQuestionMarkList.isEmpty()) {
                            return;
                        }
                        for (UserQuestionMark userQuestionMark : userQuestionMarkList) {
                            updateUserQuestionMark(problemContext, userQuestionMark);
                        }
                    }
                })
                .flatMap(new Func1<PagerContainer<UserQuestionMark>, Observable<Boolean>>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public Observable<Boolean> call(PagerContainer<UserQuestionMark> userQuestionMarkPagerContainer) {

                        int nextStartIndex = (pageNo + 1) * PAGE_SIZE;
                        // A null container or a total within the pages already fetched ends the
                        // recursion with a single true.
                        if (userQuestionMarkPagerContainer != null && userQuestionMarkPagerContainer.getTotal() > nextStartIndex) {
                            return getPageUserQuestionMarkList(problemContext, expCoreConfig, nextStartIndex, pageNo + 1);
                        }

                        return Observable.just(true);
                    }
                });

    }

    /**
     * Locates the quiz by question id and does nothing when the context has no answer at that
     * index. Overall result and score are set first, then each sub mark is copied into the
     * sub-answer at the same position.
     */
    public static void updateUserQuestionMark(ProblemContext problemContext, UserQuestionMark userQuestionMark) {
        if (userQuestionMark == null) {
            return;
        }

        int quizIndex = ExpPaperManager.findQuizIndexById(userQuestionMark.getQuestionId());
        Answer userAnswer = problemContext.getUserAnswer(quizIndex);
        if (userAnswer == null) {
            return;
        }

        userAnswer.setResult(ExpCodeTableManager.transformAnswerResult(userQuestionMark.getStatus()));
        userAnswer.setScore(userQuestionMark.getScore());

        List<UserQuestionMark.Sub> subUserQuestionMarkList = userQuestionMark.getSubs();
        if (subUserQuestionMarkList != null) {
            UserQuestionMark.Sub subUserQuestionMark;
            for (int i = 0; i < subUserQuestionMarkList.size(); i++) {
                subUserQuestionMark = subUserQuestionMarkList.get(i);
                // Null sub marks are skipped without shifting later entries, so sub mark i always
                // targets sub-answer i.
                if (subUserQuestionMark == null) {
                    continue;
                }

                Answer subUserAnswer = userAnswer.getSubAnswer(i);
                // A missing sub-answer is created with the sub-question's type, or with
                // QtiUnknownQuizType when the quiz or sub-question is unavailable, and registered
                // before the result is written.
                if (subUserAnswer == null) {
                    Quiz quiz = problemContext.getQuiz(quizIndex);
                    if (quiz != null) {
                        Quiz subQuiz = quiz.getSubQuestion(i);
                        if (subQuiz != null) {
                            subUserAnswer = new Answer(subQuiz.getQuizType());
                        }
                    }
                    if (subUserAnswer == null) {
                        subUserAnswer = new Answer(new QtiUnknownQuizType());
                    }

                    userAnswer.addSubAnswer(i, subUserAnswer);
                }

                subUserAnswer.setResult(ExpCodeTableManager.transformAnswerResult(subUserQuestionMark.getStatus()));
                subUserAnswer.setScore(subUserQuestionMark.getScore());
                // The remark is stored under "REMARK", the key getExplainJson reads when it builds
                // the remark block.
                subUserAnswer.putSerialExpand("REMARK", subUserQuestionMark.getRemark());
            }
        }
    }
}
