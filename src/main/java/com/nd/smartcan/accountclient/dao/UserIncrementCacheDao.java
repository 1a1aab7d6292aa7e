/*
 * Keeps an organization's users in a local incremental cache and answers reads by passing SQL
 * where clauses to searhListCache. triggerSynchronize fills that cache under a class-wide lock. It
 * reads the stored tick, downloads a change file through CSClient into the app cache directory and
 * imports it with user_id as key. It then runs the base class's triggerSynchronize with the org
 * id. Online reads, keyword search, batch lookup, current-node update and async lookup are handed
 * to a new UserCacheDao, which also answers detail reads the local cache misses. Every local read
 * passes its users through additionalPropertyToUserExInfo.
 */
package com.nd.smartcan.accountclient.dao;

import android.text.TextUtils;
import android.util.Log;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.UCUtil;
import com.nd.smartcan.accountclient.core.ATTFilter;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.accountclient.model.OrgSyncData;
import com.nd.smartcan.accountclient.model.UserRealm;
import com.nd.smartcan.accountclient.utils.IncrementCacheUtil;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.content.base.authorize.IGetSession;
import com.nd.smartcan.content.obj.CSClient;
import com.nd.smartcan.datalayer.cache.Api;
import com.nd.smartcan.datatransfer.utils.IoUtils;
import com.nd.smartcan.frame.dao.CacheDefine.IDataRetrieveListener;
import com.nd.smartcan.frame.dao.IncrementCacheDao;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.model.DataSourceDefine;
import com.nd.smartcan.frame.util.AppContextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 用户增量缓存
 */

public class UserIncrementCacheDao extends IncrementCacheDao<User> implements UserDao {


    /**
     * Static, so every instance reads and imports into the same cache storage. Both getApi and the
     * file import use it.
     */
    private final static Api cacheApi = new Api("com_nd_smartcan_accountclient_core", "user_increment");

    public UserIncrementCacheDao() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected DataSourceDefine getDefaultListDefine() {
        // The incremental source for the base class: ${__timestamp} fills update_time, pages hold
        // 150 users, and withLastPageCondition(0) sets when paging stops.
        return super.getDefaultListDefine().withApi(
                "${UCBaseUrl}organizations/${org_id}/users?$offset=${__start}&update_time=${__timestamp}&$limit=${__count}")
                .withKeyField("user_id").withSortField("user_id").withExpire(86400)
                .withLastPageCondition(0).withPagesize(150);
    }

    @Override
    public Api getApi() {
        return UserIncrementCacheDao.cacheApi;
    }

    @Override
    protected String getResourceUri() {
        return null;
    }

    @Override
    public List<User> list(long orgId, long nodeId, int size, int pageNum) throws DaoException {
        // Node 0 stands for users without a node, so it matches a stored 0 or null. For example,
        // orgId 5 and nodeId 0 give "org__org_id = 5 AND (org__node_id = 0 OR org__node_id is null
        // )".
        String where = "org__org_id = " + orgId;
        if (nodeId == 0) {
            where += " AND (org__node_id = 0 OR org__node_id is null )";
        } else {
            where += " AND org__node_id =" + nodeId;
        }
        // A size of -1 means no limit and becomes Integer.MAX_VALUE rows.
        return searhListCache(where, pageNum, size == -1 ? Integer.MAX_VALUE : size);
    }

    @Override
    public List<User> search(String name, long orgId, long nodeId, int size, int pageNum)
            throws DaoException {
        // A null filter string selects the branch that searches all name and code columns.
        return search(name, null, orgId, nodeId, size, pageNum);
    }

