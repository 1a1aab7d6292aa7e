/*
 * Checks which label and enabled flag the online exam prepare screen gives its answer button for
 * each user status and chance count. The helper button() builds an OnlineExamDetail from JSON and
 * passes it to OnlinePreparePresenter.setResponseStatue. The presenter is given a view that
 * records its last button call in mContent, and button() returns that record as "label/enabled",
 * or null when no button call was made. String resource ids are resolved through the Robolectric
 * application, so every expectation is a plain string.
 */
package com.nd.ele.android.exp.period.vp.online.prepare;

import android.app.Activity;
import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.ele.android.exp.common.utils.TimeUtils;
import com.nd.ele.android.exp.data.model.period.OnlineExamDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The prepare screen's button by the user's status and the chances left.
 */
@RunWith(RobolectricTestRunner.class)
public class PrepareButtonRulesTest {

    /**
     * Holds the "content/enable" text of the last setResponseBtnContent call. button() resets it
     * before each run, so null means the presenter never set the button.
     */
    private String mContent;

    /**
     * Puts status into periodic_exam_user_status and chance into periodic_exam.chance. It puts
     * used into user_exam_session_count, or leaves the session-user object out when used is null.
     * extra is appended as raw JSON, so it must start with a comma, as at the second "Next
     * sitting" case.
     */
    private String button(int status, int chance, Integer used, String extra) throws Exception {
        // Turning off FAIL_ON_UNKNOWN_PROPERTIES lets any JSON field the model has no property for
        // be skipped rather than throw.
        ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        OnlineExamDetail detail = mapper.readValue("{\"periodic_exam_user_status\":" + status
                + ",\"periodic_exam\":{\"chance\":" + chance + ",\"next_session_start_time\":\"2024-05-01T08:00:00.000+0000\"}"
                + (used == null ? "" : ",\"periodic_exam_session_user\":{\"user_exam_session_count\":" + used + "}")
                + extra + "}", OnlineExamDetail.class);
        // Clears the previous case's result, so a presenter that makes no button call returns null
        // here.
        mContent = null;
        // Only the view and a config carrying an exam id are supplied, and the other collaborators
        // are null. mContent is read on the next line, so setResponseStatue must set the button
        // synchronously.
        new OnlinePreparePresenter(null, null, null, new ButtonView(), null,
                new OnlinePrepareConfig.Builder().setOnlineExamId("e").build()).setResponseStatue(detail);
        return mContent;
    }

    @Test
    public void buttonFollowsTheStatusAndTheChances() throws Exception {
        // Status 1 gives a disabled button, whatever the chances.
        assertEquals("Not open yet/false", button(1, 3, 0, ""));
        // With chance -1 the start label carries no count, while the next case with 3 chances
        // shows the count even without a session-user object.
        assertEquals("Start/true", button(2, -1, 0, ""));
        assertEquals("Start (3 chances)/true", button(2, 3, null, ""));
        // Status 3 resumes an answer in progress.
        assertEquals("Continue/true", button(3, 3, 1, ""));
        // Status 4 with 3 sessions used of 3 chances leaves 3 - 3 = 0, so the button is disabled.
        assertEquals("No chances left/false", button(4, 3, 3, ""));
        // Status 4 with 1 session used of 3 chances leaves 3 - 1 = 2, which is shown in the label.
        assertEquals("Take it again (2 chances left)/true", button(4, 3, 1, ""));
        // a thousand chances or more left count as no limit
        assertEquals("Take it again/true", button(4, 1005, 3, ""));
        // Status 4 without the session-user object leaves the used count unknown, so the presenter
        // sets no button at all.
        assertNull(button(4, 3, null, ""));
        // For status 5 without next_periodic_exam_session, the time comes from
        // periodic_exam.next_session_start_time, formatted by TimeUtils.dateToMDhhmmString.
        assertEquals("Next sitting: " + TimeUtils.dateToMDhhmmString("2024-05-01T08:00:00.000+0000") + "/false",
                button(5, 3, 1, ""));
        // When next_periodic_exam_session.start_time is present, it wins over the exam's
        // next_session_start_time.
        assertEquals("Next sitting: " + TimeUtils.dateToMDhhmmString("2024-06-01T08:00:00.000+0000") + "/false",
                button(5, 3, 1, ",\"next_periodic_exam_session\":{\"start_time\":\"2024-06-01T08:00:00.000+0000\"}"));
        // Status 6 gives a disabled ended button.
        assertEquals("Ended/false", button(6, 3, 1, ""));
    }

    /**
     * Only the two setResponseBtnContent overloads and getBaseContext do work here; the other view
     * callbacks are empty because the test reads nothing but the button.
     */
    private class ButtonView implements OnlinePrepareContract.View {

        @Override
        public void setResponseBtnContent(int contentId, boolean enable) {
            // Resolves the string resource and hands it to the String overload, so id-based and
            // text-based calls are recorded in the same format.
            setResponseBtnContent(getBaseContext().getString(contentId), enable);
        }

        @Override
        public void setResponseBtnContent(String content, boolean enable) {
            mContent = content + "/" + enable;
        }

        @Override
        public Context getBaseContext() {
            // The Robolectric application context supplies the resources that resolve the label
            // ids.
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public void setLoadingIndicator(boolean active) {
        }

        @Override
        public void showErrorIndicator(String msg) {
        }

        @Override
        public void showToast(String msg) {
        }

        @Override
        public Activity getActivity() {
            return null;
        }

        @Override
        public void setResponseBtnEnable(boolean enable) {
        }

        @Override
        public void refreshView(OnlineExamDetail onlineExamDetail) {
        }

        @Override
        public void showResponseLoading(boolean active) {
        }

        @Override
        public void setRefreshing(boolean refreshing) {
        }

        @Override
        public void setEnrollVisibility(boolean visible) {
        }

        @Override
        public boolean isEnrollContainChild() {
            return false;
        }

        @Override
        public int getEnrollContainerId() {
            return 0;
        }

        @Override
        public void setIsRefreshByResume(boolean refresh) {
        }

        @Override
        public void startResponse(String onlineExamId) {
        }
    }
}
