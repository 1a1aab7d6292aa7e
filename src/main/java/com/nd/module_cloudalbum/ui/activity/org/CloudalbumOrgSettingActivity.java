/*
 * Lists the titles of an owner's catalogs and lets the user add one catalog by title. The owner
 * uri and type come from the intent. `load` runs on RxUtil's scheduling transformer: it can create
 * a catalog first, then always fetches the full catalog list, and replaces `mTitles`, which backs
 * a plain `ArrayAdapter`. `onCreate` loads without a title, and the add button loads with the
 * trimmed input.
 */
package com.nd.module_cloudalbum.ui.activity.org;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.nd.module_cloudalbum.R;
import com.nd.module_cloudalbum.sdk.bean.AlbumOwner;
import com.nd.module_cloudalbum.sdk.bean.Catalog;
import com.nd.module_cloudalbum.sdk.http.CloudalbumApi;
import com.nd.module_cloudalbum.sdk.model.ResultGetCatalogs;
import com.nd.module_cloudalbum.ui.activity.abs.CloudalbumAnalyzeActivity;
import com.nd.module_cloudalbum.ui.util.RxUtil;
import com.nd.module_cloudalbum.ui.util.ToastUtils;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 业务相册设置：所有者的业务分类，可加一个分类。
 */
public class CloudalbumOrgSettingActivity extends CloudalbumAnalyzeActivity {

    /**
     * Only catalog titles are kept; the `Catalog` objects are dropped after each load.
     */
    private final List<String> mTitles = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private EditText mEtTitle;

    public static void launch(Context context, String ownerUri, String ownerType) {
        Intent intent = new Intent(context, CloudalbumOrgSettingActivity.class);
        intent.putExtra(KEY_OWNER_URI, ownerUri);
        intent.putExtra(KEY_OWNER_TYPE, ownerType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloudalbum_activity_org_setting);
        mOwnerUri = getIntent().getStringExtra(KEY_OWNER_URI);
        mOwnerType = getIntent().getStringExtra(KEY_OWNER_TYPE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.cloudalbum_settings);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mTitles);
        ((ListView) findViewById(R.id.lv_catalogs)).setAdapter(mAdapter);
        mEtTitle = (EditText) findViewById(R.id.et_catalog_title);
        findViewById(R.id.btn_add_catalog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so blank text such as "   " becomes empty and sends no
                // request.
                String title = mEtTitle.getText().toString().trim();
                if (!TextUtils.isEmpty(title)) {
                    // The field is cleared before the request starts, so if creation fails the
                    // typed title is not restored.
                    mEtTitle.setText("");
                    load(title);
                }
            }
        });
        // A null title means fetch only, with no creation.
        load(null);
    }

    /**
     * @param newTitle 不为 null 时先加这个分类，再取全部分类
     */
    private void load(final String newTitle) {
        // Built once per call from the fields set in `onCreate`, and shared by the create and
        // fetch steps.
        final AlbumOwner owner = AlbumOwner.build(mOwnerUri, mOwnerType);
        Observable.create(new Observable.OnSubscribe<ResultGetCatalogs>() {
            @Override
            public void call(Subscriber<? super ResultGetCatalogs> subscriber) {
                try {
                    // Creation and fetch run in order in one background call. If `createCatalog`
                    // throws, `getCatalogs` is skipped and the error goes to `onError`.
                    if (newTitle != null) {
                        CloudalbumApi.createCatalog(owner, newTitle);
                    }
                    subscriber.onNext(CloudalbumApi.getCatalogs(owner));
                    subscriber.onCompleted();
                } catch (ResourceException e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxUtil.<ResultGetCatalogs>subscribeOnNewThreadAndObserveOnAndroidMainThread()).subscribe(new Subscriber<ResultGetCatalogs>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On error the displayed titles stay as they were.
                ToastUtils.display(CloudalbumOrgSettingActivity.this, e.getMessage());
            }

            @Override
            public void onNext(ResultGetCatalogs result) {
                // The list is rebuilt from scratch each time, so a null result or null items shows
                // no catalogs.
                mTitles.clear();
                if (result != null && result.getItems() != null) {
                    for (Catalog catalog : result.getItems()) {
                        mTitles.add(catalog.getTitle());
                    }
                }
                mAdapter.notifyDataSetChanged();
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
