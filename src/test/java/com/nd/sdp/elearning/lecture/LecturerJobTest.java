/*
 * Walks the lecturer pages of the e-learning component after a login served by EleLecturerStandIn.
 * The first test loads the list to its end and opens one lecturer's detail page. It then asks for
 * a course's lecturers view by a synchronous event, follows that view's "more" link, and opens the
 * list page from the application context. The second test registers a component that records share
 * requests, reaching into AppFactory's component map by reflection. It then checks the link that
 * the detail page shares when opened by user id.
 */
package com.nd.sdp.elearning.lecture;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nd.hy.android.EleTestSupport;
import com.nd.sdp.elearning.lecture.view.activity.LectureDetailActivity;
import com.nd.sdp.elearning.lecture.view.activity.LectureListActivity;
import com.nd.sdp.elearning.lecture.view.activity.LecturerOfCourseActivity;
import com.nd.sdp.elearning.lecture.view.customview.LecturersView;
import com.nd.sdp.uc.UcTestSupport;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.HostDriver;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.ele.EleExamStandIn;
import standin.ele.EleLecturerStandIn;

import static com.nd.sdp.uc.UcTestSupport.text;
import static org.junit.Assert.assertEquals;

/**
 * The lecturers: the list loads page after page (20 a page) up to the last lecturer and opens a
 * lecturer's home page with the courses; a course page gets the course's lecturers as a view by
 * event, and "more" lists them all.
 */
@RunWith(RobolectricTestRunner.class)
public class LecturerJobTest {

    @Test
    public void listPagesToTheEndAndOpensHomePagesAndTheCoursesLecturers() throws Exception {
        UcTestSupport.start("alice:secret1:Alice");
        HostDriver host = EleTestSupport.startAndLogin(new EleLecturerStandIn());
        host.goPage("cmp://com.nd.sdp.elearning.component.lecture-management/lectureTestPage");
        RecyclerView rv = (RecyclerView) host.find("rv");
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        // The first page holds 20 lecturers.
        assertEquals(20, adapter.getData().size());
        // Each scroll to the last item lets the list load its next page during settle. With 20 a
        // page, the first load and three more cover at most 80 lecturers, so LECTURER_COUNT must
        // fit within that.
        for (int page = 1; page <= 3; page++) {
            rv.scrollToPosition(adapter.getItemCount() - 1);
            host.settle(2000);
        }
        assertEquals(EleLecturerStandIn.LECTURER_COUNT, adapter.getData().size());
        // The item count must equal the data size here, so at the end BaseQuickAdapter counts no
        // extra load-more row.
        assertEquals(EleLecturerStandIn.LECTURER_COUNT, adapter.getItemCount());

        // findViewHolderForAdapterPosition answers null for an item that is not laid out, so
        // position 2 (the third item, "Lecturer 3") is scrolled into view first.
        rv.scrollToPosition(2);
        host.settle(500);
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        host.settle(3000);
        UcTestSupport.assertScreen(host, LectureDetailActivity.class);
        assertEquals("Lecturer 3", text(host, "lecture_name_tv"));
        assertEquals("7 courses", text(host, "lecture_course_count_tv"));

        MapScriptable<String, Object> param = new MapScriptable<String, Object>();
        param.put("courseId", EleExamStandIn.COURSE_ID);
        param.put("courseName", "Arithmetic");
        // triggerEventSync returns one map per handler; the first map holds the view under the key
        // "lecturersView".
        LecturersView view = (LecturersView) AppFactory.instance()
                .triggerEventSync(host.current(), "onGetLectureListView", param)[0].get("lecturersView");
        host.settle(2000);
        // The embedded view lists 3 of the course's lecturers, while the "more" page lists all 5.
        assertEquals(3, ((RecyclerView) view.findViewById(R.id.rv)).getAdapter().getItemCount());
        view.findViewById(R.id.llyt_more).performClick();
        host.settle(3000);
        UcTestSupport.assertScreen(host, LecturerOfCourseActivity.class);
        assertEquals(5, ((RecyclerView) host.find("rv")).getAdapter().getItemCount());

        // the list page opens from a context that is not an Activity, too
        AppFactory.instance().goPage(RuntimeEnvironment.getApplication(),
                "cmp://com.nd.sdp.elearning.component.lecture-management/lectureTestPage");
        host.settle(3000);
        UcTestSupport.assertScreen(host, LectureListActivity.class);
    }

    /** A share component (not in this build) that keeps the share requests it gets. */
    public static class Share extends ComponentBase {
        /**
         * Collects every parameter map passed to share, in call order; share answers null.
         */
        final List<MapScriptable> requests = new ArrayList<MapScriptable>();

        public MapScriptable share(Context context, MapScriptable param) {
            requests.add(param);
            return null;
        }
    }

    @Test
    public void homePageOpenedByUserIdSharesTheLecturersLink() throws Exception {
        UcTestSupport.start("alice:secret1:Alice");
        HostDriver host = EleTestSupport.startAndLogin(new EleLecturerStandIn());
        Share share = new Share();
        // AppFactory keeps its components in the private map mComponents. Putting this one under
        // "test.share" lets registerEvent route the share-menu event to its share method by name.
        Field components = AppFactory.class.getDeclaredField("mComponents");
        components.setAccessible(true);
        ((Map<String, ComponentBase>) components.get(AppFactory.instance())).put("test.share", share);
        AppFactory.instance().registerEvent(host.current(), "event_socialshare_present_component_menu",
                "test.share", "share", true);

        // The detail page is opened by the user id "20003" rather than by lecturer id. The shared
        // URL carries lectureId=lecturer-3, so the page resolved that user to lecturer 3.
        Intent intent = new Intent(host.current(), LectureDetailActivity.class);
        intent.putExtra("user_id", "20003");
        host.current().startActivity(intent);
        host.settle(3000);
        assertEquals("Lecturer 3", text(host, "lecture_name_tv"));
        host.tap("Share");

        // One tap of Share sends exactly one request.
        assertEquals(1, share.requests.size());
        assertEquals("cmp://com.nd.sdp.elearning.component.lecture-management/lectureHomepage?lectureId=lecturer-3",
                share.requests.get(0).get("shareJumpCmpURL"));
    }
}
