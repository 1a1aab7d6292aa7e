/*
 * Exercises NDEmptyView over one TextView content child. The inflated helper builds the view from
 * an attribute set that carries only a secondary text, adds the content, and then calls
 * onFinishInflate itself, as inflation would. The test switches between showEmpty, showProgress
 * and showContent. It checks which of the view's own children and the content are visible, where
 * the texts go once a primary text is set, and that the action button delivers clicks.
 */
package com.nd.sdp.android.common.ui.emptyview;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The empty view over its one content child: content, empty state with its texts and button,
 * progress. It refuses to work without the skin, which the app's start (the Application) sets up.
 */
@RunWith(RobolectricTestRunner.class)
public class EmptyViewTest {

    /**
     * Adds the child before onFinishInflate, matching inflation, which calls it only after the
     * children from layout are in place.
     */
    private static NDEmptyView inflated(Activity activity, View content) {
        NDEmptyView view = new NDEmptyView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ndevSecondaryText, "暂无数据").build());
        view.addView(content);
        view.onFinishInflate();
        return view;
    }

    @Test
    public void switchesBetweenContentEmptyAndProgress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView content = new TextView(activity);
        NDEmptyView view = inflated(activity, content);
        TextView primary = (TextView) view.findViewById(R.id.tv_empty_primary);

        // Hides the content child and shows the empty state; with no icon or button text set,
        // those parts stay GONE.
        view.showEmpty();
        assertEquals(View.GONE, content.getVisibility());
        // only a secondary text: it takes the primary line
        assertEquals("暂无数据", primary.getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.tv_empty_secondary).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.iv_empty_icon).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.btn_empty_action).getVisibility());

        // A one-element array, because the anonymous listener can only capture a final reference
        // and still needs to count.
        final int[] clicks = {0};
        // The setters chain by returning the view. Setting a primary text moves the attribute's
        // text back to the secondary line, as the next assertion checks, and setting a button text
        // makes the button clickable.
        view.setEmptyPrimaryText("没有作文").setEmptyButtonText("刷新").setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks[0]++;
            }
        });
        assertEquals("暂无数据", ((TextView) view.findViewById(R.id.tv_empty_secondary)).getText().toString());
        view.findViewById(R.id.btn_empty_action).performClick();
        assertEquals(1, clicks[0]);

        // Progress takes the place of the empty container.
        view.showProgress();
        assertEquals(View.VISIBLE, view.findViewById(R.id.ndev_progress_container).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.empty_container).getVisibility());
        // Content comes back and the progress container is hidden again.
        view.showContent();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ndev_progress_container).getVisibility());
    }
}
