/*
 * Shows each topic as a "#name#" row and offers an item-click listener that opens the hashtag list
 * for the tapped topic under the public scope. Row views are reused through a ViewHolder kept in
 * the view's tag.
 */
package com.nd.android.weiboui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.nd.android.weibo.bean.microblog.MicroblogTopic;
import com.nd.android.weibo.bean.user.MicroblogScope;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.fragment.microblogList.MicroblogScopeHelper;
import com.nd.android.weiboui.utils.weibo.WeiboActivityUtils;

public class TopicPartitionListAdapter extends BaseListAdapter<MicroblogTopic> {
    private LayoutInflater mInflater;
    private Activity mActivity;

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The list position is shifted by one to index mDatas, so position 3 opens the topic
            // at index 2 and position 0 is not treated as a topic row.
            MicroblogTopic topic = mDatas.get(position-1);
            // A public scope is built on each click, and its name is set from the activity before
            // it is passed on.
            MicroblogScope scope = MicroblogScopeHelper.getPublicScope();
            scope.scopeName = MicroblogScopeHelper.getPublicTitle(mActivity);

            WeiboActivityUtils.toHashTagsListActivity(mActivity, topic.getName(), scope);
        }
    };

    public TopicPartitionListAdapter(Activity context) {
        super(context);
        mActivity = context;
        mInflater = LayoutInflater.from(context);
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MicroblogTopic item = mDatas.get(position);

        ViewHolder viewHolder;

        // A reused view with no holder tag is inflated again. Passing parent with attachToRoot
        // false applies the row's layout params without adding it.
        if (convertView == null || convertView.getTag() == null) {

            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.weibo_list_item_topic_partition, parent, false);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.topicTv.setText("#" + item.getName() + "#");

        return convertView;
    }

    /**
     * Caches the topic text view so that rebinding a reused row skips findViewById.
     */
    private class ViewHolder{

        TextView topicTv;

        public ViewHolder(View view) {

            topicTv = (TextView) view.findViewById(R.id.item_topic_partition_text);
        }
    }

}
