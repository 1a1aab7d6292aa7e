package com.nd.sdp.relation;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;

/**
 * 打开其他组件的页面：IM 聊天、IM 选择联系人、个人主页。
 */
public final class ToPageHelper {

    private ToPageHelper() {
    }

    /**
     * @param type 会话类型，0 为单聊
     */
    public static void toImChatPage(Context context, long uid, int type, String name) {
        // Only the name is URL-encoded, and a null name becomes an empty one; uid and type go in
        // as plain numbers.
        AppFactory.instance().goPage(context, "cmp://com.nd.social.im/chat?id=" + uid
                + "&type=" + type + "&name=" + Uri.encode(name == null ? "" : name));
    }

    /**
     * 多选联系人，结果（附加数据 uids）回到 activity 的 onActivityResult。
     *
     * @param excludeUids 不可选的 uid，逗号分隔
     */
    public static void toImContactPageForResultMutil(final Activity activity, String title, String excludeUids,
                                                     int maxCount, final int requestCode) {
        // Title and excluded uids are encoded so that commas and spaces survive in the query;
        // multiChoice is always 1.
        String url = "cmp://com.nd.social.im/contact_choose?title=" + Uri.encode(title)
                + "&multiChoice=1&maxCount=" + maxCount + "&excludeUids=" + Uri.encode(excludeUids);
        // The anonymous listener answers with the captured activity and requestCode, which is why
        // both parameters are final.
        AppFactory.instance().goPageForResult(new PageUri(url), new ICallBackListener() {
            @Override
            public Activity getActivityContext() {
                return activity;
            }

            @Override
            public int getRequestCode() {
                return requestCode;
            }
        });
    }

    public static void toPersonMainPage(Context context, long uid) {
        AppFactory.instance().goPage(context, "cmp://com.nd.pbl.pblcomponent/others?uid=" + uid);
    }
}
