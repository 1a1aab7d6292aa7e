/*
 * An Activity that hosts a single fragment in android.R.id.content and passes its Intent extras on
 * as the fragment's arguments.
 */
package com.nd.hy.elearnig.certificate.sdk.view.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * 放一个 Fragment 的页面，页面的附加数据作为它的参数。
 */
public abstract class BaseSingleFragmentActivity<F extends Fragment> extends AppCompatActivity {

    protected abstract F onCreateFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the FragmentManager restores the existing fragment. Adding another here
        // would stack a duplicate.
        if (savedInstanceState == null) {
            F fragment = onCreateFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
