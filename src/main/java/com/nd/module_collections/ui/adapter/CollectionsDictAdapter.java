/*
 * Adapts a list of Favorite entries for a RecyclerView, each row showing a title rendered from
 * HTML, an optional note and divider lines. A divider is drawn under a row only when showDividers
 * is on, the row is not last, and the row matches the next one by score in mode 101 or by
 * formatted creation time in mode 102. The mode also picks which of the two lines is shown. Row
 * taps and long presses are passed to the registered listeners with the row position.
 */
package com.nd.module_collections.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.module_collections.R;
import com.nd.module_collections.sdk.bean.Favorite;
import com.nd.module_collections.ui.expose.DictCollectionsConstants;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.helper.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectionsDictAdapter extends RecyclerView.Adapter
implements DictCollectionsConstants {
    /**
     * 收藏项
     */
    private List<Favorite> favorites = new ArrayList<Favorite>();
    /**
     * 项目点击回调
     */
    private OnItemClickListener2 itemClickListener;
    /**
     * 项目长按着点击回调
     */
    private OnItemLongClickListener itemLongClickListener;
    /**
     * 是否显示分隔符
     */
    private boolean showDividers = true;

    /**
     * Grouping key for dividers in bind: 101 compares scores, 102 compares formatted creation
     * times, and any other value hides all dividers.
     */
    private int sortMode = 102;

    public CollectionsDictAdapter() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Sends no change notification, so rows already on screen keep their old dividers until the
     * caller triggers a rebind.
     */
    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    public void setOnItemClickListener(OnItemClickListener2 l) {
        itemClickListener = l;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener l) {
        itemLongClickListener = l;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen; null just clears it. No change notification is sent here.
     */
    public void setFavorites(List<Favorite> favorites) {
        this.favorites.clear();
        if (favorites != null) {
            this.favorites.addAll(favorites);
        }
    }

    public void setShowDividers(boolean showDividers) {
        this.showDividers = showDividers;
        // Rebinds all rows so the new divider setting takes effect at once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder builds only DictViewHolder, so this check passes for every holder
        // this adapter creates.
        if (viewHolder instanceof DictViewHolder) {
            ((DictViewHolder)viewHolder).bind(position, sortMode);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.collections_dict_rv_item, viewGroup, false);
        return new DictViewHolder(view);
    }

    private class DictViewHolder extends RecyclerView.ViewHolder {
        /**
         * 收藏项名称
         */
        private TextView titleView;
        /**
         * 收藏项描述
         */
        private TextView noteView;
        /**
         * 第一个分隔符
         */
        private View firstLine;
        /**
         * 第二个分隔符
         */
        private View secondLine;
        /**
         * ViewHolder根View
         */
        private View rootView;
        /**
         * 项目标题
         */
        private String title;
        /**
         * 项目描述
         */
        private String text;

        public DictViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView)itemView.findViewById(R.id.tv_name);
            this.noteView = (TextView)itemView.findViewById(R.id.tv_note);
            this.firstLine = itemView.findViewById(R.id.line1);
            this.secondLine = itemView.findViewById(R.id.line2);
            this.rootView = itemView;
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        /**
         * 不显示项目分隔符
         */
        private void hideDividers() {
            firstLine.setVisibility(View.GONE);
            secondLine.setVisibility(View.GONE);
        }

        /**
         * 显示项目分隔符
         * @param sortMode 当前排序类型
         */
        private void applyDividerStyle(int sortMode) {
            // Reached only when the next item shares this item's key. Mode 101 uses firstLine and
            // every other mode uses secondLine, so both lines are never visible together.
            if (sortMode == 101) {
                firstLine.setVisibility(View.VISIBLE);
                secondLine.setVisibility(View.GONE);
            } else {
                firstLine.setVisibility(View.GONE);
                secondLine.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 获取收藏项标题和描述内容
         */
        private void bindContent(Favorite favorite) {
            // Clearing first keeps a recycled holder from showing the previous item's title or
            // note when this favorite or its content is null.
            this.title = null;
            this.text = null;
            if (favorite == null || favorite.content == null) {
                return;
            }

            this.title = favorite.content.title;
            this.text = favorite.content.text;
        }

        /**
         * 格式化创建时间
         */
        private String formatCreateTime(Favorite favorite) {
            // In mode 102, adjacent items count as equal when these formatted strings match, not
            // when the raw timestamps do.
            return DateUtil.getStringToDateStr(favorite.create_time, DateUtil.NOW_DATE);
        }

        public void bind(final int position, int sortMode) {
            bindContent(favorites.get(position)); // 获取标题、描述内容

            if (title != null && !title.isEmpty()) { // 显示名称
                // The title is rendered as HTML, while the note below is set as plain text.
                titleView.setText(Html.fromHtml(title));
            } else {
                titleView.setText("");
            }

            if (text == null || text.isEmpty()) { // 显示定义，没有就隐藏控件
                noteView.setVisibility(View.GONE);
            } else {
                noteView.setText(text);
                noteView.setVisibility(View.VISIBLE);
            }

            // Listeners are replaced on every bind and capture the position passed in, so they
            // report the index the row had when it was last bound.
            rootView.setOnLongClickListener(new View.OnLongClickListener() { // 长按事件
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public boolean onLongClick(View v) {
                    if (itemLongClickListener != null) {
                        itemLongClickListener.onItemLongClick(position, v);
                    }

                    // Returns true even with no listener set, consuming the long press so the
                    // click listener does not also fire.
                    return true;
                }
            });

            /**
             * 单击事件
             */
            rootView.setOnClickListener(new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, v);
                    }
                }
            });

            // The last row has no following item, so it is excluded here before position + 1 is
            // read below.
            if (!showDividers || position == favorites.size() - 1) { // 最后一个不显示分隔符
                hideDividers();
            } else {
                boolean isEqual = false;
                // Example: in mode 101 with scores "5" and "5" at this and the next position,
                // isEqual becomes true and firstLine is shown; with "5" and "3" both lines are
                // hidden. TextUtils.equals also treats two null scores as equal.
                if (sortMode == 101) { // 比较相邻两个项目是否相等
                    isEqual = TextUtils.equals(
                            favorites.get(position).getScore(), favorites.get(position + 1).getScore());
                } else if (sortMode == 102) {
                    isEqual = TextUtils.equals(
                            formatCreateTime(favorites.get(position)),
                            formatCreateTime(favorites.get(position + 1)));
                }

                // 是相等项，分隔符需要显示
                if (isEqual) {
                    applyDividerStyle(sortMode);
                } else {
                    hideDividers(); // 否则不显示分隔符
                }
            }
        }
    }

    /**
     * 项目点击回调
     */
    public interface OnItemClickListener2 {

        /**
         * Receives the adapter position and the clicked row view.
         */
        void onItemClick(int position, View v);
    }

    /**
     * 项目长按点击回调
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position, View v);
    }
}
