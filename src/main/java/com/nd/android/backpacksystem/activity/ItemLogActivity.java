/*
 * Shows the current user's item log in a list, loaded once in onCreate by a request on an IO
 * thread whose result is handled on the main thread. The empty-state text is shown when the
 * request fails or returns no entries, and hidden otherwise. The single subscription is dropped in
 * onDestroy.
 */
package com.nd.android.backpacksystem.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.nd.android.backpacksystem.R;
import com.nd.android.backpacksystem.adapter.ItemLogAdapter;
import com.nd.android.backpacksystem.sdk.bean.ItemLog;
import com.nd.android.backpacksystem.sdk.http.BackpackApi;
import com.nd.android.backpacksystem.sdk.model.ResultGetItemLogs;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 物品记录（页面 item_log）：新的在前；别人送的带送出人的名字。
 */
public class ItemLogActivity extends AppCompatActivity {

    /**
     * Only the first 200 entries, from offset 0, are requested.
     */
    private static final int MAX_LOGS = 200;

    private ItemLogAdapter mAdapter;

    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backpack_activity_item_log);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.backpack_item_log);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mAdapter = new ItemLogAdapter(this);
        ((ListView) findViewById(R.id.lv_item_logs)).setAdapter(mAdapter);
        mSubscription = Observable.create(new Observable.OnSubscribe<ResultGetItemLogs>() {
            @Override
            public void call(Subscriber<? super ResultGetItemLogs> subscriber) {
                try {
                    subscriber.onNext(BackpackApi.getItemLogs(0, MAX_LOGS));
                    subscriber.onCompleted();
                } catch (ResourceException e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultGetItemLogs>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows only the empty-state text, with no message and no log.
                findViewById(R.id.tv_item_log_empty).setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(ResultGetItemLogs result) {
                // The server's list goes to the adapter as it is, without a copy; a null result or
                // null list becomes an empty list.
                List<ItemLog> logs = result == null || result.getItems() == null ? new ArrayList<ItemLog>() : result.getItems();
                mAdapter.setLogs(logs);
                mAdapter.notifyDataSetChanged();
                // Decided after the adapter is updated, e.g. zero entries show the text and three
                // entries hide it.
                findViewById(R.id.tv_item_log_empty).setVisibility(logs.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mSubscription != null) {
            // Unsubscribing stops a pending result from reaching the views of a destroyed
            // activity.
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the page; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
