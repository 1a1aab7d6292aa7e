package com.velsavan.android.monet.wrapper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.velsavan.android.monet.core.LoadWorker;

/**
 * Finds the load worker in the application's meta-data: an entry whose value is
 * {@value #WORKER_VALUE} names the worker class. Of several, the one with the highest prior wins.
 */
public class ManifestParser {

    static final String WORKER_VALUE = "MonetLoadWorker";

    private final Context mContext;

    public ManifestParser(Context context) {
        mContext = context;
    }

    public LoadWorker parse() {
        LoadWorker chosen = null;
        try {
            ApplicationInfo info = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return null;
            }
            for (String key : info.metaData.keySet()) {
                if (WORKER_VALUE.equals(info.metaData.get(key))) {
                    LoadWorker worker = (LoadWorker) Class.forName(key).newInstance();
                    if (chosen == null || worker.getPrior() > chosen.getPrior()) {
                        chosen = worker;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            Log.e("Monet", "no load worker: " + e);
        }
        return chosen;
    }
}
