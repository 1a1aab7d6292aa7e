package com.nd.module_collections.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.module_collections.R;
import com.nd.module_collections.sdk.bean.Favorite;
import com.nd.module_collections.sdk.model.ResultGetFavorites;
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
 * 我的收藏（页面 collection_main_page，参数 tag 时只列带这个标签的）：新的在前，标题下是正文，点击打开其链接，长按删除。
 */
public class CollectionsMainActivity extends CommonBaseCompatActivity {

    private static final int MAX_ITEMS = 200;

    private final List<Favorite> mFavorites = new ArrayList<>();
    private final List<CharSequence> mTitles = new ArrayList<>();
    private ArrayAdapter<CharSequence> mAdapter;
    private String mTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collections_activity_list);
        mTag = getIntent().getStringExtra("tag");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(TextUtils.isEmpty(mTag) ? getString(R.string.collections_list) : mTag);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ListView listView = (ListView) findViewById(R.id.lv_collections);
        mAdapter = new ArrayAdapter<CharSequence>(this, R.layout.collections_dict_rv_item, R.id.tv_name, mTitles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                Favorite.Content content = mFavorites.get(position).content;
                TextView note = (TextView) row.findViewById(R.id.tv_note);
                note.setText(content == null ? null : content.text);
                note.setVisibility(TextUtils.isEmpty(note.getText()) ? View.GONE : View.VISIBLE);
                row.findViewById(R.id.line1).setVisibility(View.GONE);
                row.findViewById(R.id.line2).setVisibility(View.GONE);
                return row;
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Favorite.Content content = mFavorites.get(position).content;
                if (content != null && !TextUtils.isEmpty(content.link)) {
                    AppFactory.instance().goPage(CollectionsMainActivity.this, content.link);
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                load(String.valueOf(mFavorites.get(position).getFavId()));
                return true;
            }
        });
        load(null);
    }

    /**
     * @param deleteFavId 不为 null 时先删掉这个收藏，再取列表
     */
    private void load(final String deleteFavId) {
        Observable.create(new Observable.OnSubscribe<ResultGetFavorites>() {
            @Override
            public void call(Subscriber<? super ResultGetFavorites> subscriber) {
                try {
                    if (deleteFavId != null) {
                        FavoriteOperator.deleteFavorite(deleteFavId);
                    }
                    subscriber.onNext(FavoriteOperator.getFavorites(null, TextUtils.isEmpty(mTag) ? null : mTag,
                            null, 0, MAX_ITEMS));
                    subscriber.onCompleted();
                } catch (ResourceException e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultGetFavorites>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String msg = e.getMessage();
                Toast.makeText(CollectionsMainActivity.this, TextUtils.isEmpty(msg) ? e.toString() : msg,
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(ResultGetFavorites result) {
                mFavorites.clear();
                mTitles.clear();
                if (result != null && result.getItems() != null) {
                    mFavorites.addAll(result.getItems());
                }
                for (Favorite favorite : mFavorites) {
                    String title = favorite.content == null ? null : favorite.content.title;
                    mTitles.add(Html.fromHtml(TextUtils.isEmpty(title) ? String.valueOf(favorite.source_id) : title));
                }
                mAdapter.notifyDataSetChanged();
                findViewById(R.id.tv_collections_empty).setVisibility(mFavorites.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.collections_main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_tags) {
            AppFactory.instance().goPage(this, "cmp://com.nd.social.collection/collection_tags");
        }
        return super.onOptionsItemSelected(item);
    }
}
