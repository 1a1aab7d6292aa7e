/*
 * Stand-in for the third-party platforms' own sign-in SDKs (a sign-in service), written for this
 * project: the device's user of each platform in the system property thirdparty.standin.users =
 * "platform:openId,..." is signed in at once with a new access token; sign-out, results and intents
 * do nothing. register() gives the account SDK an auth factory for each of those platforms, as a
 * third-party login component does. Not a platform's SDK.
 */
package standin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nd.smartcan.accountclient.thirdLogin.IThirdPlatformAuthFactory;
import com.nd.smartcan.accountclient.thirdLogin.ThirdPlatformAuthFactoryManager;
import com.nd.smartcan.accountclient.thirdLogin.common.ThirdPlatformLoginInfo;
import com.nd.smartcan.accountclient.thirdLogin.userInterface.IThirdLoginParam;
import com.nd.smartcan.accountclient.thirdLogin.userInterface.IThirdPlatformAuthBase;
import com.nd.smartcan.accountclient.thirdLogin.userInterface.IThirdPlatformLoginInfo;
import com.nd.smartcan.accountclient.thirdLogin.userInterface.IThirdPlatformLoginListener;

import java.util.UUID;

public final class ThirdPlatformSignIn implements IThirdPlatformAuthFactory {

    public static final String USERS_PROPERTY = "thirdparty.standin.users";

    private final String mOpenId;

    private ThirdPlatformSignIn(String openId) {
        mOpenId = openId;
    }

    public static void register() {
        for (String user : System.getProperty(USERS_PROPERTY, "").split(",")) {
            String[] parts = user.trim().split(":");
            if (parts.length == 2) {
                ThirdPlatformAuthFactoryManager.getInstance().registerFactory(parts[0], new ThirdPlatformSignIn(parts[1]));
            }
        }
    }

    @Override
    public IThirdPlatformAuthBase getThirdLoginHandler(final IThirdLoginParam loginParam) {
        return new IThirdPlatformAuthBase() {
            @Override
            public void doAuth(Activity activity, IThirdPlatformLoginListener listener) {
                listener.onSuccess(new ThirdPlatformLoginInfo.LoginInfoBuilder().setUserID(mOpenId)
                        .setAccessToken(UUID.randomUUID().toString()).build(), 0, loginParam);
            }

            @Override
            public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
            }

            @Override
            public void doLogoutSync(Context context, IThirdPlatformLoginInfo loginInfo) {
            }

            @Override
            public void handleIntent(Activity activity, IThirdLoginParam param) {
            }
        };
    }
}
