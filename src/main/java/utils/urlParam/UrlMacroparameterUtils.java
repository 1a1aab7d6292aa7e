/*
 * Fills ${name} macros in an address. replaceUrlParam swaps ${uid} and ${displayName} by plain
 * text replacement. getUrlReplaceResultFromComponent finds each ${word} with MACRO and asks the
 * data center's KV provider registered under that word for its value. The two methods share no
 * state.
 */
package utils.urlParam;

import android.content.Context;
import android.net.Uri;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataProvider;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 地址中的宏 ${名字}：当前用户的值（${uid}、${displayName}）与组件提供的值（数据中心中以该名字
 * 登记的 KV 提供者给出的值）。
 */
public final class UrlMacroparameterUtils {

    /**
     * Group 1 is the macro name; \w+ admits only letters, digits and underscore, so ${a-b} or ${}
     * are not matched and stay as written.
     */
    private static final Pattern MACRO = Pattern.compile("\\$\\{(\\w+)\\}");

    private UrlMacroparameterUtils() {
    }

    /**
     * 宏的取值。
     */
    public static class UrlParamValue {
        /** 当前用户 id */
        public long toUid;
        /** 当前用户的显示名 */
        public String displayName;
    }

    /**
     * @return 换入了 ${uid}、${displayName} 的地址
     */
    public static String replaceUrlParam(String url, UrlParamValue value) {
        if (url == null || value == null) {
            return url;
        }
        // The uid is written as a decimal, 0 included; the name is URI-encoded, e.g. "A B" becomes
        // "A%20B"; a null name becomes empty.
        return url.replace("${uid}", String.valueOf(value.toUid))
                .replace("${displayName}", value.displayName == null ? "" : Uri.encode(value.displayName));
    }

    /**
     * @return 换入了组件所提供的值的地址；没有提供者的宏保持不变
     */
    public static String getUrlReplaceResultFromComponent(Context context, String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = MACRO.matcher(url);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            IKvDataProvider provider = AppFactory.instance().getDataCenter().getKvProvider(matcher.group(1));
            String value = provider == null ? null : provider.getString(matcher.group(1));
            // quoteReplacement keeps any $ or \ in a value literal; with no provider or a null
            // value the whole match, ${name}, is written back unchanged.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(value == null ? matcher.group() : value));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }
}
