/*
 * Supplies the Android View in which the push preview is shown.
 */
package com.nd.sdp.livepush.common.core.view;

import android.view.View;

/**
 * 推流预览的显示
 */
public interface VideoLiveDisplay {

    View getDisplayView();
}
