/*
 * Opens a page address by handing it with the context to AppFactory's goPage.
 */
package utils;

import android.content.Context;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * 用应用工厂打开网页。
 */
public final class AfWebViewUtils {

    private AfWebViewUtils() {
    }

    public static void startAfWebView(Context context, String url) {
        AppFactory.instance().goPage(context, url);
    }
}
