package com.nd.ele.android.exp.core.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.frame.base.RestoreUtil;

/**
 * Base of the exam player's screens: fills the @Restore fields from the intent's extras, shows
 * getLayoutId(), receives the bus events of its @ReceiveEvents methods until it finishes, then
 * calls afterCreate.
 */
public abstract class BaseCoreCompatActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RestoreUtil.inject(this, getIntent().getExtras());
        setContentView(getLayoutId());
        EventBus.registerAnnotatedReceiver(this);
        afterCreate(savedInstanceState);
    }

    /**
     * A screen that is leaving takes no more events.
     */
    @Override
    public void finish() {
        EventBus.unregisterAnnotatedReceiver(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.unregisterAnnotatedReceiver(this);
        super.onDestroy();
    }

    protected View findView(int id) {
        return findViewById(id);
    }
}
