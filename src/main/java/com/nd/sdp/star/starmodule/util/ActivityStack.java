package com.nd.sdp.star.starmodule.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens open now, in the order they were opened; screens add themselves when created and
 * remove themselves when destroyed.
 */
public final class ActivityStack {

    private static final List<Activity> sActivities = new ArrayList<Activity>();

    private ActivityStack() {
    }

    public static synchronized void add(Activity activity) {
        sActivities.add(activity);
    }

    public static synchronized void remove(Activity activity) {
        sActivities.remove(activity);
    }

    /**
     * @return the last opened screen of the class, null when none is open
     */
    public static synchronized Activity getLast(Class<? extends Activity> cls) {
        for (int i = sActivities.size() - 1; i >= 0; i--) {
            if (cls.isInstance(sActivities.get(i))) {
                return sActivities.get(i);
            }
        }
        return null;
    }
}
