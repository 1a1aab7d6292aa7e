/*
 * Grid layout manager with auto-measure turned on, so the RecyclerView can size itself to wrap its
 * content.
 */
package nd.sdp.elearning.studytasks.widget.custom;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 网格布局，高度随内容（可放在滚动视图中）。
 */
public class WrappableGridLayoutManager extends GridLayoutManager {

    public WrappableGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setAutoMeasureEnabled(true);
    }
}
