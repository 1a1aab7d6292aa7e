package com.nd.sdp.android.common.ui.gallery.pagerloader.ability;

/**
 * A page holder that acts when the gallery opens on its page.
 */
public interface IEntranceCapability {
    void onEnter();
}
