/*
 * Gives each payment screen shared lifecycle wiring. Each screen joins the activity stack and the
 * EventBus in onCreate and leaves both in onDestroy. While registered, a ClosePaymentEvent
 * finishes it, so one event closes every open payment screen. backAction shows the up arrow, and
 * onOptionsItemSelected turns a tap on it into a normal back press.
 */
package com.nd.sdp.android.ndpayment.view;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.nd.sdp.android.ndpayment.entity.ClosePaymentEvent;
import com.nd.sdp.star.starmodule.util.ActivityStack;

import de.greenrobot.event.EventBus;

/**
 * Base of the payment screens: on the activity stack while open, closed by ClosePaymentEvent,
 * title in the action bar.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.add(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        ActivityStack.remove(this);
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread, so finish is safe to call here.
     */
    public void onEventMainThread(ClosePaymentEvent event) {
        finish();
    }

    protected View findView(int id) {
        return findViewById(id);
    }

    protected void setToolbar(int titleRes) {
        setTitle(titleRes);
    }

    /**
     * The action bar's up button goes back.
     */
    protected void backAction() {
        // Only shows the arrow; the tap itself is handled in onOptionsItemSelected.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
