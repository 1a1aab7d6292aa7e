package com.nd.hy.android.lesson;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.nd.hy.android.lesson.core.expand.CourseExpander;
import com.nd.hy.android.lesson.core.model.PlatformCourseInfo;
import com.nd.hy.android.lesson.core.model.tree.PlatformChapterTree;
import com.nd.hy.android.lesson.data.exception.ShowToastException;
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
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pass badge shows only for a finished (status 10) course the user has joined, and not for an
 * exercise course; a course error with a message for the user is shown and handed to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursePluginRulesTest {

    private final List<Throwable> mErrors = new ArrayList<Throwable>();
    private PlatformCourseInfo mCourse;

    private final CourseExpander mExpander = new CourseExpander() {
        @Override
        public PlatformCourseInfo getPlatformCourseInfo() {
            return mCourse;
        }

        @Override
        public PlatformChapterTree getPlatformCatalog() {
            return new PlatformChapterTree();
        }

        @Override
        public void onCourseError(Throwable error) {
            mErrors.add(error);
        }
    };

    private static PlatformCourseInfo course(String type, boolean accessed, int status, int pass) {
        PlatformCourseInfo info = new PlatformCourseInfo("c", "Course", accessed, status, pass);
        info.getExData().put("courseinfo_business_type", type);
        return info;
    }

    @Test
    public void passBadgeAndErrorToast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.e_lesson_activity_course);
        PluginContext context = new PluginContext(activity, activity.getWindow().getDecorView(), mExpander);
        ELessonPassStatusPlugin pass = new ELessonPassStatusPlugin(context,
                new PluginEntry("pass", ELessonPassStatusPlugin.class.getName(), R.id.e_lesson_pass_status));
        pass.onCreated();
        ImageView badge = (ImageView) activity.findViewById(R.id.e_lesson_pass_status);

        pass.onCourseUpdate(course("business_course", true, 10, 1));
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(R.drawable.e_lesson_pass_status_win, shadowOf(badge.getDrawable()).getCreatedFromResId());
        pass.onCourseUpdate(course("business_course", true, 10, 0));
        assertEquals(R.drawable.e_lesson_pass_status_lose, shadowOf(badge.getDrawable()).getCreatedFromResId());
        pass.onCourseUpdate(course("business_course", false, 10, 1));
        assertEquals(View.GONE, badge.getVisibility());
        pass.onCourseUpdate(course("business_course", true, 5, 1));
        assertEquals(View.GONE, badge.getVisibility());
        pass.onCourseUpdate(course("exercise_course", true, 5, 1));
        assertEquals(View.GONE, badge.getVisibility());

        ErrorHandlerPlugin errors = new ErrorHandlerPlugin(context, new PluginEntry("error", "", 0));
        assertTrue(errors.onBeforeCourseError(new ShowToastException("The course is gone")));
        assertEquals("The course is gone", ShadowToast.getTextOfLatestToast());
        assertTrue(errors.onBeforeCatalogError(new IllegalStateException("no catalogue")));
        assertEquals("The course is gone", ShadowToast.getTextOfLatestToast());
        assertEquals(2, mErrors.size());
    }
}
