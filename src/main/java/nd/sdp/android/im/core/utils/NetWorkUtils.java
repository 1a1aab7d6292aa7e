/*
 * Static helper that forwards the network-availability check for a Context to the common network
 * utility; it cannot be instantiated.
 */
package nd.sdp.android.im.core.utils;

import android.content.Context;

import com.nd.sdp.im.common.utils.network.NetworkUtils;

/**
 * 网络状态
 */
public final class NetWorkUtils {

    private NetWorkUtils() {
    }

    public static boolean isNetworkAvaiable(Context context) {
        return NetworkUtils.isNetworkAvaiable(context);
    }
}
