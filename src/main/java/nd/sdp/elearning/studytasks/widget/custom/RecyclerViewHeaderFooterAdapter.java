/*
 * Wraps an intermediary so fixed header views come before its rows and footer views after them.
 * Each row position is mapped by subtracting the header count before the intermediary is called,
 * and header and footer view types carry their index so onCreateViewHolder can pick the matching
 * view. Header and footer views serve as item views as given and are never bound.
 */
package nd.sdp.elearning.studytasks.widget.custom;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 带头部与尾部视图的列表：中间的行交给中介者（IRecyclerViewIntermediary）。
 * 网格布局中头尾占满一行。
 */
public class RecyclerViewHeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header i has type MIN_VALUE plus i and footer j MIN_VALUE plus 1000 plus j; the ranges stay
     * apart while there are fewer than 1000 headers, and intermediary types must lie outside both.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1000;

    public interface IRecyclerViewIntermediary<VH extends RecyclerView.ViewHolder> {

        Object getItem(int position);

        VH getViewHolder(ViewGroup viewGroup, int viewType);

        void populateViewHolder(VH viewHolder, int position);

        int getItemViewType(int position);

        int getItemCount();
    }

    private final IRecyclerViewIntermediary mIntermediary;
    private final List<View> mHeaders = new ArrayList<View>();
    private final List<View> mFooters = new ArrayList<View>();

    public RecyclerViewHeaderFooterAdapter(RecyclerView.LayoutManager layoutManager,
                                           IRecyclerViewIntermediary intermediary) {
        mIntermediary = intermediary;
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            // In a grid, headers and footers span every column: with 3 columns, 1 header and 5
            // rows, positions 0 and 6 span 3 while positions 1 to 5 span 1.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isHeader(position) || isFooter(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    public void addHeader(View header) {
        mHeaders.add(header);
        // Every later position shifts, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public void addFooter(View footer) {
        mFooters.add(footer);
        notifyDataSetChanged();
    }

    private boolean isHeader(int position) {
        return position < mHeaders.size();
    }

    private boolean isFooter(int position) {
        // No upper bound is checked; callers pass positions below getItemCount.
        return position >= mHeaders.size() + mIntermediary.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mIntermediary.getItemCount() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 headers, 4 rows and 1 footer: position 1 gives MIN_VALUE plus 1, position 6 gives
        // MIN_VALUE plus 1000, and position 3 asks the intermediary for its row 1.
        if (isHeader(position)) {
            return TYPE_HEADER + position;
        }
        if (isFooter(position)) {
            return TYPE_FOOTER + position - mHeaders.size() - mIntermediary.getItemCount();
        }
        return mIntermediary.getItemViewType(position - mHeaders.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every int is at least MIN_VALUE, so only the upper bounds separate header and footer
        // types from the intermediary's.
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaders.size()) {
            return new FixedViewHolder(mHeaders.get(viewType - TYPE_HEADER));
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + mFooters.size()) {
            return new FixedViewHolder(mFooters.get(viewType - TYPE_FOOTER));
        }
        return mIntermediary.getViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isHeader(position) && !isFooter(position)) {
            mIntermediary.populateViewHolder(holder, position - mHeaders.size());
        }
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View view) {
            super(view);
        }
    }
}
