/*
 * Opens a share menu by firing an AppFactory event carrying the title, text, image and two jump
 * addresses in one map.
 */
package utils;

import android.app.Activity;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

/**
 * 经分享组件分享：打开它的分享菜单（可分享到组件页面与网页）。
 */
public final class SocialShareUtils {

    private SocialShareUtils() {
    }

    public static void startShare(Activity activity, String title, String content, String imgUrl, String imgDentryId,
                                  String webUrl, String cmpUrl) {
        // Every argument is stored under its key as passed, null included; nothing here checks
        // them.
        MapScriptable<String, Object> param = new MapScriptable<String, Object>();
        param.put("shareTitle", title);
        param.put("shareContent", content);
        param.put("shareImgURL", imgUrl);
        param.put("shareImgDentryId", imgDentryId);
        param.put("shareJumpWebURL", webUrl);
        param.put("shareJumpCmpURL", cmpUrl);
        AppFactory.instance().triggerEvent(activity, "event_socialshare_present_component_menu", param);
    }
}
