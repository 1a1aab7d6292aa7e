/*
 * Backs a three-column grid of backpack items and pads the count so the last row is always full.
 * When there is no data it shows one blank layout instead. getCount sets the emptyData flag that
 * getItem and getView read afterwards, so getCount has to run before them for the same data. Each
 * cell gets a pair of background drawables picked by its column, and the pairs are mirrored for
 * right-to-left layouts. The date format passed to each cell depends on showDate.
 */
package com.nd.android.backpacksystem.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.nd.android.backpacksystem.R;
import com.nd.android.backpacksystem.util.LayoutDirectionUtils;
import com.nd.android.backpacksystem.sdk.bean.Item;
import com.nd.android.backpacksystem.view.MybagGridItemView;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends BaseAdapter{
    private List<Item> items;
    /**
     * Six entries that form three pairs, one pair per column of a row. Under RTL the order is
     * reversed, so the first column gets the right-edge drawable.
     */
    private ArrayList<Integer> resIds = new ArrayList<>();
    private boolean showDate = false;
    private Activity activity;
    /**
     * Written only by getCount and read by getItem and getView, so it reflects the data as of the
     * last getCount call.
     */
    private boolean emptyData;

    public GiftAdapter(Activity activity){
        this.activity = activity;
        if(LayoutDirectionUtils.isRtl(activity)){
            resIds.add(R.drawable.bp_bg_gridview_item_right);
            resIds.add(R.drawable.bp_bg_gridview_item_center);
            resIds.add(R.drawable.bp_bg_gridview_item_center);
            resIds.add(R.drawable.bp_bg_gridview_item_center);
            resIds.add(R.drawable.bp_bg_gridview_item_center);
            resIds.add(R.drawable.bp_bg_gridview_item_left);
        }else {
            resIds.add(R.drawable.bp_bg_gridview_item_left);
            resIds.add(R.drawable.bp_bg_gridview_item_center);
            resIds.add(R.drawable.bp_bg_gridview_item_center);
            resIds.add(R.drawable.bp_bg_gridview_item_center);
            resIds.add(R.drawable.bp_bg_gridview_item_center);
            resIds.add(R.drawable.bp_bg_gridview_item_right);
        }
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 设置gift数据
     */
    public void setItems(List<Item> items){
        // The first list given is kept by reference. Later calls with another list clear and refill
        // that same list, so the caller's first list changes on each such call.
        if(this.items == null){
            this.items = items;
        }else if(this.items != items){
            this.items.clear();
            this.items.addAll(items);
        }
    }

    /**
     * 设置是否显示有效时间
     */
    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    @Override
    public int getCount() {
        if (items == null || items.isEmpty()) {
            emptyData = true;
            // Returning 1 instead of 0 makes the grid ask for one view, which getView turns into
            // an empty LinearLayout.
            return 1;
        } else {
            // With 7 items this gives (7 + 2) / 3 * 3 = 9, so two padding cells complete the last
            // row.
            emptyData = false;
            //利用整除的方式，向上取整为3的整数倍
            return (items.size() + 3 - 1) / 3 * 3;
        }

    }
    public int getItemCount() {
        // Counts only the real items, without the padding cells that getCount adds.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the "nullData" marker for the single empty cell, the item for a real position,
        // and null for a padding position.
        return (emptyData && (items == null || items.size()<=0) ? "nullData" :  (position < items.size() ? items.get(position) : null));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Logger.d("MyGiftAdatper", "MyGiftAdatper.getView:" + position);
        View view = null;
        if (emptyData) {
            view = new LinearLayout(activity);
        } else {
            MybagGridItemView mybagGridItemView = null;

            // A recycled view is reused only if it is a MybagGridItemView, because in the empty
            // state the grid holds a plain LinearLayout.
            if(convertView == null ||!(convertView instanceof MybagGridItemView)){
                mybagGridItemView = new MybagGridItemView(activity);
            }else{
                mybagGridItemView = (MybagGridItemView) convertView;
            }
            if(position < items.size()){
                Item item = items.get(position);
                if(showDate){
                    // position * 2 % 6 picks the pair for the column. For example, position 4
                    // gives 8 % 6 = 2, which selects entries 2 and 3. With showDate set only the
                    // date is shown; otherwise month, day and time are shown.
                    mybagGridItemView.setItemData(resIds.get(position*2 % 6), resIds.get(position*2 % 6 +1), item,"yyyy/MM/dd");
                }else{
                    mybagGridItemView.setItemData(resIds.get(position*2 % 6), resIds.get(position*2 % 6 +1), item,"MM/dd HH:mm");
                }
            }else{
                // Padding cells get the same column backgrounds as real cells but carry no item.
                mybagGridItemView.setEmptyData(resIds.get(position*2 % 6), resIds.get(position*2 % 6 +1));
            }
            view = mybagGridItemView;
        }
        return view;
    }



}
