/*
 * Exercises course plugins directly on a bare Robolectric activity, each built with a
 * PluginContext around the anonymous mExpander. The expander returns mCourse as the course, an
 * empty catalogue, and collects course errors in mErrors. The first test feeds
 * ELessonPassStatusPlugin course updates and ErrorHandlerPlugin errors. The second opens and
 * closes a video resource on CourseNotePlugin and watches which EventBus events it forwards.
 */
package com.nd.hy.android.lesson;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.nd.hy.android.lesson.core.expand.CourseExpander;
import com.nd.hy.android.lesson.core.expand.listener.OnResourceListener;
import com.nd.hy.android.lesson.core.model.PlatformCourseInfo;
import com.nd.hy.android.lesson.core.model.PlatformResource;
import com.nd.hy.android.lesson.core.model.ResourceType;
import com.nd.hy.android.lesson.core.model.tree.PlatformChapterTree;
import com.nd.hy.android.lesson.data.exception.ShowToastException;
import com.nd.hy.android.lesson.plugins.expand.CourseNotePlugin;
import com.nd.hy.android.lesson.plugins.expand.ELessonPassStatusPlugin;
import com.nd.hy.android.lesson.plugins.expand.ErrorHandlerPlugin;
import com.nd.hy.android.plugin.frame.core.PluginContext;
import com.nd.hy.android.plugin.frame.core.model.PluginEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pass badge shows only for a finished (status 10) course the user has joined, and not for an
 * exercise course; a course error with a message for the user is shown and handed to the page;
 * while a video plays in the mini screen, notes and questions go to the video.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursePluginRulesTest {

    /**
     * Collects every error passed to onCourseError, so the number of errors that reach the page
     * can be counted.
     */
    private final List<Throwable> mErrors = new ArrayList<Throwable>();
    /**
     * Returned by the expander as the current course; it stays null in the first test and is set
     * in the second before the note plugin is created.
     */
    private PlatformCourseInfo mCourse;

    private final CourseExpander mExpander = new CourseExpander() {
        @Override
        public PlatformCourseInfo getPlatformCourseInfo() {
            return mCourse;
        }

        @Override
        public PlatformChapterTree getPlatformCatalog() {
            // A new empty tree on each call, so no plugin sees catalogue entries.
            return new PlatformChapterTree();
        }

        @Override
        public void onCourseError(Throwable error) {
            mErrors.add(error);
        }
    };

    /**
     * Builds a course with the given joined flag, status and pass flag. It also stores the
     * business type in exData under "courseinfo_business_type", where an exercise course is
     * marked.
     */
    private static PlatformCourseInfo course(String type, boolean accessed, int status, int pass) {
        PlatformCourseInfo info = new PlatformCourseInfo("c", "Course", accessed, status, pass);
        info.getExData().put("courseinfo_business_type", type);
        return info;
    }

    @Test
    public void passBadgeAndErrorToast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The course layout is inflated so the view with id e_lesson_pass_status exists for the
        // plugin to drive.
        activity.setContentView(R.layout.e_lesson_activity_course);
        PluginContext context = new PluginContext(activity, activity.getWindow().getDecorView(), mExpander);
        // The PluginEntry ties the plugin to that badge view.
        ELessonPassStatusPlugin pass = new ELessonPassStatusPlugin(context,
                new PluginEntry("pass", ELessonPassStatusPlugin.class.getName(), R.id.e_lesson_pass_status));
        // onCreated runs before any onCourseUpdate, as it would on a real page.
        pass.onCreated();
        ImageView badge = (ImageView) activity.findViewById(R.id.e_lesson_pass_status);

        // A joined course with status 10 and pass 1 shows the badge.
        pass.onCourseUpdate(course("business_course", true, 10, 1));
        assertEquals(View.VISIBLE, badge.getVisibility());
        // getCreatedFromResId reports which drawable resource the badge was given, here the win
        // image.
        assertEquals(R.drawable.e_lesson_pass_status_win, shadowOf(badge.getDrawable()).getCreatedFromResId());
        // The same course with pass 0 swaps in the lose image.
        pass.onCourseUpdate(course("business_course", true, 10, 0));
        assertEquals(R.drawable.e_lesson_pass_status_lose, shadowOf(badge.getDrawable()).getCreatedFromResId());
        // A course the user has not joined hides the badge even at status 10.
        pass.onCourseUpdate(course("business_course", false, 10, 1));
        assertEquals(View.GONE, badge.getVisibility());
        // Status 5 is not finished, so the badge stays hidden.
        pass.onCourseUpdate(course("business_course", true, 5, 1));
        assertEquals(View.GONE, badge.getVisibility());
        // An exercise course at status 5 also stays hidden.
        pass.onCourseUpdate(course("exercise_course", true, 5, 1));
        assertEquals(View.GONE, badge.getVisibility());

        // The error plugin gets no class name and view id 0.
        ErrorHandlerPlugin errors = new ErrorHandlerPlugin(context, new PluginEntry("error", "", 0));
        // A ShowToastException is handled: its message becomes a toast and the call returns true.
        assertTrue(errors.onBeforeCourseError(new ShowToastException("The course is gone")));
        assertEquals("The course is gone", ShadowToast.getTextOfLatestToast());
        // This catalogue error also returns true, but the latest toast is still the earlier text,
        // so its message is never shown.
        assertTrue(errors.onBeforeCatalogError(new IllegalStateException("no catalogue")));
        assertEquals("The course is gone", ShadowToast.getTextOfLatestToast());
        // Both errors were still handed to the page through the expander's onCourseError, giving a
        // count of 2.
        assertEquals(2, mErrors.size());
    }

    @Test
    public void noteAndQuestionGoToTheMiniScreenVideo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mCourse = course("business_course", true, 10, 1);
        // The progress status is stored under the key "courseInfo_prpgress_status" as written,
        // with value 0.
        mCourse.getExData().put("courseInfo_prpgress_status", 0);
        CourseNotePlugin note = new CourseNotePlugin(new PluginContext(activity, activity.getWindow().getDecorView(),
                mExpander), new PluginEntry("note", CourseNotePlugin.class.getName(), 0));
        note.onCreated();
        final List<String> posted = new ArrayList<String>();
        // The receiver records the two events that carry a note or a question to the video.
        EventBus.registerReceiver(new EventReceiver() {
            @Override
            public void onEvent(String event, Object data) {
                posted.add(event);
            }
        }, "com.nd.sdp.android.e-course.AddVideoNote", "event_create_video_question");

        // Opening a LESSON_VIDEO resource starts the forwarding checked below.
        note.onResourceAction(OnResourceListener.Action.OPEN, new PlatformResource(ResourceType.LESSON_VIDEO, "r1", 0, 60));
        EventBus.postEvent("ele_note_cmp.EVENT_ASK_COURSE_TO_ADD_NOTE");
        EventBus.postEvent("creat_question");
        // Idling the main looper delivers events that were posted for later, before posted is
        // checked.
        shadowOf(getMainLooper()).idle();
        // A note request becomes the video note event and a question request the video question
        // event, in that order.
        assertEquals(Arrays.asList("com.nd.sdp.android.e-course.AddVideoNote", "event_create_video_question"), posted);

        // Closing the resource stops the forwarding, so the next note request adds nothing and the
        // list stays at 2.
        note.onResourceAction(OnResourceListener.Action.CLOSE, null);
        EventBus.postEvent("ele_note_cmp.EVENT_ASK_COURSE_TO_ADD_NOTE");
        shadowOf(getMainLooper()).idle();
        assertEquals(2, posted.size());
        note.onDestroy();
    }
}
