/*
 * Shows a list of strings passed in the launching intent under KEY_DATA, with a title and an
 * optional row layout. Unless KEY_JUST_SHOW is true, tapping a row returns that string under
 * "result" with RESULT_OK. The left button cancels with RESULT_CANCELED in both modes.
 */
package com.nd.cloud.org.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.cloud.base.activity.AbstractAppCompatActivity;
import com.nd.cloud.org.R;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;

public class CoOrgListChoiceActivity extends AbstractAppCompatActivity {
    public static final String KEY_TITLE = "title";
    public static final String KEY_JUST_SHOW = "just_show";
    public static final String KEY_DATA = "data_list";
    public static final String KEY_LAYOUT = "data_layout";
    private TextView mTvTitle;
    private TextView mBtnLeft;
    private ListView mLvDataList;

    public CoOrgListChoiceActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.co_org_activity_list_choice);
        findComponent();
        initComponent();
    }

    void findComponent() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mBtnLeft = (TextView) findViewById(R.id.btn_left);
        mLvDataList = (ListView) findViewById(R.id.lv_list);
    }

    void initComponent() {
        Intent intent = getIntent();
        String title = intent.getStringExtra(KEY_TITLE);
        final ArrayList<String> data = intent.getStringArrayListExtra(KEY_DATA);
        // Used by ArrayAdapter as the row view, so it must be a TextView or have one as its root,
        // as ArrayAdapter requires when no field id is given.
        int layoutId = intent.getIntExtra(KEY_LAYOUT, R.layout.co_org_item_list);

        mTvTitle.setText(title);
        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
        mLvDataList.setAdapter(new ArrayAdapter<String>(this, layoutId, data));
        // Display-only mode is off by default, so callers that omit KEY_JUST_SHOW get a selectable
        // list.
        if (!getIntent().getBooleanExtra(KEY_JUST_SHOW, false)) {
            mLvDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes data directly, which holds because the adapter was built
                    // from this same list and no header rows are added.
                    String select = data.get(position);
                    // A fresh intent, so the caller receives only the selected string and none of
                    // the extras it sent.
                    Intent intent = new Intent();
                    intent.putExtra("result", select);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }
    }
}
