/*
 * Drives the training page through HostDriver as a logged-in user: pages are opened by component
 * URI, views are clicked by id name, and texts and screens are asserted. In the first test,
 * opening a course before the training's courses are chosen raises a prompt whose positive button
 * starts a new training screen. After the courses are chosen, each course opens the course page,
 * and an exercise course goes on to its knowledge points and questions. The second test checks
 * that the prompt still works after the screen is recreated.
 */
package com.nd.hy.android.e.train.certification.library;

import com.nd.hy.android.EleTestSupport;
import com.nd.hy.android.e.train.certification.library.view.activity.TrainMainActivity;
import com.nd.hy.android.lesson.course.CourseStudyActivity;
import com.nd.sdp.uc.UcTestSupport;
import com.nd.smartcan.appfactory.HostDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.UcStandIn;
import standin.ele.EleCourseStandIn;
import standin.ele.EleExamStandIn;
import standin.ele.EleTrainStandIn;

import static com.nd.sdp.uc.UcTestSupport.assertScreen;
import static com.nd.sdp.uc.UcTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

/**
 * The training page: a course opened before the training's courses are chosen brings the training
 * component's "choose courses first" prompt, whose button opens the training page to choose them;
 * once chosen, each course opens the course page, the second (an exercise course) with its own
 * knowledge points and questions.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainCertificationJobTest {

    @Test
    public void coursesAreChosenBeforeOneOpens() throws Exception {
        UcStandIn uc = UcTestSupport.start("alice:secret1:Alice");
        // The course service is built on this exam service, so a course's exercises and the exam
        // data come from the same source.
        EleExamStandIn exam = new EleExamStandIn(uc);
        HostDriver host = EleTestSupport.startAndLogin(exam, new EleCourseStandIn(uc, exam), new EleTrainStandIn(uc));

        host.goPage("cmp://com.nd.elearning.train/etraincert?trainId=" + EleTrainStandIn.TRAIN_ID);
        assertEquals("Training 1.2", text(host, "tv_train_title"));
        host.click("tv_train_course");
        // The prompt is a dialog, so its text sits in the platform's android:message view.
        assertEquals("Please choose the courses of this training first", text(host, "android:message"));
        // The current screen is kept so the next check can tell a new training screen from a
        // dismissed dialog.
        TrainMainActivity training = (TrainMainActivity) host.current();
        // android:button1 is the dialog's positive button.
        host.click("android:button1");
        assertScreen(host, TrainMainActivity.class);
        // A different instance proves the button started a new training page rather than just
        // closing the prompt.
        assertNotSame(training, host.current());

        host.click("btn_choose_course");
        // The state text confirms the choice was made before any course is opened.
        assertEquals("Courses chosen: open one to study it", text(host, "tv_train_state"));
        host.click("tv_train_course");
        assertScreen(host, CourseStudyActivity.class);
        assertEquals("Arithmetic", text(host, "tv_course_title"));
        // The training page is reopened, because opening the first course moved to the course
        // screen.
        host.goPage("cmp://com.nd.elearning.train/etraincert?trainId=" + EleTrainStandIn.TRAIN_ID);
        // "#2" selects the second view with that id, here the exercise course.
        host.click("tv_train_course#2");
        assertEquals("Arithmetic practice", text(host, "tv_course_title"));
        host.click("ll_knowledge_item");
        assertEquals("Times tables", text(host, "tv_title"));
        host.click("tv_start_exercise");
        // "1/10" shows the first of ten questions of the started exercise.
        assertEquals("1/10", text(host, "tv_response_position"));
    }

    @Test
    public void thePromptOfARecreatedScreenClosesAndTheCourseAsksAgain() throws Exception {
        UcStandIn uc = UcTestSupport.start("alice:secret1:Alice");
        EleExamStandIn exam = new EleExamStandIn(uc);
        HostDriver host = EleTestSupport.startAndLogin(exam, new EleCourseStandIn(uc, exam), new EleTrainStandIn(uc));
        host.goPage("cmp://com.nd.elearning.train/etraincert?trainId=" + EleTrainStandIn.TRAIN_ID);
        host.click("tv_train_course");

        // a rotation loses the prompt's action: the prompt goes, and the course brings it again
        host.recreate();
        // Clicking the course again must raise a fresh prompt, because the one shown before the
        // recreation is gone.
        host.click("tv_train_course");
        TrainMainActivity training = (TrainMainActivity) host.current();
        host.click("android:button1");
        // The positive button of the fresh prompt still starts a new training page.
        assertNotSame(training, host.current());
    }
}
