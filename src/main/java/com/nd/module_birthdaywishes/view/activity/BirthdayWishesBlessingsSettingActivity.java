/*
 * Lets the current user view, delete and add quick blessings stored through QuickBlessingOperator.
 * mBlessings is an in-memory copy of what loadBlessings returns and backs a simple ListView
 * adapter; every change goes to storage first and then shows up through reload, which refills the
 * list and notifies the adapter. New entries get an order one past the last loaded entry.
 */
package com.nd.module_birthdaywishes.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.module_birthdaywishes.R;
import com.nd.module_birthdaywishes.database.QuickBlessingOperator;
import com.nd.module_birthdaywishes.model.BirthdayWishesQuickBlessing;
import com.nd.module_birthdaywishes.sdk.utils.CurrentUserIds;

import java.util.ArrayList;

/**
 * 快捷祝福设置：当前用户的快捷祝福，可删除，可加一条自己写的（排在最后）。
 */
public class BirthdayWishesBlessingsSettingActivity extends BaseBirthdayWishesActivity {

    /**
     * Changed only by reload, so after every change it matches what storage returns.
     */
    private final ArrayList<BirthdayWishesQuickBlessing> mBlessings = new ArrayList<>();
    private BaseAdapter mAdapter;
    private EditText mEtNewBlessing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.birthdaywishes_activity_blessings_setting);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.birthdaywishes_settings);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mEtNewBlessing = (EditText) findViewById(R.id.et_new_blessing);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mBlessings.size();
            }

            @Override
            public Object getItem(int position) {
                return mBlessings.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled row when given; the delete listener is set again on every
                // bind, so a recycled row deletes the blessing it now shows, not the one it showed
                // before.
                View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.birthdaywishes_item_blessing_setting, parent, false);
                final BirthdayWishesQuickBlessing blessing = mBlessings.get(position);
                ((TextView) view.findViewById(R.id.tv_blessing_text)).setText(blessing.getText());
                view.findViewById(R.id.btn_delete_blessing).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QuickBlessingOperator.getInstance().deleteBlessing(BirthdayWishesBlessingsSettingActivity.this, blessing);
                        // Reloading after the delete keeps positions in step with storage instead
                        // of removing the item by hand.
                        reload();
                    }
                });
                return view;
            }
        };
        ((ListView) findViewById(R.id.lv_blessings)).setAdapter(mAdapter);
        findViewById(R.id.btn_add_blessing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBlessing(mEtNewBlessing.getText().toString().trim());
            }
        });
        // Initial fill; must come after mAdapter is created, since reload notifies it.
        reload();
    }

    private void reload() {
        mBlessings.clear();
        mBlessings.addAll(QuickBlessingOperator.getInstance().loadBlessings(this));
        mAdapter.notifyDataSetChanged();
    }

    private void addBlessing(String text) {
        // Input is trimmed before this check, so text of only spaces is ignored too.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        BirthdayWishesQuickBlessing blessing = new BirthdayWishesQuickBlessing();
        blessing.setText(text);
        blessing.setResId(-1);
        // Tags the entry with the current uid, which is an empty string when nobody is logged in.
        blessing.setUid(CurrentUserIds.getCurrentUserId());
        // Order is the last loaded item's order plus one, e.g. last order 4 gives 5; with no
        // blessings it starts at 0.
        blessing.setOrder(mBlessings.isEmpty() ? 0 : mBlessings.get(mBlessings.size() - 1).getOrder() + 1);
        QuickBlessingOperator.getInstance().saveBlessing(this, blessing);
        mEtNewBlessing.setText("");
        reload();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
