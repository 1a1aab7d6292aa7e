/*
 * Builds a task from JSON with a chosen period, status and link, then opens TaskDetailActivity on
 * it under Robolectric. It checks the shown name, the deadline text and the action button. Every
 * check reads a view through text, from a fresh activity that open starts on each call.
 */
package nd.sdp.elearning.studytasks;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import nd.sdp.elearning.studytasks.module.UserLearningTaskVo;
import nd.sdp.elearning.studytasks.view.desc.TaskDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A task's detail: the deadline carries the period's label except for one-off tasks, and the
 * action button depends on the task's page and status.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailRulesTest {

    /**
     * A null cmp becomes JSON null rather than the quoted string "null", so the task has no link
     * at all; an empty string stays an empty link.
     */
    private static TaskDetailActivity open(int period, int status, String cmp) throws Exception {
        UserLearningTaskVo task = new ObjectMapper().readValue("{\"name\":\"Task 1\",\"intro\":\"Read\","
                + "\"end_time\":\"2018-01-23T14:05:00.000+0800\",\"period\":" + period + ",\"status\":" + status
                + ",\"cmp\":" + (cmp == null ? "null" : "\"" + cmp + "\"") + "}", UserLearningTaskVo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class);
        intent.putExtra("task_detail", task);
        // setup() drives the activity through create, start, post-create, resume and visible, so
        // its views are filled before get() returns.
        return Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
    }

    private static String text(TaskDetailActivity activity, int id) {
        // A view with this id that is not a TextView fails with ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void periodLabelsAndTheActionButton() throws Exception {
        TaskDetailActivity weekly = open(4, 0, "cmp://x/y");
        assertEquals("Task 1", text(weekly, R.id.tv_content_value));
        // Period 4 puts the Weekly label after the date.
        assertTrue(text(weekly, R.id.tv_task_finish_time_value).endsWith(" | Weekly"));
        assertEquals("Start the task", text(weekly, R.id.tv_task_state));

        TaskDetailActivity once = open(1, 1, "cmp://x/y");
        // Period 1, a one-off task, shows only the date and time in yyyy-MM-dd HH:mm form, with no
        // label; status 1 turns the button to View.
        assertTrue(text(once, R.id.tv_task_finish_time_value).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("View the task", text(once, R.id.tv_task_state));

        // Period 2 is Daily, and a null link still leaves the deadline shown.
        assertTrue(text(open(2, 0, null), R.id.tv_task_finish_time_value).endsWith(" | Daily"));
        // With status 0 and an empty link the button is GONE, not merely invisible.
        assertEquals(View.GONE, open(3, 0, "").findViewById(R.id.tv_task_state).getVisibility());
        assertTrue(text(open(3, 0, ""), R.id.tv_task_finish_time_value).endsWith(" | Every workday"));
    }
}
