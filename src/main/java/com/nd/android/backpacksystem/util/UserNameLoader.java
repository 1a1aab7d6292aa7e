/*
 * A single process-wide loader caches user display names in a map guarded by its own lock. It
 * looks up missing names on one background thread and delivers each result to the callback on the
 * main thread. A cache hit returns the name at once; a miss returns null and queues a lookup.
 * Repeated misses for the same uid before the first lookup completes each queue their own lookup.
 */
package com.nd.android.backpacksystem.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 用户名（昵称，没有时为 uid）：取过的记在内存里；没取过的在后台向 UC 取，取到后在主线程回调。
 */
public final class UserNameLoader {

    private static final UserNameLoader INSTANCE = new UserNameLoader();

    private final Map<Long, String> mNames = new HashMap<>();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private UserNameLoader() {
    }

    public static UserNameLoader getInstance() {
        return INSTANCE;
    }

    /**
     * @param logId 回调时原样带回
     * @return 已取到的名字；还没有时为 null，取到后经 callback 给出
     */
    public String loadUserName(final long uid, final int logId, final NameCallback callback) {
        synchronized (mNames) {
            if (mNames.containsKey(uid)) {
                return mNames.get(uid);
            }
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Falls back to the uid as text when the user has no nickname or the lookup fails,
                // e.g. 1001 becomes "1001".
                String name = String.valueOf(uid);
                try {
                    User user = UCManager.getInstance().getUserById(uid, null);
                    if (user != null && !TextUtils.isEmpty(user.getNickName())) {
                        name = user.getNickName();
                    }
                    synchronized (mNames) {
                        // A name is cached only on success, so a failed lookup is retried on the
                        // next call; the callback still fires, with the uid.
                        mNames.put(uid, name);
                    }
                } catch (Exception e) {
                    // 取不到时显示 uid，下次再取
                }
                final String result = name;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onNameLoaded(result, uid, logId);
                    }
                });
            }
        });
        return null;
    }

    public interface NameCallback {
        void onNameLoaded(String name, long id, int logId);
    }
}