    @Override
    public List<User> search(String name, String filters, long orgId, long nodeId, int size, int pageNum)
            throws DaoException {

        Log.d("UserIncrementCacheDao",
                "key=" + name + ",filter=" + filters + ",orgId=" + orgId + ",nodeId=" + nodeId + ",size=" + size + ",pageNum=" + pageNum);
        List<User> user = null;
        // An empty or null name runs no query and returns null, not an empty list.
        if (!TextUtils.isEmpty(name)) {

            String where = "org__org_id = " + orgId;
            // A nodeId below 1 leaves the clause at organization level, so the search covers the
            // whole organization.
            if (nodeId >= 1) {
                where += " AND org__node_id =" + nodeId;
            }
            StringBuffer whereParamsBuf = new StringBuffer("");
            if (!TextUtils.isEmpty(filters)) {
                // Filters are separated by "|", e.g. "a|b". A value that matches no ATTFilter adds
                // nothing, and each recognized one is joined to the others with OR.
                String[] filterList = filters.split("\\|");
                for (String filter : filterList) {
                    if (ATTFilter.UserName.getValue().equals(filter)) {
                        if (!TextUtils.isEmpty(whereParamsBuf.toString())) {
                            whereParamsBuf.append(" OR ");
                        }
                        // user_name gets no % wildcards, so it must equal the name. The other
                        // columns use '%key%' and match any substring. The literal text key in
                        // every fragment is later swapped for the escaped name, e.g. "li" turns
                        // '%key%' into '%li%'.
                        whereParamsBuf.append(" user_name like 'key' ESCAPE '/' \n");

                    } else if (ATTFilter.OrgUserCode.getValue().equals(filter)) {
                        if (!TextUtils.isEmpty(whereParamsBuf.toString())) {
                            whereParamsBuf.append(" OR ");
                        }
                        whereParamsBuf.append(" org__org_user_code like '%key%' ESCAPE '/' \n");
                    } else if (ATTFilter.NickName.getValue().equals(filter)) {
                        if (!TextUtils.isEmpty(whereParamsBuf.toString())) {
                            whereParamsBuf.append(" OR ");
                        }
                        whereParamsBuf.append(" nick_name like '%key%' ESCAPE '/'    \n" +
                                "      OR nick_name_full like '%key%' ESCAPE '/' \n" +
                                "      OR nick_name_short like '%key%' ESCAPE '/' \n");

                    } else if (ATTFilter.RealName.getValue().equals(filter)) {
                        if (!TextUtils.isEmpty(whereParamsBuf.toString())) {
                            whereParamsBuf.append(" OR ");
                        }
                        whereParamsBuf.append(" org__real_name like '%key%' ESCAPE '/' \n" +
                                "      OR org__real_name_full like '%key%' ESCAPE '/' \n" +
                                "      OR org__real_name_short like '%key%' ESCAPE '/' \n");

                    }
                }

                // If no filter was recognized the buffer stays empty and nothing is appended, so
                // every user in the org or node scope matches.
                if (!TextUtils.isEmpty(whereParamsBuf.toString())) {
                    whereParamsBuf = new StringBuffer("    AND (" + whereParamsBuf.toString() + ")");
                }
            } else {

                // Without filters, all eight name and code columns are searched together.
                whereParamsBuf.append("    AND (" +
                        "user_name like 'key' ESCAPE '/'  \n" +
                        "      OR org__org_user_code like '%key%' ESCAPE '/'    \n" +
                        "      OR nick_name like '%key%' ESCAPE '/'    \n" +
                        "      OR nick_name_full like '%key%' ESCAPE '/' \n" +
                        "      OR nick_name_short like '%key%' ESCAPE '/' \n" +
                        "      OR org__real_name like '%key%' ESCAPE '/' \n" +
                        "      OR org__real_name_full like '%key%' ESCAPE '/' \n" +
                        "      OR org__real_name_short like '%key%' ESCAPE '/' \n" +
                        "      )");
            }
            // 将占位符 key 替换为转义后的搜索关键字
            where += (whereParamsBuf.toString().replace("key", UCUtil.sqliteEscape(name)));
            Log.d("UserIncrementCacheDao", "where = " + where);
            user = searhListCache(where, pageNum, size == -1 ? Integer.MAX_VALUE : size);
            Log.d("UserIncrementCacheDao", "user.size=" + (user == null ? 0 : user.size()));
        }
        return user;
    }

