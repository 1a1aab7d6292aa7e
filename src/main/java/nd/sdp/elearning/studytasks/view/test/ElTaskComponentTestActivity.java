/*
 * Debug screen holding the fragment from ElTaskComponentTestFragment.newInstance, which receives
 * the intent extras as arguments.
 */
package nd.sdp.elearning.studytasks.view.test;

import android.support.v4.app.Fragment;

import nd.sdp.elearning.studytasks.view.base.BaseActivity;

/**
 * 调试页面：输入页面地址打开。
 */
public class ElTaskComponentTestActivity extends BaseActivity {

    @Override
    protected Fragment onCreateFragment() {
        return ElTaskComponentTestFragment.newInstance();
    }
}
