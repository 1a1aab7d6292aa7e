/*
 * Opens the course page by component URI as a logged-in user and follows it to
 * StartExerciseActivity. The first test goes through a catalogue chapter; the second goes through
 * the knowledge point tab, which must sit inside a pull-to-refresh container. Both check the start
 * screen's title and question total, which come from the exam service.
 */
package com.nd.hy.android.lesson;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewParent;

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
import static org.junit.Assert.assertTrue;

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
        // Both services share the account service, and the course service reads its exercises from
        // the exam service.
        HostDriver host = EleTestSupport.startAndLogin(exam, new EleCourseStandIn(uc, exam));

        host.goPage("cmp://com.nd.sdp.component.elearning-businesscourse/course?course_id=" + EleExamStandIn.COURSE_ID);
        assertEquals("Arithmetic", text(host, "tv_course_title"));
        assertEquals("Addition", text(host, "tv_name"));
        // Clicking the chapter row opens the start screen for that chapter.
        host.click("ll_catalog_item");

        assertScreen(host, StartExerciseActivity.class);
        assertEquals("Addition", text(host, "tv_title"));
        // The total reflects the user's figures for the chapter, as returned by the exam service.
        assertEquals("12 questions in all", text(host, "tv_total_question"));
    }

    @Test
    public void knowledgePointsAreAPullToRefreshListAndOpenTheStartExerciseScreen() throws Exception {
        UcStandIn uc = UcTestSupport.start("alice:secret1:Alice");
        EleExamStandIn exam = new EleExamStandIn(uc);
        HostDriver host = EleTestSupport.startAndLogin(exam, new EleCourseStandIn(uc, exam));

        host.goPage("cmp://com.nd.sdp.component.elearning-businesscourse/course?course_id=" + EleExamStandIn.COURSE_ID);
        // The tab is found by its visible text rather than by id.
        host.tap("Knowledge points");
        View point = host.find("ll_knowledge_item");
        ViewParent parent = point.getParent();
        // Walks up the parent chain until a SwipeRefreshLayout or the top is reached; a null
        // parent means no such ancestor exists.
        while (parent != null && !(parent instanceof SwipeRefreshLayout)) {
            parent = parent.getParent();
        }
        assertTrue("the knowledge points can be pulled to refresh", parent != null);
        // The row is clicked directly, because it was found by id above.
        point.performClick();
        // Settling for up to 2000 ms gives the start screen time to open before the screen is
        // asserted.
        host.settle(2000);

        assertScreen(host, StartExerciseActivity.class);
        assertEquals("Adding numbers", text(host, "tv_title"));
        assertEquals("12 questions in all", text(host, "tv_total_question"));
    }
}
