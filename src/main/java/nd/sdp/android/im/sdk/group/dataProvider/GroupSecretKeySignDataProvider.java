/*
 * Each lookup reads the current user, builds a fresh Mac, keys it with the UTF-8 bytes of that
 * user's MAC key, and returns the digest of the requested text's UTF-8 bytes as unwrapped Base64.
 */
package nd.sdp.android.im.sdk.group.dataProvider;

import android.util.Base64;

import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.dataProvider.KvDataProviderBase;

import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 数据提供者 com.nd.social.im.GroupSecretKeySign：键为要签名的文本，值为以当前用户的 MAC 密钥
 * 计算的 HMAC-SHA256（Base64）；没有登录的用户时为 null
 */
public class GroupSecretKeySignDataProvider extends KvDataProviderBase {

    @Override
    public String getProviderName() {
        return "com.nd.social.im.GroupSecretKeySign";
    }

    @Override
    public String getString(String key) {
        CurrentUser user = UCManager.getInstance().getCurrentUser();
        // A user without a MAC token yields null too, as a null key or a missing user does.
        if (key == null || user == null || user.getMacToken() == null) {
            return null;
        }
        try {
            // A new Mac is created on each call, so concurrent lookups never share one, since Mac
            // instances are not thread-safe.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(user.getMacToken().getMacKey().getBytes(Charset.forName("UTF-8")), "HmacSHA256"));
            // NO_WRAP keeps the 44-character Base64 of the 32-byte digest on one line.
            return Base64.encodeToString(mac.doFinal(key.getBytes(Charset.forName("UTF-8"))), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
