/*
 * Singleton that keeps the virtual organization name and the login mode, binds the VORG UC base
 * address into GlobalHttpConfig, and looks up organizations through the account client's
 * organization DAO.
 */
package com.nd.android.smartcan.vorg;

import com.nd.smartcan.accountclient.core.Organization;
import com.nd.smartcan.accountclient.dao.UCDaoFactory;
import com.nd.smartcan.frame.dao.GlobalHttpConfig;
import com.nd.smartcan.frame.exception.DaoException;

/**
 * 虚拟组织（VORG）：登录所用的虚拟组织名与其机构信息。
 */
public final class VORGManager {

    private static final VORGManager INSTANCE = new VORGManager();
    private String mVORGName;
    private boolean mLoginOnVORG;

    private VORGManager() {
    }

    public static VORGManager getInstance() {
        return INSTANCE;
    }

    public void initVORGManager(String vorgName) {
        mVORGName = vorgName;
    }

    public String getVORGName() {
        return mVORGName;
    }

    /**
     * Bound under the key UCVORGBaseUrl, which is separate from the key that OXUCManager sets.
     */
    public void setBaseUrl(String url) {
        GlobalHttpConfig.bindArgument("UCVORGBaseUrl", url);
    }

    /**
     * @param loginOnVORG 是否以虚拟组织登录
     */
    public void setLoginOnVORG(boolean loginOnVORG) {
        mLoginOnVORG = loginOnVORG;
    }

    /**
     * @return 虚拟组织中的机构（缓存或服务端）
     */
    public Organization getOrganization(long orgId) throws DaoException {
        // A new organization DAO is made on each call, and lookup failures come out as
        // DaoException.
        return UCDaoFactory.getInstance().newOrganizationDao().get(orgId);
    }
}
