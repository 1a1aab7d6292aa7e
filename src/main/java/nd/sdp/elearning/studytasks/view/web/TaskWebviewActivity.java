/*
 * Task web page screen holding the fragment from TaskWebviewFragment.newInstace, which receives
 * the intent extras as its arguments.
 */
package nd.sdp.elearning.studytasks.view.web;

import android.support.v4.app.Fragment;

import nd.sdp.elearning.studytasks.view.base.BaseActivity;

/**
 * 任务的网页，附加数据 url 为网页地址。
 */
public class TaskWebviewActivity extends BaseActivity {

    @Override
    protected Fragment onCreateFragment() {
        return TaskWebviewFragment.newInstace();
    }
}
