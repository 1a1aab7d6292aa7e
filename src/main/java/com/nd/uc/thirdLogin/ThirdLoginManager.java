/*
 * Logs out of the third-party platform behind the current account by handing the user's
 * third-party login info to the account SDK's platform auth.
 */
package com.nd.uc.thirdLogin;

import android.content.Context;

import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.thirdLogin.userInterface.IThirdPlatformAuthBase;

/**
 * 第三方平台的登录状态。
 */
public final class ThirdLoginManager {

    private static final ThirdLoginManager INSTANCE = new ThirdLoginManager();

    private ThirdLoginManager() {
    }

    public static ThirdLoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * 退出第三方平台的登录（有正在使用的第三方平台授权时）。
     */
    public void logoutSync(Context context) {
        IThirdPlatformAuthBase auth = UCManager.getInstance().getAuthBase();
        // Both must be present: without a platform auth or a current user there is nothing to log
        // out.
        if (auth != null && UCManager.getInstance().getCurrentUser() != null) {
            auth.doLogoutSync(context, UCManager.getInstance().getCurrentUser().getTPLoginInfo());
        }
    }
}
