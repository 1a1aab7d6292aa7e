/*
 * Drives NdBannerLayout through Robolectric's main looper. A 600-pixel-wide banner with two
 * TextView items is measured, then left to advance by itself for three 3000 ms steps. It is then
 * given a point indicator partway through and finally closed. A listener records each position the
 * banner reports, and the number indicator's text is read before and after the steps. The close
 * button is found by id inside the banner and must detach the banner from its FrameLayout.
 */
package com.nd.sdp.android.common.ui.banner;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nd.sdp.android.common.ui.banner.adapter.NdBannerItemCreator;
import com.nd.sdp.android.common.ui.banner.indicator.NumberIndicatorView;
import com.nd.sdp.android.common.ui.banner.indicator.PointIndicatorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The banner advancing by itself through its items, round and round, its indicators following,
 * its height following its width, and its close button.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Test
    public void playsItsItemsInALoopAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        final NdBannerLayout banner = new NdBannerLayout(activity);
        // Width is fixed at 600 and height is WRAP_CONTENT, so the banner picks its own height;
        // the 400 asserted below is two thirds of the width.
        root.addView(banner, new FrameLayout.LayoutParams(600, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        NumberIndicatorView number = new NumberIndicatorView(activity);
        banner.setBannerIndicatorView(number);
        final List<Integer> shown = new ArrayList<>();
        banner.addOnBannerItemChangeListener(new NdBannerLayout.OnBannerItemChangeListener() {
            @Override
            public void onBannerItemChange(int position) {
                shown.add(position);
            }
        });
        banner.setBannerItems(new NdBannerItemCreator() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public View getView(ViewGroup parent, int position) {
                TextView view = new TextView(parent.getContext());
                view.setText("item " + position);
                return view;
            }
        });
        // Runs work posted during setup before the first measure.
        shadowOf(Looper.getMainLooper()).idle();
        // AT_MOST 2000 leaves plenty of room, so the 400 comes from the banner's own
        // width-to-height rule and not from this limit.
        root.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        assertEquals(400, banner.getMeasuredHeight());
        assertEquals("1/2", number.getText().toString());

        // Drops positions reported during setup, so only the automatic advances are counted.
        shown.clear();
        // Each 3000 ms of looper time is one advance. Starting at position 0 with two items, the
        // three steps give 1, then 0 (the wrap-around), then 1.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        }
        assertEquals("[1, 0, 1]", shown.toString());
        // Position 1 is the second of two items, hence 2/2.
        assertEquals("2/2", number.getText().toString());
        PointIndicatorView points = new PointIndicatorView(activity);
        // An indicator attached mid-play must pick up the item count and the current position at
        // once: one point per item, with the second selected.
        banner.setBannerIndicatorView(points);
        assertEquals(2, points.getChildCount());
        assertFalse(points.getChildAt(0).isSelected());
        assertTrue(points.getChildAt(1).isSelected());

        // The close button removes the whole banner from its parent, leaving the FrameLayout
        // empty.
        banner.findViewById(R.id.iv_close).performClick();
        assertNull(banner.getParent());
        assertEquals(0, root.getChildCount());
    }
}
