/*
 * Task detail screen holding the fragment from TaskDetailFragment.newInstance, which receives the
 * intent extras as arguments.
 */
package nd.sdp.elearning.studytasks.view.desc;

import android.support.v4.app.Fragment;

import nd.sdp.elearning.studytasks.view.base.BaseActivity;

/**
 * 任务详情页面，附加数据 task_detail 为任务。
 */
public class TaskDetailActivity extends BaseActivity {

    @Override
    protected Fragment onCreateFragment() {
        return TaskDetailFragment.newInstance();
    }
}
