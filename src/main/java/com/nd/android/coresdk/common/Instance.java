/*
 * Keeps one object per SingleInstantiatable class for the current account, created on demand by
 * reflection. get checks the account id from UCManager on every call. When the id changes, a new
 * per-account holder is built that carries over the old holder's objects except Removable ones, so
 * those are created again for the new user. clear lets Clearable objects reset themselves and
 * drops Removable ones. The pending-key set lets a creation that overlaps a clear discard its
 * Removable result instead of caching it.
 */
package com.nd.android.coresdk.common;

import android.support.annotation.NonNull;
import android.util.Log;

import com.nd.android.coresdk.common.singleInstanceInterface.Clearable;
import com.nd.android.coresdk.common.singleInstanceInterface.Removable;
import com.nd.android.coresdk.common.singleInstanceInterface.SingleInstantiatable;
import com.nd.sdp.im.common.utils.reflect.ReflectUtils;
import com.nd.smartcan.accountclient.UCManager;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 单例维护类
 */
public class Instance {
    /**
     * Volatile so the double-checked locking in get only ever sees a fully built holder.
     */
    private static volatile AccountInstance currentAccount;

    /**
     * All cached objects for one uid, keyed by their class.
     */
    private static class AccountInstance {
        final ConcurrentHashMap<Class<? extends SingleInstantiatable>, Object> instances =
                new ConcurrentHashMap<>();
        /**
         * Keys of creations in progress, each the class simple name plus the calling thread's
         * string form. clearInstances empties this set, which tells any creation still running
         * that a clear happened meanwhile.
         */
        private final ConcurrentSkipListSet<String> pendingKeys = new ConcurrentSkipListSet<>();
        private long uid;

        AccountInstance(long uid) {
            this.uid = uid;
        }

        public long getUid() {
            return uid;
        }

        @NonNull
        <T extends SingleInstantiatable> T getOrCreate(@NonNull Class<T> clazz) {
            // Fast path without a lock for objects that already exist.
            SingleInstantiatable instance = (SingleInstantiatable) instances.get(clazz);
            if (instance == null) {
                String key = clazz.getSimpleName() + "," + Thread.currentThread();
                System.out.println("add:" + key);
                pendingKeys.add(key);
                // Locks on the Class object itself, so creations of one class are serialized. The
                // re-check inside stops a second object being made.
                synchronized (clazz) {
                    instance = (SingleInstantiatable) instances.get(clazz);
                    if (instance != null) {
                        System.out.println("remove on exist:" + key);
                        pendingKeys.remove(key);
                    } else {
                        // A null from reflection is not cached and is returned as is.
                        instance = ReflectUtils.createNoArgumentInstanceFromClass(clazz);
                        if (instance != null) {
                            //未被标记,或clear标记后,不允许添加.
                            boolean canPut = pendingKeys.contains(key) || !(instance instanceof Removable);
                            if (canPut) {
                                instances.put(clazz, instance);
                            } else {
                                System.out.println("abandon on clear:" + key);
                            }
                        }
                        System.out.println("remove on new:" + key);
                        // The key is removed whether or not the object was cached.
                        pendingKeys.remove(key);
                    }
                }
            }
            //noinspection unchecked
            return (T) instance;
        }

        /**
         * 清除现有数据
         * Clearable 做清理,不希望执行new
         * Removable 直接移除
         */
        void clearInstances() {
            Log.d("Instance", "clear start");
            // Emptied before the map is walked, so every creation in progress counts as overtaken
            // by this clear.
            pendingKeys.clear();
            // Shares the map lock with reserveFrom. getOrCreate locks on class objects instead, so
            // it is not blocked here.
            synchronized (instances) {

                Iterator<Map.Entry<Class<? extends SingleInstantiatable>, Object>> iterator = instances.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Class<? extends SingleInstantiatable>, Object> entry = iterator.next();
                    Object instance = entry.getValue();
                    // Clearable is checked first, so an object that is both Clearable and
                    // Removable is reset and kept.
                    if (instance instanceof Clearable) {
                        ((Clearable) instance).clear();
                    } else if (instance instanceof Removable) {
                        iterator.remove();
                    }
                }
            }
        }

        /**
         * Copies every entry from the old holder, then drops the Removable ones from this copy
         * only. The old holder's map is left untouched.
         */
        void reserveFrom(AccountInstance instance) {
            Log.d("Instance", "reserveFrom");
            synchronized (instances) {
                instances.putAll(instance.instances);
                Iterator<Map.Entry<Class<? extends SingleInstantiatable>, Object>> iterator = instances.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Class<? extends SingleInstantiatable>, Object> entry = iterator.next();
                    Object o = entry.getValue();
                    if (o instanceof Removable) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    @NonNull
    public static <T extends SingleInstantiatable> T get(@NonNull Class<T> clazz) {
        // Read on every call so an account switch is noticed at the next get.
        long currentUserId = UCManager.getInstance().getCurrentUserId();
        if (currentAccount == null) {
            synchronized (AccountInstance.class) {
                if (currentAccount == null) {
                    currentAccount = new AccountInstance(currentUserId);
                }
            }
        } else if (currentUserId != currentAccount.getUid()) {
            // Re-checked under the class lock. The new holder is filled before it is published, so
            // other threads never see a half-copied holder.
            synchronized (AccountInstance.class) {
                if (currentUserId != currentAccount.getUid()) {
                    Log.d("Instance",
                            "account changed:current = " + currentUserId + ",last = " + currentAccount.getUid());
                    //账号变更
                    AccountInstance accountInstance = new AccountInstance(currentUserId);
                    //保留数据
                    accountInstance.reserveFrom(currentAccount);
                    currentAccount = accountInstance;
                }
            }
        }
        return currentAccount.getOrCreate(clazz);
    }

    public static void clear() {
        // Does nothing before the first get has created a holder.
        if (currentAccount != null) {
            currentAccount.clearInstances();
        }
    }
}
