package com.nd.hy.android.lesson;

import com.nd.ele.exercise.view.StartExerciseActivity;
import com.nd.hy.android.EleTestSupport;
import com.nd.sdp.uc.UcTestSupport;
import com.nd.smartcan.appfactory.HostDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.UcStandIn;
import standin.ele.EleCourseStandIn;
import standin.ele.EleExamStandIn;

import static com.nd.sdp.uc.UcTestSupport.assertScreen;
import static com.nd.sdp.uc.UcTestSupport.text;
import static org.junit.Assert.assertEquals;

/**
 * The course page: the course from the business course service with its exercise chapters; a
 * chapter opens the start-exercise screen with the user's figures for it.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseStudyJobTest {

    @Test
    public void chapterOfTheCatalogueOpensTheStartExerciseScreen() throws Exception {
        UcStandIn uc = UcTestSupport.start("alice:secret1:Alice");
        EleExamStandIn exam = new EleExamStandIn(uc);
        HostDriver host = EleTestSupport.startAndLogin(exam, new EleCourseStandIn(uc, exam));

        host.goPage("cmp://com.nd.sdp.component.elearning-businesscourse/course?course_id=" + EleExamStandIn.COURSE_ID);
        assertEquals("Arithmetic", text(host, "tv_course_title"));
        assertEquals("Addition", text(host, "tv_name"));
        host.click("ll_catalog_item");

        assertScreen(host, StartExerciseActivity.class);
        assertEquals("Addition", text(host, "tv_title"));
        assertEquals("12 questions in all", text(host, "tv_total_question"));
    }
}
