/*
 * Builds, for one quiz, a JSON array of per-sub-question HTML snippets showing the reference
 * answer, the user's answer or score, any marker remark and the explanation. getExplainJson reads
 * the quiz and the user answer from the ProblemContext, converts the quiz with ExpResourceManager,
 * and builds three lookup maps keyed by response identifiers of the form "RESPONSE_n-m". It then
 * walks the sub-questions and picks one of the HTML templates by objective versus subjective type
 * and by problem type. The list of ExplainHtmlInfo is serialized as the last step; null is
 * returned when there is no quiz or serialization fails.
 */
package com.nd.ele.android.exp.core.data.manager;

import android.text.TextUtils;

import com.nd.ele.android.exp.core.R;
import com.nd.ele.android.exp.core.common.utils.NumberUtil;
import com.nd.ele.android.exp.core.data.model.ExplainHtmlInfo;
import com.nd.ele.android.exp.core.data.model.QtiQuestion;
import com.nd.ele.android.exp.core.data.quiztype.object.QtiJudgeQuizType;
import com.nd.hy.android.commons.data.ObjectMapperUtils;
import com.nd.hy.android.hermes.frame.base.AppContextUtil;
import com.nd.hy.android.problem.core.model.answer.Answer;
import com.nd.hy.android.problem.core.model.quiz.Quiz;
import com.nd.hy.android.problem.core.model.quiz.QuizType;
import com.nd.hy.android.problem.core.model.quiz.QuizTypeKey;
import com.nd.hy.android.problem.core.theatre.ProblemContext;
import com.nd.sdp.imapp.fix.Hack;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpExplainManager {

    /**
     * Remark block with title and content; its formatted output fills the %5$s slot of
     * HTML_FMT_RESULT_OBJECT and HTML_FMT_RESULT_SUBJECTIVE and the %7$s slot of
     * HTML_FMT_RESULT_OBJECT_ERROR, or an empty string when there is no remark.
     */
    private static final String HTML_FMT_REMARK = "   <div class=\"im-field\">\n       <div class=\"im-field__title\">%1$s</div>\n       <div class=\"im-field__content\">%2$s</div>\n   </div>\n";

    /**
     * Objective layout used for problem type 18: title, reference-answer label, reference answer,
     * explanation title and explanation; no user answer or result is shown.
     */
    private static final String HTML_FMT_REF_OBJECT = "<div class=\"im-result\">\n   <div class=\"im-field\">\n       <div class=\"im-field__title\">%1$s</div>\n       <div class=\"im-field__content\">\n            <span class=\"im-answer__result\">%2$s</span> \n            <span class=\"im-answer__item correct\">%3$s</span> \n       </div>\n   </div>\n   <div class=\"im-field\">\n       <div class=\"im-field__title\">%4$s</div>\n       <div class=\"im-field__content\">%5$s</div>\n   </div>\n</div>";

    private static final String HTML_FMT_RESULT_OBJECT = "<div class=\"im-result\">\n   <div class=\"im-field\">\n       <div class=\"im-field__title\">%1$s</div>\n       <div class=\"im-field__content\">\n            <span class=\"im-answer__result\">%2$s</span>%3$s \n            <span class=\"im-answer__item correct\">%4$s</span> \n       </div>\n   </div>\n   %5$s   <div class=\"im-field\">\n       <div class=\"im-field__title\">%6$s</div>\n       <div class=\"im-field__content\">%7$s</div>\n   </div>\n</div>";

    /**
     * Wrong-answer objective layout taking nine positional arguments: title, wrong label,
     * reference label, reference answer, user-answer label, user answer, remark block, explanation
     * title and explanation; argument order in the call must match these positions exactly.
     */
    private static final String HTML_FMT_RESULT_OBJECT_ERROR = "<div class=\"im-result\">\n   <div class=\"im-field\">\n       <div class=\"im-field__title\">%1$s</div>\n       <div class=\"im-field__content\">\n           <div class=\"im-answer-wrap\">\n               <span class=\"im-answer__result wrong\">%2$s</span>%3$s               <span class=\"im-answer__item correct\">%4$s</span> , %5$s \n               <span class=\"im-answer__item wrong\">%6$s</span> \n           </div>\n       </div>\n   </div>\n   %7$s   <div class=\"im-field\">\n       <div class=\"im-field__title\">%8$s</div>\n       <div class=\"im-field__content\">%9$s</div>\n   </div>\n</div>";

    private static final String HTML_FMT_REF_SUBJECTIVE = "<div class=\"im-result\">\n   <div class=\"im-field\">\n       <div class=\"im-field__title\">%1$s</div>\n       <div class=\"im-field__content\">%2$s</div>\n   </div>\n   <div class=\"im-field\">\n       <div class=\"im-field__title\">%3$s</div>\n       <div class=\"im-field__content\">%4$s</div>\n   </div>\n</div>";

    /**
     * Subjective layout whose %2$s is a CSS class from getUserScoreColor applied to the score text
     * in %3$s.
     */
    private static final String HTML_FMT_RESULT_SUBJECTIVE = "<div class=\"im-result\">\n   <div class=\"im-field\">\n       <div class=\"im-field__title\">%1$s</div>\n       <div class=\"im-field__state %2$s\">%3$s</div>\n       <div class=\"im-field__content\">\n           <span class=\"im-answer__result\">%4$s</span> \n       </div>\n   </div>\n   %5$s   <div class=\"im-field\">\n       <div class=\"im-field__title\">%6$s</div>\n       <div class=\"im-field__content\">%7$s</div>\n   </div>\n</div>";

    public ExpExplainManager() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * quizIndex addresses both the quiz and the user answer in the same ProblemContext. Each
     * sub-question contributes one ExplainHtmlInfo keyed by its modeId, so the JSON array follows
     * sub-question order.
     */
    public static String getExplainJson(ProblemContext problemContext, int quizIndex) {
        String explainJson = null;

        Quiz quiz = problemContext.getQuiz(quizIndex);
        if (quiz == null) {
            return explainJson;
        }

        QtiQuestion question;
        Answer userAnswer = problemContext.getUserAnswer(quizIndex);
        question = ExpResourceManager.transferQtiQuestion(quiz);
        // Any of these three maps may be null, so every lookup below guards against null and falls
        // back to placeholder text.
        Map<String, String> refAnswerMap = getRefAnswerMap(question);
        Map<String, String> userAnswerMap = getUserAnswerMap(userAnswer);
        Map<String, String> explainMap = getExplainMap(question);

        List<ExplainHtmlInfo> explainHtmlInfos = new ArrayList<ExplainHtmlInfo>();
        QuizType subQuizType;
        Quiz subQuiz;
        ExplainHtmlInfo explainHtmlInfo;
        String modeId;
        String refAnswerStr;
        String userAnswerStr;
        String explainStr;
        String answerTitle;
        String refAnswerTitle;
        String userAnswerTitle;
        String explainTitle;
        String remarkHtml;
        String resultHtml;
        int answerResult;
        for (int subCount = 0; subCount < quiz.getSubQuestionCount(); subCount++) {
            subQuiz = quiz.getSubQuestion(subCount);
            // A missing sub-question is skipped but still consumes its index, so later
            // sub-questions keep modeIds matching their position.
            if (subQuiz == null) {
                continue;
            }

            subQuizType = subQuiz.getQuizType();

            modeId = generateModeId(subCount);
            // Blank sub-questions can have several responses, so their reference answers are
            // gathered from every "RESPONSE_n-m" key rather than only the "-1" key.
            if (subQuizType.getTypeKey() == QuizTypeKey.BLANK) {
                refAnswerStr = getBlankRefAnswer(refAnswerMap, subCount);
            } else {
                refAnswerStr = refAnswerMap == null ? null : refAnswerMap.get(modeId);
                if (subQuizType instanceof QtiJudgeQuizType) {
                    // Judge answers arrive as "YES" or "NO" and are replaced with localized text
                    // before display.
                    refAnswerStr = transferJudgeAnswer(refAnswerStr);
                }
            }
            // Covers both a missing map entry and an empty joined blank answer, so the template
            // never gets an empty reference field.
            if (TextUtils.isEmpty(refAnswerStr)) {
                refAnswerStr = AppContextUtil.getString(R.string.ele_exp_core_none);
            }

            userAnswerTitle = AppContextUtil.getString(R.string.ele_exp_core_user_answer);
            // problem type 18 shows no user answer
            if (problemContext.getProblemType() == 18) {
                userAnswerStr = "";
            } else {
                userAnswerStr = userAnswerMap == null ? null : userAnswerMap.get(modeId);
                if (subQuizType instanceof QtiJudgeQuizType) {
                    userAnswerStr = transferJudgeAnswer(userAnswerStr);
                }
                if (TextUtils.isEmpty(userAnswerStr)) {
                    userAnswerStr = AppContextUtil.getString(R.string.ele_exp_core_user_answer_undone);
                }
                // Encoding happens after the "undone" fallback, so user-typed text, including
                // markup characters, is shown literally in the HTML.
                userAnswerStr = TextUtils.htmlEncode(userAnswerStr);
            }

            // Reset on each pass so a remark from an earlier sub-question cannot leak into this
            // one.
            remarkHtml = "";
            if (userAnswer != null) {
                Answer subUserAnswer = userAnswer.getSubAnswer(subCount);
                if (subUserAnswer != null) {
                    // The REMARK value is stored by ExpMarkManager.updateUserQuestionMark from the
                    // marking result; only a String is used.
                    Serializable serialExpand = subUserAnswer.getSerialExpand("REMARK");
                    if (serialExpand != null && serialExpand instanceof String) {
                        String remarkTitle = AppContextUtil.getString(R.string.ele_exp_core_remark_title);
                        String remarkStr = TextUtils.htmlEncode((String) serialExpand);
                        remarkHtml = String.format(HTML_FMT_REMARK, remarkTitle,
                                remarkStr);
                    }
                }
            }

            explainTitle = AppContextUtil.getString(R.string.ele_exp_core_explain_title);
            explainStr = explainMap == null ? null : explainMap.get(modeId);
            if (TextUtils.isEmpty(explainStr)) {
                explainStr = AppContextUtil.getString(R.string.ele_exp_core_none);
            }

            // Yields 0 when there is no user answer or no sub-answer for this index.
            answerResult = getAnswerResult(userAnswer, subCount);
            answerTitle = AppContextUtil.getString(R.string.ele_exp_core_answer_title);

            if (ExpCodeTableManager.isObject(subQuizType)) {
                refAnswerTitle = AppContextUtil.getString(R.string.ele_exp_core_standard_answer);
                if (problemContext.getProblemType() == 18) {
                    resultHtml = String.format(HTML_FMT_REF_OBJECT, answerTitle, refAnswerTitle,
                            refAnswerStr, explainTitle, explainStr);
                } else {
                    // For objective questions every result other than right, including 0 and
                    // not-marked, is shown as wrong, so only two templates are needed.
                    if (answerResult != ExpCodeTableManager.RESULT_RIGHT) {
                        answerResult = ExpCodeTableManager.RESULT_WRONG;
                    }
                    if (answerResult == ExpCodeTableManager.RESULT_RIGHT) {
                        String answerStr = AppContextUtil.getString(R.string.ele_exp_core_answer);
                        String answerCorrect = AppContextUtil.getString(R.string.ele_exp_core_answer_correct);
                        resultHtml = String.format(HTML_FMT_RESULT_OBJECT, answerTitle, answerCorrect,
                                answerStr, userAnswerStr, remarkHtml, explainTitle, explainStr);
                    } else {
                        String answerError = AppContextUtil.getString(R.string.ele_exp_core_answer_error);
                        resultHtml = String.format(HTML_FMT_RESULT_OBJECT_ERROR, answerTitle, answerError,
                                refAnswerTitle, refAnswerStr, userAnswerTitle, userAnswerStr, remarkHtml, explainTitle,
                                explainStr);
                    }
                }
            } else {
                refAnswerTitle = AppContextUtil.getString(R.string.ele_exp_core_refer_answer);
                if (problemContext.getProblemType() == 18) {
                    resultHtml = String.format(HTML_FMT_REF_SUBJECTIVE, refAnswerTitle, refAnswerStr,
                            explainTitle, explainStr);
                } else {
                    String userScore = "";
                    // Problem type 3 shows the subjective block with an empty score text.
                    if (problemContext.getProblemType() != 3) {
                        userScore = getUserScore(userAnswer, answerResult, subCount);
                    }
                    String userScoreColor = getUserScoreColor(answerResult);
                    resultHtml = String.format(HTML_FMT_RESULT_SUBJECTIVE, userAnswerTitle, userScoreColor,
                            userScore, userAnswerStr, remarkHtml, explainTitle, explainStr);
                }
            }
            // The explanation map lookup uses the same modeId, so sub-question n receives the nth
            // "showAnswer" feedback.
            explainHtmlInfo = new ExplainHtmlInfo(modeId, resultHtml);
            explainHtmlInfos.add(explainHtmlInfo);
        }

        try {
            explainJson = ObjectMapperUtils.getMapperInstance().writeValueAsString(explainHtmlInfos);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return explainJson;
    }

    private static int getAnswerResult(Answer userAnswer, int subCount) {
        int subAnswerResult = 0;
        if (userAnswer != null) {
            Answer subUserAnswer = userAnswer.getSubAnswer(subCount);
            if (subUserAnswer != null) {
                subAnswerResult = subUserAnswer.getResult();
            }
        }
        return subAnswerResult;
    }

    /**
     * Produces the score label. With no user answer it shows 0; a not-marked result shows the
     * not-corrected text instead of a number. Otherwise the sub-answer score is formatted to two
     * decimals, and any non-zero value is prefixed with "+": a score of 3 gives "+" followed by
     * the formatted label, while 0 gives the label with no prefix.
     */
    private static String getUserScore(Answer userAnswer, int answerResult, int subCount) {
        String userScore;
        if (userAnswer == null) {
            userScore = AppContextUtil.getString(R.string.ele_exp_core_user_score, Integer.valueOf(0));
        } else {
            if (answerResult == ExpCodeTableManager.RESULT_NOT_MARKED) {
                userScore = AppContextUtil.getString(R.string.ele_exp_core_not_correct);
            } else {
                Answer subUserAnswer = userAnswer.getSubAnswer(subCount);
                float subUserScore;
                if (subUserAnswer == null) {
                    subUserScore = 0;
                } else {
                    subUserScore = subUserAnswer.getScore();
                }
                String scoreStr = (subUserScore == 0) ? "" : "+";
                userScore = scoreStr + AppContextUtil.getString(R.string.ele_exp_core_user_score,
                        NumberUtil.decimalFormatScore(subUserScore, 2));
            }
        }
        return userScore;
    }

    /**
     * Maps a result to a CSS class: right gives green, wrong or 0 (no result recorded) gives red,
     * and any other value, such as not-marked, gives an empty class.
     */
    private static String getUserScoreColor(int answerResult) {
        String scoreColor = "";
        switch (answerResult) {
            case ExpCodeTableManager.RESULT_RIGHT:
                scoreColor = "color-green";
                break;
            case 0:
            case ExpCodeTableManager.RESULT_WRONG:
                scoreColor = "color-red";
                break;
            default:
                break;
        }
        return scoreColor;
    }

    private static String transferJudgeAnswer(String answerStr) {
        if (!TextUtils.isEmpty(answerStr)) {
            switch (answerStr) {
                case "YES":
                    answerStr = AppContextUtil.getString(R.string.ele_exp_core_yes);
                    break;
                case "NO":
                    answerStr = AppContextUtil.getString(R.string.ele_exp_core_no);
                    break;
                default:
                    break;
            }
        }
        return answerStr;
    }

    /**
     * Identifier of a sub-question's first response, one-based: subCount 2 gives "RESPONSE_3-1".
     */
    private static String generateModeId(int subCount) {
        return String.format("RESPONSE_%1$s-1", subCount + 1);
    }

    /**
     * Joins the sub-question's responses "RESPONSE_n-1", "RESPONSE_n-2", and so on with "、" until
     * the first missing key. For example, with "a" and "b" stored for sub-question 2, subCount 1
     * gives "a、b". If the first key is missing the result is an empty string.
     */
    private static String getBlankRefAnswer(Map<String, String> refAnswerMap, int subCount) {
        if (refAnswerMap == null) {
            return null;
        }

        StringBuilder refAnswerBuilder = new StringBuilder();

        String refAnswerKey;
        String refAnswerStr;
        // No upper bound is needed because the loop stops at the first key absent from the map,
        // which also means a gap ends the list.
        for (int i = 0; ; i++) {
            refAnswerKey = String.format("RESPONSE_%1$s-%2$s", subCount + 1, i + 1);
            refAnswerStr = refAnswerMap.get(refAnswerKey);
            if (refAnswerStr == null) {
                break;
            }

            if (i > 0) {
                refAnswerBuilder.append("、");
            }
            refAnswerBuilder.append(refAnswerStr);
        }
        return refAnswerBuilder.toString();
    }

    /**
     * Maps each response identifier to its correct values concatenated without a separator, for
     * example ["A","C"] gives "AC". Returns null for a null question or null responses.
     */
    private static Map<String, String> getRefAnswerMap(QtiQuestion question) {
        Map<String, String> refAnswerMap = null;
        if (question == null) {
            return refAnswerMap;
        }

        List<QtiQuestion.ResponsesItem> responses = question.getResponses();
        if (responses == null) {
            return refAnswerMap;
        }

        refAnswerMap = new HashMap<String, String>();

        List<String> correctList;
        String correctStr;
        for (QtiQuestion.ResponsesItem response : responses) {
            correctList = response.getCorrects();
            if (correctList == null) {
                // A single response without a correct list discards the whole map, including
                // entries already added, so every sub-question falls back to the "none" text.
                refAnswerMap = null;
                break;
            }

            correctStr = "";
            for (String c : correctList) {
                correctStr += c;
            }

            refAnswerMap.put(response.getIdentifier(), correctStr);
        }

        return refAnswerMap;
    }

    /**
     * Parses the answer's JSON content into identifier-to-text pairs. Each entry is expected to be
     * an object whose "value" list holds strings, which are concatenated:
     * {"RESPONSE_1-1":{"value":["A","B"]}} gives "RESPONSE_1-1" mapped to "AB". Returns null on
     * empty content, a parse failure or an empty object.
     */
    private static Map<String, String> getUserAnswerMap(Answer userAnswer) {
        if (userAnswer == null) {
            return null;
        }

        String qtiAnswerJson = userAnswer.getContentStr();
        if (TextUtils.isEmpty(qtiAnswerJson)) {
            return null;
        }

        Map qtiAnswerMap = null;

        try {
            qtiAnswerMap = ObjectMapperUtils.getMapperInstance().readValue(qtiAnswerJson, Map.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (qtiAnswerMap == null || qtiAnswerMap.isEmpty()) {
            return null;
        }

        Map<String, String> userAnswerMap = new HashMap<String, String>();

        Object qtiAnswerObj;
        Object valueObjs;
        ArrayList values;
        String valueStr;
        for (Object key : qtiAnswerMap.keySet()) {
            qtiAnswerObj = qtiAnswerMap.get(key);
            if (qtiAnswerObj == null || !(qtiAnswerObj instanceof Map)) {
                continue;
            }

            valueObjs = ((Map) qtiAnswerObj).get("value");
            valueStr = "";
            // An entry whose "value" is missing or not a list still gets an entry, with an empty
            // string, and non-string list items are dropped.
            if (valueObjs != null && valueObjs instanceof ArrayList) {
                values = (ArrayList) valueObjs;
                for (Object value : values) {
                    if (value != null && value instanceof String) {
                        valueStr += (String) value;
                    }
                }
            }

            userAnswerMap.put((String) key, valueStr);
        }

        return userAnswerMap;
    }

    /**
     * Only feedbacks with identifier "showAnswer" count, and they are assigned to sub-questions in
     * list order: the first goes to "RESPONSE_1-1", the second to "RESPONSE_2-1". Other feedbacks
     * do not advance the counter. Returns null for a null question or a null feedback list.
     */
    private static Map<String, String> getExplainMap(QtiQuestion question) {
        Map<String, String> explainMap = null;
        if (question == null) {
            return explainMap;
        }

        List<QtiQuestion.Feedbacks> feedbacks = question.getFeedbacks();
        if (feedbacks == null) {
            return explainMap;
        }

        explainMap = new HashMap<String, String>();

        String feedbackId;
        int subCount = 0;
        for (QtiQuestion.Feedbacks f : feedbacks) {
            feedbackId = f.getIdentifier();
            if ("showAnswer".equals(feedbackId)) {
                explainMap.put(generateModeId(subCount++), f.getContent());
            }
        }

        return explainMap;
    }
}
