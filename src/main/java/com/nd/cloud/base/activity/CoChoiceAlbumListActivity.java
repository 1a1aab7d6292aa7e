/*
 * Lets the user pick images from the media store. It queries every image path newest first and
 * lists them in single- or multiple-choice mode, depending on the multiple_choice extra. In single
 * mode one tap returns that path at once. In multiple mode the user checks rows and presses the
 * right button. Either way the paths come back as a string list under "result" with RESULT_OK,
 * while the left button closes with no result.
 */
package com.nd.cloud.base.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.nd.cloud.base.R;

import java.util.ArrayList;

/**
 * 从相册选图片：列出媒体库中的图片。单选时点一张即返回；多选（multiple_choice）时勾选后按确定返回。
 * 结果 result 为图片路径的列表。
 */
public class CoChoiceAlbumListActivity extends AbstractAppCompatActivity {

    /**
     * Backs the adapter directly, so list position i and index i here always refer to the same
     * path.
     */
    private final ArrayList<String> mPaths = new ArrayList<String>();
    private ListView mLvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.co_base_activity_album);
        // Defaults to single choice when the extra is absent.
        final boolean multiple = getIntent().getBooleanExtra("multiple_choice", false);
        mLvList = (ListView) findViewById(R.id.lv_list);
        mLvList.setChoiceMode(multiple ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        // Only the file path column is read, sorted by date added, newest first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the list empty; otherwise each row's path is appended in query
        // order.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                mPaths.add(cursor.getString(0));
            }
            cursor.close();
        }
        mLvList.setAdapter(new ArrayAdapter<String>(this, multiple ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_single_choice, mPaths));
        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In multiple mode a tap only toggles its check mark, and nothing is returned
                // until confirm.
                if (!multiple) {
                    ArrayList<String> result = new ArrayList<String>();
                    result.add(mPaths.get(position));
                    deliver(result);
                }
            }
        });
        findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller RESULT_CANCELED.
                finish();
            }
        });
        // The confirm button is only shown in multiple mode.
        findViewById(R.id.btn_right).setVisibility(multiple ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> result = new ArrayList<String>();
                // Collects checked rows in list order; with none checked it still returns
                // RESULT_OK with an empty list.
                for (int i = 0; i < mPaths.size(); i++) {
                    if (mLvList.isItemChecked(i)) {
                        result.add(mPaths.get(i));
                    }
                }
                deliver(result);
            }
        });
    }

    /**
     * Single exit for a selection: packs the list under "result", sets RESULT_OK and closes.
     */
    private void deliver(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra("result", paths);
        setResult(RESULT_OK, data);
        finish();
    }
}
