/*
 * Bridges the toolbar SearchView to the activity. Submitted text is trimmed, starts a search and
 * goes to submittedQueries, while each edit is trimmed and pushed to queryChanges.
 */
package com.nd.sdp.android.common.search_widget;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;

import com.nd.sdp.imapp.fix.Hack;

class QueryTextListener implements SearchView.OnQueryTextListener {

    final SearchActivity activity;

    QueryTextListener(SearchActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        String realQuery = query.trim();
        if (TextUtils.isEmpty(realQuery)) {
            // A blank or whitespace-only submit applies the portal's configured default keyword
            // instead of searching.
            activity.applyDefaultQuery();
        } else {
            activity.searchFor(realQuery);
            activity.submittedQueries.onNext(realQuery);
            activity.searchView.clearFocus();
        }
        // Returning false lets SearchView also perform its default submit handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        String query = newText.trim();
        activity.queryChanges.onNext(query);
        return false;
    }
}
