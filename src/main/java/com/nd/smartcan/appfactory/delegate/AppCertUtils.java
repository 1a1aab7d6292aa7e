/*
 * Static start-up helpers: set the log level from the debuggable flag, compare the APK's signing
 * key with the registered certificate, and show the configured environment in a toast outside
 * release.
 */
package com.nd.smartcan.appfactory.delegate;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.widget.Toast;

import com.nd.smartcan.appfactory.utils.ConfigUtils;
import com.nd.smartcan.core.restful.LogHandler;

import java.io.ByteArrayInputStream;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

/**
 * 应用证书工具：日志策略、APK 签名校验、当前环境提示。
 */
public final class AppCertUtils {

    private AppCertUtils() {
    }

    /**
     * 调试包输出调试日志，发布包只输出警告与错误。
     */
    public static void initLogStrategy(Context context) {
        // A set FLAG_DEBUGGABLE bit turns debug logging on.
        LogHandler.setDebug((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /**
     * 比较 APK 签名证书的公钥与登记的应用证书公钥。
     *
     * @return 一致时为 true
     */
    @SuppressWarnings("deprecation")
    public static boolean isAPKNotBeChange(Context context) throws Exception {
        // The certificate must already be registered under this name in AppICerManager; otherwise
        // it is null and the final comparison throws NullPointerException.
        IAppCertificate certificate = AppICerManager.instance().getICertificate("AppFactoryCertificate");
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        // Only the first signature is checked.
        Signature signature = info.signatures[0];
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
        PublicKey publicKey = cert.getPublicKey();
        if (!(publicKey instanceof RSAPublicKey)) {
            return false;
        }
        // BigInteger.toString(16) gives lower-case hex without leading zeros, hence the
        // case-insensitive compare against the stored key.
        String modulus = ((RSAPublicKey) publicKey).getModulus().toString(16);
        return modulus.equalsIgnoreCase(certificate.getPublicKey());
    }

    /**
     * 非发布环境时提示当前环境。
     */
    public static void toastCurrentProcessEnv(Context context) {
        Object env = ConfigUtils.getAppConfig().get("env_client");
        // A missing env_client shows nothing, and "release" shows nothing; any other value, such
        // as "test", is shown as is.
        if (env != null && !"release".equals(env)) {
            Toast.makeText(context, String.valueOf(env), Toast.LENGTH_SHORT).show();
        }
    }
}
