/*
 * Feeds a RecyclerView grid with one cell per birthday user. The cell layout is the three-per-row
 * or the default layout, chosen once at construction. Callers push users through setData, either
 * replacing or appending, and decide themselves whether the grid refreshes. Each holder is wired
 * once when it is created, then filled per position from the shared list.
 */
package com.nd.module_birthdaywishes.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.module_birthdaywishes.R;
import com.nd.module_birthdaywishes.model.BirthdayWishesUser;
import com.nd.module_birthdaywishes.view.adapter.item.BirthdayWishesUserItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 过生日的人的网格：每人一格（两列或三列的布局）。
 */
public class BirthdayWishesUsersHolderAdapterV2 extends RecyclerView.Adapter<BirthdayWishesUserItemHolder> {

    private final Context mContext;
    /**
     * Fixed for the adapter's lifetime, so every cell uses the same layout; switching layouts
     * needs a new adapter.
     */
    private final boolean mIs3Row;
    private final List<BirthdayWishesUser> mUsers = new ArrayList<>();

    public BirthdayWishesUsersHolderAdapterV2(Context context, boolean is3Row) {
        mContext = context;
        mIs3Row = is3Row;
    }

    /**
     * @param replace 为 true 时替换已有的人，否则接在后面
     * @param notify  是否刷新列表
     */
    public void setData(List<BirthdayWishesUser> users, boolean replace, boolean notify) {
        if (replace) {
            mUsers.clear();
        }
        if (users != null) {
            mUsers.addAll(users);
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public BirthdayWishesUserItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mIs3Row ? R.layout.birthdaywishes_super_user_item_3row
                : R.layout.birthdaywishes_super_user_item, parent, false);
        BirthdayWishesUserItemHolder holder = new BirthdayWishesUserItemHolder(view);
        // bind runs once per holder here, not in onBindViewHolder, so a recycled holder is only
        // refilled through setData.
        holder.bind();
        return holder;
    }

    @Override
    public void onBindViewHolder(BirthdayWishesUserItemHolder holder, int position) {
        holder.setData(mUsers.get(position));
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }

    /**
     * Empties the list without notifying the grid, so it suits teardown when the grid is no longer
     * shown.
     */
    public void onDestory() {
        mUsers.clear();
    }
}
