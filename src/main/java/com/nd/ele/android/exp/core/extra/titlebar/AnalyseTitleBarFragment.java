/*
 * Inflates a bar with a back button and a position label, and receives bus events only while its
 * view exists: it registers in onCreateView and unregisters in onDestroyView. The back button
 * posts ON_BACK_PRESS for the container to handle. ON_SHOW_TITLE_BAR makes the bar visible.
 * ON_CURRENT_POSITION_CHANGE, which PaperPlayerFragment posts each time it shows a quiz, rewrites
 * the label.
 */
package com.nd.ele.android.exp.core.extra.titlebar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.ele.android.exp.core.R;
import com.nd.ele.android.exp.core.common.event.ExpHermesEvents;
import com.nd.ele.android.exp.core.data.manager.ExpCacheManager;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.commons.bus.ann.ReceiveEvents;

/**
 * The analysis screen's title bar: back, and the position of the quiz shown (e.g. 2/5). Hidden
 * until the paper has loaded.
 */
public class AnalyseTitleBarFragment extends Fragment {

    private View mRootView;
    private TextView mTvPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.ele_exp_core_fragment_analyse_title_bar, container, false);
        mTvPosition = (TextView) mRootView.findViewById(R.id.tv_title_position);
        mRootView.findViewById(R.id.tv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.postEvent(ExpHermesEvents.ON_BACK_PRESS);
            }
        });
        // Registration comes after both views are found because the receivers write to mRootView
        // and mTvPosition.
        EventBus.registerAnnotatedReceiver(this);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        EventBus.unregisterAnnotatedReceiver(this);
        super.onDestroyView();
    }

    @ReceiveEvents(name = ExpHermesEvents.ON_SHOW_TITLE_BAR)
    private void onShowTitleBar() {
        mRootView.setVisibility(View.VISIBLE);
    }

    @ReceiveEvents(name = ExpHermesEvents.ON_CURRENT_POSITION_CHANGE)
    private void onPositionChange(Integer position) {
        // While ExpCacheManager holds no problem context, the label keeps its previous text.
        if (ExpCacheManager.getInstance().getProblemContext() != null) {
            // The label is one-based over the total quiz count: position 0 of 10 quizzes shows
            // "1/10".
            mTvPosition.setText((position + 1) + "/" + ExpCacheManager.getInstance().getProblemContext().getQuizTotalCount());
        }
    }
}
