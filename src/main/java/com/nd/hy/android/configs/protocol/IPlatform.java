/*
 * Abstraction of a service environment, reduced to its base URL. ConfigsPlatfrom implements it.
 */
package com.nd.hy.android.configs.protocol;

/**
 * e-learning 服务平台。
 */
public interface IPlatform {

    String getBaseUrl();
}
