/*
 * Records a timing point by writing one debug log line made of the category, then name=value.
 */
package com.nd.android.smartcan.datacollection;

import android.content.Context;
import android.util.Log;

/**
 * 性能数据采集：把一个计时点（类别、名字、值）记入日志。
 */
public final class DataCollection {

    private static final String TAG = "DataCollection";

    private DataCollection() {
    }

    public static void stopMethodTracing(Context context, String category, String name, String value) {
        Log.d(TAG, category + " " + name + "=" + value);
    }
}
