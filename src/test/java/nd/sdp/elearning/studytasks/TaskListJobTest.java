package nd.sdp.elearning.studytasks;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.nd.hy.android.EleTestSupport;
import com.nd.sdp.uc.UcTestSupport;
import com.nd.smartcan.appfactory.HostDriver;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import nd.sdp.elearning.studytasks.view.task.TaskListActivity;
import standin.ele.EleTaskStandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The study tasks list: the page URL opens the list of tasks to do, 20 a page; pulling up at the
 * end loads the next page, which the store appends to the saved list that the list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskListJobTest {

    @Test
    public void listShowsTheFirstPageAndTheStoredListAfterTheNext() throws Exception {
        UcTestSupport.start("alice:secret1:Alice");
        HostDriver host = EleTestSupport.startAndLogin(new EleTaskStandIn());
        host.goPage("cmp://com.nd.sdp.component.ele-compulsory-learning-business/tasklist");
        UcTestSupport.assertScreen(host, TaskListActivity.class);
        RecyclerView rv = (RecyclerView) host.find("rv_task_list");
        // the rows and the footer
        assertEquals(host.describe(), 20 + 1, rv.getAdapter().getItemCount());
        assertEquals("Task 1", UcTestSupport.text(host, "tv_task_name"));

        pullUp(host, rv);
        assertEquals(EleTaskStandIn.TASKS_PER_STATUS[0] + 1, rv.getAdapter().getItemCount());
    }

    @Test
    public void pullingUpPastTheEndKeepsTheWholeList() throws Exception {
        UcTestSupport.start("alice:secret1:Alice");
        HostDriver host = EleTestSupport.startAndLogin(new EleTaskStandIn());
        host.goPage("cmp://com.nd.sdp.component.ele-compulsory-learning-business/tasklist");
        RecyclerView rv = (RecyclerView) host.find("rv_task_list");
        // the second page, an empty third, and the third again
        for (int i = 0; i < 3; i++) {
            pullUp(host, rv);
        }
        assertEquals(EleTaskStandIn.TASKS_PER_STATUS[0] + 1, rv.getAdapter().getItemCount());
    }

    /**
     * Scrolls to the end of the list and pulls up there, as a user does to load the next page.
     */
    private static void pullUp(HostDriver host, RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        host.settle(500);
        ((SwipyRefreshLayout) host.find("swipe_refresh")).onNestedScroll(rv, 0, 0, 0, 40);
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        host.settle(2000);
    }
}
