/*
 * Builds a pinned home-screen shortcut that, when tapped, opens the given bridge activity with the
 * name and url as intent extras. The one method does its work inside an RxJava Observable
 * scheduled on the io pool, so nothing runs until a caller subscribes. Each subscription emits one
 * ShortcutResult and then completes. On API 25 and above it first scans the launcher's pinned
 * shortcuts for duplicates. Below that level the scan is skipped, so a pin request is made every
 * time.
 */
package com.nd.setting.helper.shortcuts;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

import com.sdp.nd.social.settingui.R;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 桌面快捷方式：点快捷方式打开 bridge 页面，由它打开 url。
 */
public final class ShortcutUtil {

    /**
     * These are the extra keys under which the bridge activity receives the label and the url, and
     * the reading side must use the same constants.
     */
    public static final String INTENT_SHORTCUT_NAME = "SETTING.INTENT_SHORTCUT_NAME";
    public static final String INTENT_SHORTCUT_URL = "SETTING.INTENT_SHORTCUT_URL";

    private ShortcutUtil() {
    }

    /**
     * 在桌面建快捷方式；已有同一地址或同名的快捷方式时不建。
     *
     * @param iconUrl 图标地址；快捷方式用本模块的图标
     */
    public static Observable<ShortcutResult> createShortcutOnHomeScreenAsync(final Context context, final String name,
                                                                             final String url, String iconUrl,
                                                                             final Class<?> bridgeActivity) {
        return Observable.create(new Observable.OnSubscribe<ShortcutResult>() {
            @Override
            public void call(Subscriber<? super ShortcutResult> subscriber) {
                ShortcutResult result = new ShortcutResult();
                // The id comes from the url, so the same url always gives the same id and the id
                // check below can find it: for example, url "a/b" gives the id "shortcut_a/b".
                String id = "shortcut_" + url;
                // ShortcutManager exists only from API 25 (N_MR1). On older devices no duplicate
                // check is possible, so both exists flags stay false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    ShortcutManager manager = context.getSystemService(ShortcutManager.class);
                    // Both flags can end up true if one pinned shortcut matches the id and a
                    // different one matches the label. Because of the else-if, a single shortcut
                    // sets at most one flag, and the id match takes precedence.
                    for (ShortcutInfo info : manager.getPinnedShortcuts()) {
                        if (id.equals(info.getId())) {
                            result.existsWithIntent = true;
                        } else if (name != null && name.equals(String.valueOf(info.getShortLabel()))) {
                            result.existsWithTitle = true;
                        }
                    }
                }
                // A match by either id or label stops creation, and created then stays false.
                if (!result.existsWithIntent && !result.existsWithTitle) {
                    Intent intent = new Intent(context, bridgeActivity);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.putExtra(INTENT_SHORTCUT_NAME, name);
                    intent.putExtra(INTENT_SHORTCUT_URL, url);
                    // NEW_TASK is needed because the shortcut starts the activity from outside any
                    // task of this app. CLEAR_TOP removes activities above an existing bridge
                    // instance in that task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, id)
                            .setShortLabel(name)
                            .setIcon(IconCompat.createWithResource(context, R.drawable.setting_shortcut_icon))
                            .setIntent(intent)
                            .build();
                    // requestPinShortcut returns false when the launcher does not support pinning.
                    // A true result only means the request was accepted, since the user can still
                    // decline in the launcher's dialog. No IntentSender is passed, so no
                    // confirmation comes back.
                    result.created = ShortcutManagerCompat.requestPinShortcut(context, info, null);
                }
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 建快捷方式的结果。
     */
    public static class ShortcutResult {

        /**
         * These fields are package-private so that the method above can set them directly, while
         * outside callers read them through the getters.
         */
        boolean created;
        boolean existsWithIntent;
        boolean existsWithTitle;

        public boolean isCreated() {
            return created;
        }

        public boolean isExistsWithIntent() {
            return existsWithIntent;
        }

        public boolean isExistsWithTitle() {
            return existsWithTitle;
        }
    }
}
