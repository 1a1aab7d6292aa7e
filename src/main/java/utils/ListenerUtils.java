/*
 * Keeps a process-wide registry of login listeners grouped by a filter string; register and
 * unregister change it under a lock, and notifyLogin calls every listener in every group.
 */
package utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录的监听：游客打开的界面按过滤名登记，登录或放弃登录时得到通知。
 */
public final class ListenerUtils {

    private ListenerUtils() {
    }

    public interface ISocialLoginListener {
        void onLogin();

        void onLoginCancel();
    }

    /**
     * 登记的监听，按过滤名分组。
     */
    public static final class SocialLoginListenerUtils {

        private static final SocialLoginListenerUtils INSTANCE = new SocialLoginListenerUtils();
        private final Map<String, List<ISocialLoginListener>> mListeners = new HashMap<String, List<ISocialLoginListener>>();

        private SocialLoginListenerUtils() {
        }

        public static SocialLoginListenerUtils getInstance() {
            return INSTANCE;
        }

        /**
         * The list for a filter is made on first use; adding a listener already in that list does
         * nothing, but the same listener under two filters is kept, and notified, twice.
         */
        public synchronized void register(String filter, ISocialLoginListener listener) {
            List<ISocialLoginListener> list = mListeners.get(filter);
            if (list == null) {
                list = new ArrayList<ISocialLoginListener>();
                mListeners.put(filter, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }

        public synchronized void unregister(String filter, ISocialLoginListener listener) {
            List<ISocialLoginListener> list = mListeners.get(filter);
            if (list != null) {
                // An emptied list stays in the map.
                list.remove(listener);
            }
        }

        /**
         * 通知所有登记的监听：已登录。
         */
        public void notifyLogin() {
            // Iterates a copy taken under the lock, so callbacks run unlocked and may register or
            // unregister without disturbing this loop.
            for (ISocialLoginListener listener : all()) {
                listener.onLogin();
            }
        }

        private synchronized List<ISocialLoginListener> all() {
            List<ISocialLoginListener> all = new ArrayList<ISocialLoginListener>();
            for (List<ISocialLoginListener> list : mListeners.values()) {
                all.addAll(list);
            }
            return all;
        }
    }
}
