package com.nd.sdp.android.common.ui.gallery.pagerloader.utils;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps views of a full-screen page clear of the navigation bar.
 */
public final class DecorUtils {

    private DecorUtils() {
    }

    /**
     * Adds the navigation bar's height to the view's bottom margin.
     */
    public static void marginForNavBar(View view) {
        Resources resources = view.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (id != 0 && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.bottomMargin += resources.getDimensionPixelSize(id);
            view.setLayoutParams(lp);
        }
    }
}
