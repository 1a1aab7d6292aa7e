/*
 * Popup list of catalog titles shown under an anchor view, full width and as tall as its content.
 * setData copies the catalogs and their titles into two parallel lists that share indexes. A tap
 * dismisses the popup and hands the catalog at the tapped index to the listener.
 */
package com.nd.module_cloudalbum.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.nd.module_cloudalbum.sdk.bean.Catalog;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务分类的下拉列表，显示在标题栏下方。
 */
public class CatalogDropdownWindow extends PopupWindow {

    public interface OnClassItemClickListener {
        void onClassItemClick(Catalog catalog);
    }

    private final View mAnchor;
    /**
     * This class keeps its own copy of the catalogs, index-aligned with the adapter's titles, so
     * that a list position maps back to its Catalog.
     */
    private final List<Catalog> mCatalogs = new ArrayList<>();
    private final ArrayAdapter<String> mAdapter;
    private OnClassItemClickListener mListener;

    public CatalogDropdownWindow(View anchor) {
        super(anchor.getContext());
        mAnchor = anchor;
        Context context = anchor.getContext();
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed before the callback runs, so the listener sees it already
                // closed.
                dismiss();
                if (mListener != null) {
                    mListener.onClassItemClick(mCatalogs.get(position));
                }
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, with the non-null background set below, lets a
        // tap outside the popup or the back key close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setData(List<Catalog> catalogs) {
        // Both lists are cleared even when catalogs is null, which leaves the popup empty.
        mCatalogs.clear();
        mAdapter.clear();
        if (catalogs != null) {
            mCatalogs.addAll(catalogs);
            for (Catalog catalog : catalogs) {
                mAdapter.add(catalog.getTitle());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setClassItemClickListener(OnClassItemClickListener listener) {
        mListener = listener;
    }

    /**
     * The popup opens directly below the anchor that was given to the constructor.
     */
    public void show() {
        showAsDropDown(mAnchor);
    }
}
