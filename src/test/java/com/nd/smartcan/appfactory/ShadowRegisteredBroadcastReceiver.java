package com.nd.smartcan.appfactory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBroadcastReceiver;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's BroadcastReceiver, set for all tests and the start command in robolectric.properties:
 * a broadcast that reaches the main looper after its receiver was unregistered is dropped, as a device
 * drops it. Robolectric hands it over still, so a receiver that unregisters itself on its first
 * broadcast unregisters again on a second queued one and throws "Receiver not registered". Ordered
 * broadcasts stay as Robolectric has them: their result receiver is delivered without being registered.
 */
@Implements(BroadcastReceiver.class)
public class ShadowRegisteredBroadcastReceiver extends ShadowBroadcastReceiver {

    @RealObject
    private BroadcastReceiver mReceiver;

    @Override
    @Implementation
    protected void onReceive(Context context, Intent intent) {
        if (mReceiver.isOrderedBroadcast() || isRegistered()) {
            super.onReceive(context, intent);
        }
    }

    private boolean isRegistered() {
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() == mReceiver) {
                return true;
            }
        }
        return false;
    }
}
