/*
 * Base list adapter that shows either the subclass's original list or a filtered subset of it, and
 * can label the first row of each section through an optional SectionIndexer. The Filter runs
 * doFilter over the original list and publishes the matches into mFilterList. A null result means
 * no filter, so the original list is shown again. Section lookups go to the indexer and fall back
 * to no sections when none is set.
 */
package com.nd.module_cloudalbum.ui.widget.pinnedListView;

import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可搜索、按组显示标题的列表适配器：子类给出原始名单、筛选条件与组标题；
 * 每组第一行显示组标题。
 */
public abstract class SearchablePinnedHeaderListViewAdapter<T> extends BaseAdapter implements SectionIndexer, Filterable {

    private SectionIndexer mSectionIndexer;
    /**
     * Null means unfiltered. Only publishResults writes this field.
     */
    private List<T> mFilterList;
    private Filter mFilter;

    public abstract List<T> getOriginalList();

    public abstract boolean doFilter(T item, CharSequence constraint);

    public abstract CharSequence getSectionTitle(int sectionIndex);

    public void setSectionIndexer(SectionIndexer sectionIndexer) {
        mSectionIndexer = sectionIndexer;
    }

    private List<T> getShownList() {
        return mFilterList != null ? mFilterList : getOriginalList();
    }

    @Override
    public int getCount() {
        List<T> list = getShownList();
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return getShownList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the shown list, so they change whenever the filter changes.
        return position;
    }

    @Override
    public Object[] getSections() {
        return mSectionIndexer == null ? new Object[0] : mSectionIndexer.getSections();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return mSectionIndexer == null ? 0 : mSectionIndexer.getPositionForSection(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return mSectionIndexer == null ? 0 : mSectionIndexer.getSectionForPosition(position);
    }

    /**
     * 一组的第一行显示组标题，其余行隐藏标题；divider 只在组的最后一行之外显示。
     */
    public void bindSectionHeader(TextView headerView, View divider, int position) {
        // Without an indexer or any sections, every header is hidden and the divider is left as it
        // was.
        if (mSectionIndexer == null || getSections().length == 0) {
            headerView.setVisibility(View.GONE);
            return;
        }
        int section = getSectionForPosition(position);
        // Example with sections starting at 0, 3 and 7: position 3 falls in section 1, which
        // starts at 3, so its header shows. Positions 4 to 6 hide the header.
        if (getPositionForSection(section) == position) {
            headerView.setText(getSectionTitle(section));
            headerView.setVisibility(View.VISIBLE);
        } else {
            headerView.setVisibility(View.GONE);
        }
        if (divider != null) {
            // In the same example, position 6 is followed by section 2 at position 7, so its
            // divider is hidden. In the last section this check fails, so the divider stays
            // visible.
            boolean lastInSection = section + 1 < getSections().length && getPositionForSection(section + 1) == position + 1;
            divider.setVisibility(lastInSection ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    List<T> original = getOriginalList();
                    // Filter runs performFiltering on a worker thread, so getOriginalList and
                    // doFilter are called off the main thread. An empty constraint or a missing
                    // original list gives null values, which clears the filter.
                    if (TextUtils.isEmpty(constraint) || original == null) {
                        results.values = null;
                        results.count = original == null ? 0 : original.size();
                        return results;
                    }
                    List<T> filtered = new ArrayList<>();
                    for (T item : original) {
                        if (doFilter(item, constraint)) {
                            filtered.add(item);
                        }
                    }
                    results.values = filtered;
                    results.count = filtered.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // publishResults runs on the main thread. The indexer's positions must
                    // describe the list that is shown after this swap.
                    mFilterList = (List<T>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return mFilter;
    }
}
