/*
 * Keeps a process-wide cache of agent users layered over the database and the server: a lookup
 * tries the memory map, then AgentUserDbOperator, then AgentUserCom, and writes what it finds back
 * to the stores it missed. All state is static: the memory map, the list of uris with a server
 * fetch in progress, the set of uris the server reported as not existing, and a subject that
 * announces when initAgentUser has rebuilt the map. initAgentUser clears and refills the map from
 * the database, refreshing rows that are over a week old or stored under another locale. The
 * subject does not replay, so only subscribers present at that moment see the emission.
 */
package com.nd.android.coresdk.agent;

import com.nd.sdp.im.common.utils.rx.RxJavaUtils;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ClientResourceUtils;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class AgentUserManager {
    private static ConcurrentHashMap<String, AgentUser> userCache = new ConcurrentHashMap<String, AgentUser>();
    /**
     * An ArrayList is not thread-safe, so every access goes through a block synchronized on this
     * list.
     */
    private static final ArrayList<String> loadingUris = new ArrayList<String>();
    /**
     * Emits the userCache map itself, not a copy, so later lookups keep changing what subscribers
     * hold.
     */
    private static PublishSubject<ConcurrentHashMap<String, AgentUser>> initFinishSubject = PublishSubject.create();
    /**
     * The shown code only adds to this set, so a uri reported missing is never requested again
     * while the process lives.
     */
    private static ConcurrentSkipListSet<String> notExistUris = new ConcurrentSkipListSet<String>();
    // db 操作类
    private static AgentUserDbOperator dbOperator = new AgentUserDbOperator();

    public AgentUserManager() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 获取本地的缓存的客服好友信息
     */
    public static AgentUser getAgentUser(String uri) {
        if (uri == null) {
            return null;
        }
        AgentUser user = getAgentUserFromCache(uri);
        if (user == null) {
            user = dbOperator.findByUri(uri);
            if (user == null) {
                fetchAgentUserAsync(uri);
            } else {
                userCache.put(uri, user);
            }
        }
        return user;
    }

    /**
     * Same lookup order as getAgentUser, but on a miss it calls the server on the calling thread.
     * It returns null when the fetch fails or the uri is known to be missing.
     */
    public static AgentUser getAgentUserSync(String uri) {
        if (uri == null) {
            return null;
        }
        AgentUser user = getAgentUserFromCache(uri);
        if (user == null) {
            user = dbOperator.findByUri(uri);
            if (user == null) {
                user = fetchAgentUserFromServer(uri);
            } else {
                userCache.put(uri, user);
            }
        }
        return user;
    }

    public static AgentUser getAgentUserFromCache(String uri) {
        return userCache.get(uri);
    }

    private static void fetchAgentUserAsync(final String uri) {
        // Skips starting a fetch while the uri is in loadingUris. The fetch runs on
        // Schedulers.io() and completes without emitting anything, so its result lands only in the
        // caches.
        if (!isLoading(uri)) {
            RxJavaUtils.safeSubscribe(Observable.create(new Observable.OnSubscribe<Object>() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    fetchAgentUserFromServer(uri);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()));
        }
    }

    private static void markLoading(String uri) {
        synchronized (loadingUris) {
            loadingUris.add(uri);
        }
    }

    private static void unmarkLoading(String uri) {
        synchronized (loadingUris) {
            loadingUris.remove(uri);
        }
    }

    private static boolean isLoading(String uri) {
        synchronized (loadingUris) {
            return loadingUris.contains(uri);
        }
    }

    /**
     * Returns null at once for uris already known to be missing. The finally block removes the uri
     * from loadingUris whether the fetch succeeds, returns null or throws.
     */
    private static AgentUser fetchAgentUserFromServer(String uri) {
        if (notExistUris.contains(uri)) {
            return null;
        }

        AgentUser agentUser = null;
        try {
            markLoading(uri);
            agentUser = AgentUserCom.fetchAgentUser(uri);
            if (agentUser != null) {
                agentUser.setLocale(getCurLocale());
                agentUser.setLocalUpdateTime(System.currentTimeMillis());
                dbOperator.saveOrUpdate(agentUser);
                userCache.put(uri, agentUser);
            } else {
                Logger.e("chatLog", "getAgentUserFromServer error:null agent user " + uri);
            }
        } catch(ResourceException ex) {
            ex.printStackTrace();
            // Only the IM/AGENT_USER_NOT_EXIST code marks the uri as missing; other errors leave
            // it free to be fetched again.
            if (ex.getExtraErrorInfo() != null &&
                    "IM/AGENT_USER_NOT_EXIST".equals(ex.getExtraErrorInfo().getCode())) {
                notExistUris.add(uri);
            }
            Logger.e("chatLog", "getAgentUserFromServer error:" + ex.getMessage() + ",uri = " + uri);
        } finally {
            unmarkLoading(uri);
        }
        return agentUser;
    }

    /**
     * 一周去服务器拉取一次数据，或者本地语言改变了，或者数据不存在了
     */
    public static void initAgentUser() {
        // Clearing first means lookups made during the loop miss the memory map and fall through
        // to the database.
        userCache.clear();
        String curLocale = getCurLocale();
        List<AgentUser> agentUsers = dbOperator.findAll(null);
        // With an empty table nothing is emitted.
        if (!agentUsers.isEmpty()) {
            for (AgentUser user : agentUsers) {
                // The week is 604,800,000 ms, which fits in an int. A row saved 8 days ago is
                // 691,200,000 ms old, so it is refetched. abs also treats a timestamp in the
                // future as stale once it is a week away.
                if (Math.abs(System.currentTimeMillis() - user.getLocalUpdateTime())
                        > 1000 * 60 * 60 * 24 * 7
                        || !curLocale.equals(user.getLocale())) {
                    boolean notExist = false;
                    AgentUser item = null;
                    try {
                        // This fetch is synchronous, so initAgentUser blocks its caller once for
                        // each stale row.
                        item = AgentUserCom.fetchAgentUser(user.getUri());
                    } catch (ResourceException ex) {
                        ex.printStackTrace();
                        if (ex.getExtraErrorInfo() != null &&
                                "IM/AGENT_USER_NOT_EXIST".equals(ex.getExtraErrorInfo().getCode())) {
                            notExist = true;
                        }
                    }
                    // A fresh record replaces the stale one. A missing user has its row deleted
                    // and is left out of the cache, but unlike fetchAgentUserFromServer this does
                    // not add it to notExistUris. Any other failure keeps the stale row with its
                    // old timestamp, so the next init tries again.
                    if (item != null) {
                        item.setLocale(curLocale);
                        item.setLocalUpdateTime(System.currentTimeMillis());
                        dbOperator.saveOrUpdate(item);
                        user = item;
                    } else if (notExist) {
                        dbOperator.delete(user.getUri());
                        continue;
                    }
                }
                userCache.put(user.getUri(), user);
            }
            initFinishSubject.onNext(userCache);
        }
    }

    public static Observable<ConcurrentHashMap<String, AgentUser>> getInitFinishNotifyObservable() {
        return initFinishSubject.asObservable();
    }

    /**
     * This value is stamped on each fetched record and compared in initAgentUser.
     */
    public static String getCurLocale() {
        return ClientResourceUtils.getAppMafAcceptLanguage();
    }
}
