/*
 * Forwards each focus change of the search query field into the activity's focusSubject, which
 * getSearchFocusChanges hands to fragments; late subscribers get no earlier values.
 */
package com.nd.sdp.android.common.search_widget;

import android.view.View;

import com.nd.sdp.imapp.fix.Hack;

class FocusChangeListener implements View.OnFocusChangeListener {
    final SearchActivity activity;

    FocusChangeListener(SearchActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        activity.focusSubject.onNext(focused);
    }
}
