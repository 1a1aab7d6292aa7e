/*
 * Base for activities that show one fragment filling the content area: a subclass supplies it
 * through onCreateFragment, and onCreate gives it the launching intent's extras as arguments,
 * after passing the activity to the component's inject when an instance exists.
 */
package nd.sdp.elearning.studytasks.view.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import nd.sdp.elearning.studytasks.request.depend.ElTaskCompoentManagerComponent;

/**
 * 学习任务的页面：放一个 Fragment，页面的附加数据作为它的参数。
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract Fragment onCreateFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ElTaskCompoentManagerComponent.Instance.get() != null) {
            ElTaskCompoentManagerComponent.Instance.get().inject(this);
        }
        // After recreation the fragment manager restores the earlier fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment = onCreateFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
