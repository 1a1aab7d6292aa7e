/*
 * Tracks whether the search query is empty and re-routes the result fragment only when that state
 * flips. flags.get(0) is a one-element box shared with the activity: true means empty, false means
 * text is present.
 */
package com.nd.sdp.android.common.search_widget;

import android.text.TextUtils;

import com.nd.sdp.imapp.fix.Hack;

import java.util.List;

import rx.functions.Action1;

class InstantSearchObserver implements Action1<String> {

    final SearchActivity activity;
    final List<Boolean> flags;

    InstantSearchObserver(SearchActivity activity, List<Boolean> flags) {
        this.activity = activity;
        this.flags = flags;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void onQueryChanged(String instantStr) {
        // Example: queries "", "a", "ab", "" re-route only at "a" and at the final "". The first
        // check flips the flag, so the second cannot also fire on the same call.
        if (flags.get(0) && !TextUtils.isEmpty(instantStr)) {
            activity.showProviderFragment(activity.searchPortal.getProviderCodes(), activity.searchMode, activity.extraParams);
            flags.set(0, false);
        }
        if (!flags.get(0) && TextUtils.isEmpty(instantStr)) {
            activity.showProviderFragment(activity.searchPortal.getProviderCodes(), activity.searchMode, activity.extraParams);
            flags.set(0, true);
        }
    }

    @Override
    public void call(String s) {
        onQueryChanged(s);
    }
}
