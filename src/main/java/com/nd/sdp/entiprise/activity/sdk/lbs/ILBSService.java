package com.nd.sdp.entiprise.activity.sdk.lbs;

import android.content.Context;

/**
 * Location service of the activity screens.
 */
public interface ILBSService {

    /**
     * Shows the place on a map.
     */
    void goToMap(double lat, double lng, String name, Context context) throws ActLBSException;
}
