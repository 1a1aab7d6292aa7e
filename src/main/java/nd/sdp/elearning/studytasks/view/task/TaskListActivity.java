/*
 * Hosts a tabbed pager of task lists, one TaskFragment per task status, with tab titles from
 * string resources and a header whose back action is bound to this activity.
 */
package nd.sdp.elearning.studytasks.view.task;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import nd.sdp.elearning.studytasks.R;
import nd.sdp.elearning.studytasks.widget.custom.SimpleHeader;

/**
 * 我的学习任务：按状态（待完成、已完成、不合格、已终止）分页显示。
 */
public class TaskListActivity extends AppCompatActivity {

    /**
     * STATUS and TITLES are matched by index and must stay the same length: page 2 shows status 2
     * under the unqualified title.
     */
    private static final int[] STATUS = {0, 1, 2, 3};
    private static final int[] TITLES = {R.string.el_task_wait_completed, R.string.el_task_completed,
            R.string.el_task_unqualified, R.string.el_task_abort};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.el_task_activity_list);
        SimpleHeader header = (SimpleHeader) findViewById(R.id.simple_header);
        header.setCenterText(R.string.el_task_my_tasks);
        header.bindBackAction(this);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_task);
        // FragmentPagerAdapter keeps created pages in the fragment manager, so getItem runs only
        // for a page that has none yet; each page's fragment is built from its status alone.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return TaskFragment.newInstance(STATUS[position]);
            }

            @Override
            public int getCount() {
                return STATUS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
        ((TabLayout) findViewById(R.id.tab_task)).setupWithViewPager(pager);
    }
}
