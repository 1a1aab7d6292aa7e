/*
 * A popup list of years, newest first, anchored below a view. The years are fixed at construction.
 * The popup and its adapter are built lazily on the first show and reused until clear drops them.
 * setData sets the highlighted year and redraws the rows if the list exists. A tap records the
 * chosen year, closes the popup and then tells the listener.
 */
package com.nd.module_birthdaywishes.view.widget.menu;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nd.module_birthdaywishes.view.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择年份的下拉菜单：从今年到最早年份，当前选中的年份高亮。
 */
public class BirthdayWishesSelectYearMenu {

    public interface OnYearItemClickListener {
        void onYearItemClick(int year);
    }

    private final View mAnchor;
    private final List<Integer> mYears = new ArrayList<>();
    private PopupWindow mPopupWindow;
    private ArrayAdapter<Integer> mAdapter;
    private OnYearItemClickListener mListener;
    private int mSelectedYear;

    /**
     * @param anchor      菜单显示在它下方
     * @param currentYear 最近的年份
     * @param minYear     最早的年份
     */
    public BirthdayWishesSelectYearMenu(View anchor, int currentYear, int minYear) {
        mAnchor = anchor;
        // Counts down from currentYear to minYear inclusive, so a span of 2 gives three entries. A
        // currentYear below minYear leaves the list empty.
        for (int year = currentYear; year >= minYear; year--) {
            mYears.add(year);
        }
    }

    public void setOnYearItemClickListener(OnYearItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Safe to call before show; the stored value is used when the rows are first drawn.
     */
    public void setData(int selectedYear) {
        mSelectedYear = selectedYear;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void show() {
        if (mPopupWindow == null) {
            Context context = mAnchor.getContext();
            ListView listView = new ListView(context);
            listView.setBackgroundColor(Color.WHITE);
            mAdapter = new ArrayAdapter<Integer>(context, android.R.layout.simple_list_item_1, mYears) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    // The item unboxes to int for the comparison, so only the row equal to
                    // mSelectedYear gets the highlight colour.
                    view.setTextColor(getItem(position) == mSelectedYear ? Color.rgb(233, 30, 99) : Color.rgb(33, 33, 33));
                    return view;
                }
            };
            listView.setAdapter(mAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The selection is stored before dismissing, so reopening the menu highlights
                    // the tapped year even if setData is never called.
                    mSelectedYear = mYears.get(position);
                    mPopupWindow.dismiss();
                    if (mListener != null) {
                        mListener.onYearItemClick(mSelectedYear);
                    }
                }
            });
            mPopupWindow = ToastUtil.getPopupWindow(listView);
            // The height is fixed at 240dp converted to pixels, so long year ranges scroll inside
            // the list.
            mPopupWindow.setHeight((int) (context.getResources().getDisplayMetrics().density * 240));
        }
        mPopupWindow.showAsDropDown(mAnchor);
    }

    /**
     * Dismisses the popup if it is showing and drops both the popup and the adapter. A later show
     * rebuilds them from the same year list and the current selection.
     */
    public void clear() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        mPopupWindow = null;
        mAdapter = null;
    }
}
