/*
 * Keeps one shared in-memory map from user id to BirthdayWishesUsers, along with an environment
 * name and a static ready flag. Callers get the shared instance from getInstance, fill it with
 * putUser and read it with getUser, and clear empties the map. The ready flag is static and
 * separate from the map, so clear leaves it unchanged.
 */
package com.nd.module_birthdaywishes.cache;

import android.text.TextUtils;

import com.nd.module_birthdaywishes.model.BirthdayWishesUsers;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.keying.ProtocolConstant;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class BirthdayWishesUserCache {

    private static BirthdayWishesUserCache instance = null;
    private volatile String envName;
    /**
     * Volatile, so isReady sees a value written by setReady on another thread without taking the
     * class lock.
     */
    private static volatile boolean ready = false;

    public static synchronized void setReady(boolean ready) {
        BirthdayWishesUserCache.ready = ready;
    }

    public static boolean isReady() {
        return ready;
    }

    public BirthdayWishesUserCache() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * The instance is created lazily under the class lock, but the constructor is public, so other
     * instances can still be made directly.
     */
    public static synchronized BirthdayWishesUserCache getInstance() {
        if (instance == null) {
            instance = new BirthdayWishesUserCache();
        }
        return instance;
    }

    /**
     * Each single put, get or clear takes the map's own lock, but getUser's containsKey followed
     * by get is two separate calls.
     */
    private Map<String, BirthdayWishesUsers> users = Collections.synchronizedMap(new HashMap<String, BirthdayWishesUsers>());

    /**
     * Returns null both for an unknown uid and for a uid that was stored with a null value.
     */
    public BirthdayWishesUsers getUser(String uid) {
        BirthdayWishesUsers result = null;
        if (users != null) {
            if (users.containsKey(uid)) {
                result = users.get(uid);
            }
        }

        return result;
    }

    /**
     * Stores the enum constant's name, and a null env sets the stored name back to null.
     */
    public void setEnvName(ProtocolConstant.ENV_TYPE env) {
        if (env == null) {
            envName = null;
        } else if (TextUtils.isEmpty(env.name())) {
            envName = null;
        } else {
            envName = env.name();
        }
    }

    public void putUser(String uid, BirthdayWishesUsers user) {
        if (users != null) {
            users.put(uid, user);
        }
    }

    public String getEnvName() {
        return envName;
    }

    public void clear() {
        users.clear();
    }
}
