/*
 * Shows the current user's items in a grid, filled by a request on an IO thread whose result is
 * applied on the main thread. onCreate reads the show-invalid flag, sets up the adapter, registers
 * for the refresh event and starts the first load; each later refresh event starts another load.
 * Every request's subscription is kept in one composite, which onDestroy clears along with the
 * event registration so no result reaches a destroyed activity.
 */
package com.nd.android.backpacksystem.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.nd.android.backpacksystem.R;
import com.nd.android.backpacksystem.adapter.GiftAdapter;
import com.nd.android.backpacksystem.sdk.bean.Item;
import com.nd.android.backpacksystem.sdk.http.BackpackApi;
import com.nd.android.backpacksystem.sdk.model.ResultGetItems;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 我的背包（页面 my_bag）：物品的三列网格（带有效期）；背包有变时（EVENT_REFRESH）重新取。
 */
public class GiftListActivity extends AppCompatActivity {

    public static final String EXTRA_SHOW_INVALID = "show_invalid";
    /**
     * Only the first page is ever requested: offset 0 and up to 200 items.
     */
    private static final int MAX_ITEMS = 200;

    private GiftAdapter mAdapter;
    private boolean mShowInvalid;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    private final EventReceiver mRefreshReceiver = new EventReceiver() {
        @Override
        public void onEvent(String event, Object data) {
            load();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backpack_activity_gift_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.backpack_my_bag);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only the exact string "true" turns the flag on; a missing extra leaves expired items
        // out.
        mShowInvalid = "true".equals(getIntent().getStringExtra(EXTRA_SHOW_INVALID));

        mAdapter = new GiftAdapter(this);
        mAdapter.setShowDate(true);
        ((GridView) findViewById(R.id.gv_gifts)).setAdapter(mAdapter);
        findViewById(R.id.btn_item_log).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppFactory.instance().goPage(GiftListActivity.this, "cmp://com.nd.social.backpack/item_log");
            }
        });
        // Registered before the first load and kept until onDestroy, so a refresh posted while the
        // page is open reloads it.
        EventBus.registerReceiver(mRefreshReceiver, BackpackComponent.EVENT_REFRESH);
        load();
    }

    private void load() {
        // Each call adds a new subscription, and earlier ones stay in the composite until
        // onDestroy clears it.
        mSubscriptions.add(Observable.create(new Observable.OnSubscribe<ResultGetItems>() {
            @Override
            public void call(Subscriber<? super ResultGetItems> subscriber) {
                try {
                    subscriber.onNext(BackpackApi.getItems(mShowInvalid, 0, MAX_ITEMS));
                    subscriber.onCompleted();
                } catch (ResourceException e) {
                    // A failed request reaches onError on the main thread, which logs it and shows
                    // its message.
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultGetItems>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e("GiftListActivity", "getItems failed", e);
                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(ResultGetItems result) {
                // A null result or item list shows an empty grid; otherwise the items are copied
                // into a fresh list before they reach the adapter.
                mAdapter.setItems(result == null || result.getItems() == null ? new ArrayList<Item>()
                        : new ArrayList<>(result.getItems()));
                mAdapter.notifyDataSetChanged();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        EventBus.unregisterReceiver(mRefreshReceiver);
        // Unsubscribes every pending request, so no callback touches the adapter after
        // destruction.
        mSubscriptions.clear();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
