package com.nd.ele.android.exp.core.provider;

import com.nd.ele.android.exp.core.common.event.ExpHermesEvents;
import com.nd.hy.android.commons.bus.EventBus;

/**
 * Requests of the player's extra parts (menus, dialogs) to the container.
 */
public class ExpExtraEventProvider {

    /**
     * Asks the container to hand the paper in.
     */
    public static void postManualSubmit() {
        EventBus.postEvent(ExpHermesEvents.ON_MANUAL_SUBMIT_PAPER);
    }
}
