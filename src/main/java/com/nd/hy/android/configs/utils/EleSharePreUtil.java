/*
 * Persists the role, one app key per role and the current project in a private SharedPreferences
 * file named ele_configs. Each getInstatce call wraps a new instance around that file, so
 * instances share data through the preferences rather than through fields. Writes use apply, which
 * updates the in-memory values at once and writes to disk asynchronously.
 */
package com.nd.hy.android.configs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.nd.hy.android.commons.data.ObjectMapperUtils;
import com.nd.hy.android.configs.data.model.UcOrganizationItem;

import java.io.IOException;

/**
 * e-learning 配置的本地保存：用户角色、各角色的项目密钥、当前项目。
 */
public class EleSharePreUtil {

    private static final String NAME = "ele_configs";
    private static final String KEY_ROLE = "role";
    /**
     * This is a prefix with the role appended, so role "teacher" is stored under
     * role_appkey_teacher and each role keeps its own key.
     */
    private static final String KEY_ROLE_APPKEY = "role_appkey_";
    private static final String KEY_CURRENT_PROJECT = "current_project";

    private final SharedPreferences mPreferences;

    private EleSharePreUtil(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        mPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static EleSharePreUtil getInstatce(Context context) {
        return new EleSharePreUtil(context);
    }

    public void saveRole(String role) {
        mPreferences.edit().putString(KEY_ROLE, role).apply();
    }

    /**
     * @return 保存的角色，没有时为空串
     */
    public String getRole() {
        return mPreferences.getString(KEY_ROLE, "");
    }

    public void saveRoleAppkey(String role, String appKey) {
        mPreferences.edit().putString(KEY_ROLE_APPKEY + role, appKey).apply();
    }

    public String getRoleAppkey(String role) {
        // Returns an empty string, not null, when no key was saved for that role.
        return mPreferences.getString(KEY_ROLE_APPKEY + role, "");
    }

    /**
     * @param project 当前项目，null 清除
     */
    public void saveCurrentProject(UcOrganizationItem project) {
        try {
            // Putting a null string removes the key, which is how passing null clears the current
            // project. Otherwise the project is stored as its Jackson JSON.
            mPreferences.edit().putString(KEY_CURRENT_PROJECT, project == null ? null
                    : ObjectMapperUtils.getMapperInstance().writeValueAsString(project)).apply();
        } catch (IOException e) {
            // A serialization failure reaches the caller as an unchecked exception.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * @return 保存的当前项目，没有时为 null
     */
    public UcOrganizationItem getCurrentProject() {
        String json = mPreferences.getString(KEY_CURRENT_PROJECT, null);
        try {
            // With no stored value the result is null. Stored text that fails to parse also gives
            // null, through the catch.
            return json == null ? null : ObjectMapperUtils.getMapperInstance().readValue(json, UcOrganizationItem.class);
        } catch (IOException e) {
            return null;
        }
    }
}