    @Override
    public List<User> search(String keyWord, int size, int pageNum) throws DaoException {
        // Keyword search has no local form and always goes through the cached HTTP DAO.
        return (new UserCacheDao()).search(keyWord, size, pageNum);
    }

    @Override
    public User get(long uId, String realm) throws DaoException {
        return get(uId, realm, false);
    }

    @Override
    public User get(long uId, String realm, boolean forceOnline) throws DaoException {
        Log.i("UserIncrementCacheDao", "get user, uid=" + uId + ",领域=" + realm + ", 强制网络获取=" + forceOnline);
        User user = null;
        if (forceOnline) {
            // An online read skips the local cache and the realm merge below. UserCacheDao does
            // its own merge for a non-default realm.
            user = (new UserCacheDao()).get(uId, realm, true);
        } else {
            String where = "user_id = " + uId;
            // Takes only the first row for this user_id.
            List<User> list = searhListCache(where, 0, 1);
            if (list != null && !list.isEmpty()) {
                user = list.get(0);
            }
            if (user == null) {
                // A user missing from the local copy is fetched through UserCacheDao, which may
                // still answer from its own cache.
                user = (new UserCacheDao()).get(uId, realm, false);
            }
            if (user != null) {
                user.setHasDetail(true);
                //userRealm不是增量接口，它的增量是和user一样的，所以通过增量的user信息获取userRealm信息，只需要获取缓存信息
                if (!TextUtils.isEmpty(realm)) {
                    try {
                        UserRealmCacheDao userRealmCacheDao = new UserRealmCacheDao();
                        UserRealm userRealm = userRealmCacheDao.get(uId, realm, false);
                        if (userRealm != null && userRealm.getRealmExInfo() != null) {
                            user.getRealmExInfo().putAll(userRealm.getRealmExInfo());
                        }
                    } catch (DaoException e) {
                        Log.w("UserIncrementCacheDao", "get userRealm:" + e.getMessage());
                    }
                }

            }
        }

        return user;
    }

    @Override
    public List<User> getUserInfo(long[] uId, String realm) throws DaoException {
        return (new UserCacheDao()).getUserInfo(uId, realm);
    }

    /**
     * Static, so at most one synchronization runs at a time across all instances. tryLock never
     * waits.
     */
    static final Lock syncLock = new ReentrantLock();

