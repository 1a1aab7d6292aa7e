/*
 * Sends the user to the login page by handing its fixed page address to AppFactory's goPage.
 */
package utils;

import android.content.Context;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * 需要登录的操作的公共处理。
 */
public final class CollectUtils {

    /** 登录页 */
    private static final String PAGE_LOGIN = "cmp://com.nd.sdp.uc_component/login";

    private CollectUtils() {
    }

    /**
     * 游客操作需要登录的功能时，打开登录页。
     */
    public static void goToLogin(Context context) {
        AppFactory.instance().goPage(context, PAGE_LOGIN);
    }
}
