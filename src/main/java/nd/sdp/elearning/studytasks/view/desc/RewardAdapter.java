/*
 * Shows a list of reward names, one plain TextView per row; setData replaces the whole list and
 * redraws it.
 */
package nd.sdp.elearning.studytasks.view.desc;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务的奖励：每项一个名称。
 */
public class RewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity mActivity;
    private final List<String> mRewards = new ArrayList<String>();

    public RewardAdapter(Activity activity) {
        mActivity = activity;
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list are not seen; the
     * argument must not be null.
     */
    public void setData(List<String> rewards) {
        mRewards.clear();
        mRewards.addAll(rewards);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass; the row is always a
        // TextView, which onBindViewHolder relies on when casting.
        return new RecyclerView.ViewHolder(new TextView(mActivity)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mRewards.get(position));
    }

    @Override
    public int getItemCount() {
        return mRewards.size();
    }
}
