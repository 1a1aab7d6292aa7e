/*
 * Creates ClientResource objects for BirthdayWishesApi from either a String or a StringBuffer URL.
 * Both overloads pass the new resource through applyDefaults, so every request gets the same
 * headers, retry and timeout settings.
 */
package com.nd.module_birthdaywishes.sdk.http;

import com.nd.smartcan.core.restful.ClientResource;

public class ResourceFactory
{
    public static ClientResource newResource(String url)
    {
        ClientResource resource = new ClientResource(url);
        applyDefaults(resource);
        return resource;
    }

    public static ClientResource newResource(StringBuffer url)
    {
        ClientResource resource = new ClientResource(url.toString());
        applyDefaults(resource);
        return resource;
    }

    private static void applyDefaults(ClientResource resource)
    {
        if (resource != null) {
            //  统一设置一些请求参数
            resource.setCustomRequestHead("TENID", Integer.toString(42012));
            resource.setCustomRequestHead("TENKEY", "0");

            // Retry attempts are set to zero here, next to the delay and the connection timeout,
            // and these settings are shared by every call.
            resource.setRetryAttempts( 0 );
            resource.setRetryDelay(1000);

            resource.setConnectionTimeout(20000);
        }
    }
}
