/*
 * Returns a microblog's stored cipher JSON as is, or null for a null microblog.
 */
package com.nd.android.weiboui.utils.weibo;

import com.nd.android.weiboui.bean.MicroblogInfoExt;

/**
 * 隐私微博的密文。本项目的微博服务按原样保存与返回发布时提交的密文 JSON，
 * 所以这里不需要解密，直接给出密文内容。
 */
public final class SecretEncryptUtil {

    private SecretEncryptUtil() {
    }

    /**
     * @return 密文的 JSON（MicroBlogCipher），没有密文时为 null
     */
    public static String getDecryptContent(MicroblogInfoExt microblog) {
        return microblog == null ? null : microblog.getMicroBlogCipher();
    }
}
