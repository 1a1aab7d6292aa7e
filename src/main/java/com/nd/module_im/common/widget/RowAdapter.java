/*
 * A list adapter of names whose rows report clicks by position. In checkable mode each row view is
 * itself a CompoundButton, and the adapter keeps the checked positions in a set that user toggles
 * and setChecked both update, while resetRows clears it. Checked state is keyed by position, not
 * by name, so it must be reset whenever the rows change.
 */
package com.nd.module_im.common.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import com.nd.module_im.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 名称列表：每行点击交给监听；可勾选时每行为勾选框，记录勾选的位置
 */
public class RowAdapter extends ArrayAdapter<String> {

    public interface OnRowClickListener {
        void onRowClick(int position);
    }

    private final OnRowClickListener mListener;
    private final boolean mCheckable;
    /**
     * Holds positions, not items, so they stay valid only while the row list is unchanged.
     */
    private final Set<Integer> mChecked = new HashSet<Integer>();

    /**
     * @param listener 点击行，可为 null
     */
    public RowAdapter(Context context, List<String> names, boolean checkable, OnRowClickListener listener) {
        super(context, checkable ? R.layout.im_chat_item_check_row : R.layout.im_chat_item_row, names);
        mCheckable = checkable;
        mListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (mCheckable) {
            // The root of the checkable layout must be a CompoundButton, or this cast fails.
            CompoundButton check = (CompoundButton) view;
            // A recycled view still carries the listener for its old position; removing that
            // listener first stops setChecked from writing the old position into the set.
            check.setOnCheckedChangeListener(null);
            check.setChecked(mChecked.contains(position));
            check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mChecked.add(position);
                    } else {
                        mChecked.remove(position);
                    }
                    if (mListener != null) {
                        // In checkable mode the row listener fires on every toggle, in both
                        // directions.
                        mListener.onRowClick(position);
                    }
                }
            });
        } else {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRowClick(position);
                    }
                }
            });
        }
        return view;
    }

    public boolean isChecked(int position) {
        return mChecked.contains(position);
    }

    public void setChecked(int position, boolean checked) {
        if (checked) {
            mChecked.add(position);
        } else {
            mChecked.remove(position);
        }
        // Redraws the rows, because changing the set alone does not update the visible checkboxes.
        notifyDataSetChanged();
    }

    public int getCheckedCount() {
        return mChecked.size();
    }

    /**
     * 换了行：清除勾选并刷新
     */
    public void resetRows() {
        mChecked.clear();
        notifyDataSetChanged();
    }
}
