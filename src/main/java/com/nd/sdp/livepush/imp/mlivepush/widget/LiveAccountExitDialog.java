/*
 * An empty support DialogFragment subclass that adds no layout or behaviour of its own.
 */
package com.nd.sdp.livepush.imp.mlivepush.widget;

import android.support.v4.app.DialogFragment;

import com.nd.sdp.imapp.fix.Hack;

public class LiveAccountExitDialog extends DialogFragment {

    public LiveAccountExitDialog() {
        if ( Boolean.FALSE ) {
            System.out.println(Hack.class);
        }
    }
}
