/*
 * Success callback for the portal load, delivered on the main thread: a non-null portal is stored
 * on the activity and then displayed.
 */
package com.nd.sdp.android.common.search_widget;

import com.nd.sdp.android.common.search_widget.sdk.model.SearchPortal;
import com.nd.sdp.imapp.fix.Hack;

import rx.functions.Action1;

class PortalLoadHandler implements Action1<SearchPortal> {
    final SearchActivity activity;

    PortalLoadHandler(SearchActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void onPortalLoaded(SearchPortal portal) {
        if (portal != null) {
            // Stored before showSearchPortal because that method and the fragments it builds read
            // activity.searchPortal; a null portal is ignored.
            activity.searchPortal = portal;
            activity.showSearchPortal();
        }
    }

    @Override
    public void call(SearchPortal searchPortal) {
        onPortalLoaded(searchPortal);
    }
}
