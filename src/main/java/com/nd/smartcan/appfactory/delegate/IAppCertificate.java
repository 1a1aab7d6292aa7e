package com.nd.smartcan.appfactory.delegate;

/**
 * 应用证书：java 层签名校验使用的公钥。
 */
public interface IAppCertificate {

    /**
     * @return 签名证书公钥（RSA 模数的十六进制）
     */
    String getPublicKey();
}
