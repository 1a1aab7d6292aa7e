/*
 * Bottom sheet dialog listing string options under a title. Tapping a row dismisses the sheet and
 * forwards the tap, with the position matching the row's index in the given list. The cancel
 * button only closes it.
 */
package com.nd.cloud.base.dlg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.cloud.base.R;

import java.util.List;

/**
 * 底部的选项列表：点选一项后关闭并通知监听（position 为该项在列表中的位置）。
 */
public class ActionSheetDialog extends Dialog {

    private final String mTitle;
    private final List<String> mItems;
    private final AdapterView.OnItemClickListener mOnItemClickListener;

    public ActionSheetDialog(Context context, String title, List<String> items, AdapterView.OnItemClickListener l) {
        super(context);
        mTitle = title;
        mItems = items;
        mOnItemClickListener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.co_base_dlg_action_sheet);
        getWindow().setGravity(Gravity.BOTTOM);
        // Pinned to the bottom and full width, like Action3Dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tv_title)).setText(mTitle);
        ListView list = (ListView) findViewById(R.id.lv_list);
        // Each row uses co_base_item_list_left, and row positions match indexes in mItems.
        list.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.co_base_item_list_left, mItems));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The sheet closes even when no listener was given, and it is dismissed before the
                // listener runs.
                dismiss();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet; the item listener is not called.
                dismiss();
            }
        });
    }
}