    @Override
    public void triggerSynchronize(long orgId) throws DaoException {

        if (syncLock.tryLock()) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("org_id", orgId);
            Log.i("UserIncrementCacheDao", "triggerSynchronize start");
            long start = System.currentTimeMillis();

                try {
                    // The tick is read before the file import and is passed as the update time the
                    // change data is requested from.
                    long cTime = getTick(params);
                    syncIncrementData(orgId,cTime);

                    // The base class's synchronization runs after the file import, with the same
                    // org_id params.
                    triggerSynchronize(params);
                } catch (Exception e) {
                    // Any failure, including a bad UUID or a download error, is logged and not
                    // thrown to the caller. The lock is always released in finally.
                    Log.w("UserIncrementCacheDao",String.valueOf(e.getMessage()), e);
                }
                finally {
                    long end = System.currentTimeMillis();
                    Log.i("UserIncrementCacheDao", "triggerSynchronize end, time=" + (end - start) + "ms");
                    syncLock.unlock();
                }
        }
        else {
            // A call made during a running sync returns at once without syncing.
            Log.i("UserIncrementCacheDao","有更新在运行中");
        }

    }


    @Override
    public List<User> listAll(long orgId, int size, int pageNum, boolean forceOnline) throws DaoException {
        if (forceOnline) {
            // The online path uses UserCacheDao's all-users layer. Otherwise the local cache is
            // read and size -1 again means no limit.
            return (new UserCacheDao()).listAll(orgId, size, pageNum, true);
        } else {
            String where = "org__org_id = " + orgId;
            return searhListCache(where, pageNum, size == -1 ? Integer.MAX_VALUE : size);
        }

    }

    @Override
    public User setCurrentNode(long uId, long orgId, long nodeId) throws DaoException {
        return (new UserCacheDao()).setCurrentNode(uId, orgId, nodeId);
    }

    @Override
    public User getUserDetailFromCache(long uId, String realm) {
        // Tries the local cache first and then UserCacheDao's detail cache; neither path sends a
        // network request.
        String where = "user_id = " + uId;
        User user;
        List<User> list = searhListCache(where, 0, 1);
        if (list != null && !list.isEmpty()) {
            user = list.get(0);
        } else {
            user = null;
        }

        if (user != null) {
            user.setHasDetail(true);
            // The realm record is read only from UserRealmCacheDao's detail cache, keyed by
            // user_id and realm.
            if (!TextUtils.isEmpty(realm)) {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("user_id", uId);
                params.put("realm", realm);
                UserRealmCacheDao userRealmCacheDao = new UserRealmCacheDao();
                UserRealm userRealm = userRealmCacheDao.getDetailCache(params);
                if (userRealm != null && userRealm.getRealmExInfo() != null) {
                    user.getRealmExInfo().putAll(userRealm.getRealmExInfo());
                }
            }
        } else {
            user = (new UserCacheDao()).getUserDetailFromCache(uId, realm);
        }
        return user;
    }

    @Override
    public void getUserInfo(long uid, String realm, boolean forceOnline, IDataRetrieveListener<User> listener) {
        (new UserCacheDao()).getUserInfo(uid, realm, forceOnline, listener);
    }

    @Override
    public List<User> searhListCache(String where, int pageNum, int size) {
        // Each read in this class goes through this override, so every returned user has
        // additionalPropertyToUserExInfo applied.
        List<User> list = super.searhListCache(where,pageNum,size);
        if (list != null) {
            for (User user: list) {
                user.additionalPropertyToUserExInfo();
            }
        }

        return list;
    }

    protected void triggerSynchronizeWithStream(long ad, InputStream is) throws IOException {
        // Imports the stream into the storage from getApi using the list definition, with user_id
        // as the key for each record.
        IncrementCacheUtil.triggerSynchronizeWithGzipFile(ad,getApi(),getDefaultListDefine(),is,"user_id");
    }

    protected void  syncIncrementData(final long orgId,long updateTime) throws Exception {
        Logger.i("UserIncrementCacheDao","获取增量数据信息,"+"orgId="+orgId+",updateTime="+updateTime);
        // A null result means there is no change data, so nothing is downloaded.
        OrgSyncData data = IncrementCacheUtil.getOrgSyncData(orgId,updateTime);
        if (data != null) {
            // The file path is fixed, so each sync reuses the same file; the static lock keeps two
            // syncs in this class from writing it at once.
            String downloadPath = AppContextUtils.getContext().getCacheDir() + File.separator + "user_increment";
            // The session and dentry ids must be UUID strings, otherwise UUID.fromString throws
            // and the sync stops before the download.
            final UUID uuid = UUID.fromString(data.getSessionId());
            Logger.i("UserIncrementCacheDao","下载增量文件");
            CSClient.downloadByIdSync(data.getServiceName(), UUID.fromString(data.getUserDentryId()),
                    downloadPath, "", 0, null, new IGetSession() {
                @Override
                public UUID getSession() {
                    return uuid;
                }
            });
            Logger.i("UserIncrementCacheDao","更新增量文件到缓存");
            // The stream is closed in finally even when the import throws.
            InputStream is = new FileInputStream(downloadPath);

            try {
                triggerSynchronizeWithStream(orgId,is);
            }
            finally {
                IoUtils.closeSilently(is);
            }

            Logger.i("UserIncrementCacheDao","删除增量文件");
            // The downloaded file is deleted only after a successful import.
            IncrementCacheUtil.deleteFile(downloadPath);
        }

    }
}
