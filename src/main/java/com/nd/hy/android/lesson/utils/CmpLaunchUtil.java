/*
 * Opens a page in another component by building a cmp URL with query parameters and passing it to
 * the app factory's goPage. Only the add-note page is handled here.
 */
package com.nd.hy.android.lesson.utils;

import android.content.Context;
import android.net.Uri;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * 打开其他组件的页面。
 */
public final class CmpLaunchUtil {

    private static final String ADD_NOTE = "cmp://com.nd.sdp.component.ele-note/add_note";

    private CmpLaunchUtil() {
    }

    /**
     * 打开笔记组件的添加笔记页面。
     */
    public static void cmpLaunchAddNote(Context context, String targetId, String targetName, String bizView,
                                        String bizParam, String bizUrl, String contextId, String position) {
        // Every value, position included, is URI-encoded, so JSON or URLs inside bizParam and
        // bizUrl stay a single query value each. The parameters always appear in this order.
        String url = ADD_NOTE + "?target_id=" + Uri.encode(targetId)
                + "&target_name=" + Uri.encode(targetName)
                + "&biz_view=" + Uri.encode(bizView)
                + "&biz_param=" + Uri.encode(bizParam)
                + "&biz_url=" + Uri.encode(bizUrl)
                + "&context_id=" + Uri.encode(contextId)
                + "&position=" + Uri.encode(position);
        AppFactory.instance().goPage(context, url);
    }
}
