/*
 * Course page that reads the course id from the intent, builds a two-tab pager, creates the
 * plugins and then starts loading. The plugins are created before loading starts so that every
 * course update and error reaches them. Loading concatenates the locally saved course with a
 * network fetch. Each non-null CourseVo rebuilds mCourseInfo, sets the title and notifies each
 * plugin in list order. Errors go to the plugins first, and the activity shows the message itself
 * only if no plugin claims it. As the CourseExpander host, the activity lets plugins read the
 * current course info and catalog.
 */
package com.nd.hy.android.lesson.course;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.nd.hy.android.lesson.R;
import com.nd.hy.android.lesson.core.expand.CourseExpander;
import com.nd.hy.android.lesson.core.expand.plugins.base.AbsCsPlugin;
import com.nd.hy.android.lesson.core.model.PlatformCourseInfo;
import com.nd.hy.android.lesson.core.model.tree.PlatformChapterTree;
import com.nd.hy.android.lesson.data.model.CourseVo;
import com.nd.hy.android.lesson.data.store.BusinessCourseStore;
import com.nd.hy.android.lesson.fragment.ExerciseCatalogFragment;
import com.nd.hy.android.lesson.fragment.ExerciseKnowledgeFragment;
import com.nd.hy.android.lesson.plugins.expand.CourseNotePlugin;
import com.nd.hy.android.lesson.plugins.expand.ELessonPassStatusPlugin;
import com.nd.hy.android.lesson.plugins.expand.ErrorHandlerPlugin;
import com.nd.hy.android.plugin.frame.core.PluginContext;
import com.nd.hy.android.plugin.frame.core.model.PluginEntry;
import com.nd.sdp.android.uc.client.util.UCManagerUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 课程页面：课程标题、通过状态与练习（章节目录、知识点两页）。先显示本地保存的课程，
 * 再从服务端取；课程的更新与出错交给各插件（通过状态、笔记与提问、错误提示）。
 */
public class CourseStudyActivity extends AppCompatActivity implements CourseExpander {

    /**
     * If the extra is missing, courseId is null and is passed on unchanged to the tabs and the
     * store.
     */
    public static final String EXTRA_COURSE_ID = "course_id";

    /**
     * List order is the order in which plugins receive each callback.
     */
    private final List<AbsCsPlugin> mPlugins = new ArrayList<AbsCsPlugin>();
    private final PlatformChapterTree mCatalog = new PlatformChapterTree();
    /**
     * Null until the first CourseVo arrives, so a plugin that calls getPlatformCourseInfo earlier
     * gets null.
     */
    private PlatformCourseInfo mCourseInfo;
    private TextView mTvTitle;
    private TextView mTvState;
    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_lesson_activity_course);
        mTvTitle = (TextView) findViewById(R.id.tv_course_title);
        mTvState = (TextView) findViewById(R.id.tv_course_state);
        final String courseId = getIntent().getStringExtra(EXTRA_COURSE_ID);
        initTabs(courseId);
        // This must come before loadCourse, or early results and errors would reach an empty
        // plugin list.
        initPlugins();
        loadCourse(courseId);
    }

    private void initTabs(final String courseId) {
        ViewPager pager = (ViewPager) findViewById(R.id.vp_course);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the catalog; any other position, which can only be 1 since
                // getCount is 2, is the knowledge tab.
                return position == 0 ? ExerciseCatalogFragment.newInstance(courseId)
                        : ExerciseKnowledgeFragment.newInstance(courseId);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.ele_lesson_tab_catalog : R.string.ele_lesson_tab_knowledge);
            }
        });
        ((TabLayout) findViewById(R.id.tab_course)).setupWithViewPager(pager);
    }

    private void initPlugins() {
        // The activity itself is passed in, which lets AbsCsPlugin.getExpander cast the host to
        // CourseExpander. The decor view lets plugin lookups search the whole window.
        PluginContext pluginContext = new PluginContext(this, getWindow().getDecorView(), this);
        // Only this entry carries a real view id, so show and hide act only on this plugin; the
        // two entries with id 0 make those calls do nothing.
        mPlugins.add(new ELessonPassStatusPlugin(pluginContext, new PluginEntry("pass_status",
                ELessonPassStatusPlugin.class.getName(), R.id.e_lesson_pass_status)));
        mPlugins.add(new CourseNotePlugin(pluginContext, new PluginEntry("note", CourseNotePlugin.class.getName(), 0)));
        mPlugins.add(new ErrorHandlerPlugin(pluginContext, new PluginEntry("error", ErrorHandlerPlugin.class.getName(), 0)));
        // onCreated runs only after all plugins are in the list, in the order they were added.
        for (AbsCsPlugin plugin : mPlugins) {
            plugin.onCreated();
        }
    }

    private void loadCourse(String courseId) {
        BusinessCourseStore store = BusinessCourseStore.get(courseId, UCManagerUtil.getUserId());
        // concat subscribes to the network only after the local query completes, so the saved
        // course shows first and the fetched one replaces it. If the query fails, the network call
        // never starts. Work runs on io, and updates are delivered on the main thread because
        // updateCourse touches views.
        mSubscription = Observable.concat(store.query(), store.network())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CourseVo>() {
                    @Override
                    public void call(CourseVo courseVo) {
                        // A null result is skipped, so the screen is unchanged; for example, when
                        // nothing has been saved locally yet.
                        if (courseVo != null) {
                            updateCourse(courseVo);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        boolean handled = false;
                        for (AbsCsPlugin plugin : mPlugins) {
                            // The |= operator, unlike ||, makes every plugin see the error even
                            // after an earlier one has handled it. For example, returns of false,
                            // true and false give handled = true, and the activity then stays
                            // silent.
                            handled |= plugin.onBeforeCourseError(throwable);
                        }
                        if (!handled) {
                            onCourseError(throwable);
                        }
                    }
                });
    }

    private void updateCourse(CourseVo courseVo) {
        // A new object is built for each emission, so a plugin that kept an earlier instance holds
        // the older values.
        mCourseInfo = new PlatformCourseInfo(courseVo.getId(), courseVo.getTitle(), courseVo.isAccessed(),
                courseVo.getStatusCode(), courseVo.getPassStatus());
        mCourseInfo.getExData().put("courseinfo_business_type", courseVo.getBusinessType());
        mCourseInfo.getExData().put("courseInfo_prpgress_status", courseVo.getProgressStatus());
        mTvTitle.setText(courseVo.getTitle());
        // A successful result hides any error text left from an earlier failure.
        mTvState.setVisibility(View.GONE);
        for (AbsCsPlugin plugin : mPlugins) {
            plugin.onCourseUpdate(mCourseInfo);
        }
    }

    @Override
    public PlatformCourseInfo getPlatformCourseInfo() {
        return mCourseInfo;
    }

    @Override
    public PlatformChapterTree getPlatformCatalog() {
        return mCatalog;
    }

    @Override
    public void onCourseError(Throwable error) {
        mTvState.setVisibility(View.VISIBLE);
        // String.valueOf turns a null message into the literal text null.
        mTvState.setText(String.valueOf(error.getMessage()));
    }

    @Override
    protected void onDestroy() {
        if (mSubscription != null) {
            // Unsubscribing stops late results from touching views and plugins after the page is
            // gone.
            mSubscription.unsubscribe();
        }
        // Plugins are notified before super.onDestroy, while the activity is still in a usable
        // state.
        for (AbsCsPlugin plugin : mPlugins) {
            plugin.onDestroy();
        }
        super.onDestroy();
    }
}
