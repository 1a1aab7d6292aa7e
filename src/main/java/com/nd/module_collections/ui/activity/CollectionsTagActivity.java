package com.nd.module_collections.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.nd.module_collections.R;
import com.nd.module_collections.sdk.model.ResultGetTags;
import com.nd.module_collections.sdk.operator.FavoriteOperator;
import com.nd.sdp.android.common.res.CommonBaseCompatActivity;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 收藏的标签（页面 collection_tags）：每个标签与带它的收藏数，点标签看这些收藏。
 */
public class CollectionsTagActivity extends CommonBaseCompatActivity {

    private final List<String> mTags = new ArrayList<>();
    private final List<String> mRows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collections_activity_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.collections_tags);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ListView listView = (ListView) findViewById(R.id.lv_collections);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mRows);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppFactory.instance().goPage(CollectionsTagActivity.this,
                        "cmp://com.nd.social.collection/collection_main_page?tag=" + Uri.encode(mTags.get(position)));
            }
        });
        Observable.create(new Observable.OnSubscribe<ResultGetTags>() {
            @Override
            public void call(Subscriber<? super ResultGetTags> subscriber) {
                try {
                    subscriber.onNext(FavoriteOperator.getTags());
                    subscriber.onCompleted();
                } catch (ResourceException e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultGetTags>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                findViewById(R.id.tv_collections_empty).setVisibility(View.VISIBLE);
                if (e.getMessage() != null) {
                    Toast.makeText(CollectionsTagActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNext(ResultGetTags result) {
                if (result != null && result.getItems() != null) {
                    for (ResultGetTags.Tag tag : result.getItems()) {
                        mTags.add(tag.tag);
                        mRows.add(tag.tag + " (" + tag.count + ")");
                    }
                }
                mAdapter.notifyDataSetChanged();
                findViewById(R.id.tv_collections_empty).setVisibility(mTags.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
