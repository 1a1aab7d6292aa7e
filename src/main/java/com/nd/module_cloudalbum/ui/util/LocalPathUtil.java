/*
 * Builds and creates nested sync folders laid out as base/.sync[/env]/<uid>/<owner
 * hash>/<parent>/<albumId>, with the base taken from LocalFileUtil.getBasePath. A lazily created
 * singleton holds the env name, so setEnv must run before paths are built for the env segment to
 * appear. Each getter creates missing folders on the way and returns null when any required input
 * is empty. The sync root also gets a .nomedia file so the media scanner skips it.
 */
package com.nd.module_cloudalbum.ui.util;

import android.text.TextUtils;
import android.util.Log;

import com.nd.module_cloudalbum.sdk.bean.AlbumOwner;
import com.nd.smartcan.appfactory.keying.ProtocolConstant;

import java.io.File;
import java.io.IOException;

/**
 * 本地路径管理工具类
 *
 */
public final class LocalPathUtil {
    private static final String SYNC_FOLDER_NAME = ".sync";
    private static LocalPathUtil sInstance = null;
    /**
     * Name of the ENV_TYPE constant, or null; when null the env segment is left out.
     */
    private String env = null;

    private LocalPathUtil() {

    }

    /**
     * An empty path is ignored; the mkdirs result is not checked.
     */
    private static void createFolderIfNecessary(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File catalogFolder = new File(path);

        if (!catalogFolder.exists() || !catalogFolder.isDirectory()) {
            catalogFolder.mkdirs();
        }
    }

    /**
     * Synchronized so concurrent first calls share one instance.
     */
    public static synchronized LocalPathUtil getInstance() {
        if (sInstance == null) {
            sInstance = new LocalPathUtil();
        }
        return sInstance;
    }

    /**
     * 获取同步目录
     *
     * @return 同步目录
     */
    private final String getSyncFolder() {
        String syncFolder = null;

        // An env of "X" gives ".sync/X/<uid>"; no env gives ".sync/<uid>".
        String env = TextUtils.isEmpty(this.env) ? "" : File.separator + this.env;

        syncFolder = LocalFileUtil.getBasePath().getAbsolutePath() + File.separator + SYNC_FOLDER_NAME + env + File.separator
                + ImUtil.getCurrentUid();
        createFolderIfNecessary(syncFolder);

        // .nomedia 文件使媒体扫描跳过该目录
        File noMedia = new File(syncFolder + "/.nomedia");
        if (!noMedia.exists() || noMedia.isDirectory()) {
            try {
                noMedia.createNewFile();
            } catch (IOException e) {
                Log.e("LocalPathUtil", "Exception: ", e);
            }
        }
        return syncFolder;
    }

    /**
     * 获取相册同步目录,目录不存在时自动创建
     *
     * @param parentStr 类目父id (patent)
     * @param albumId   相册id (album)
     */
    public String getAlbumSyncFolder(String parentStr, String albumId, AlbumOwner albumOwner) {
        // Needs a non-empty parent, album id and owner; the catalog folder under it is created
        // first.
        final String path = null;
        if (TextUtils.isEmpty(parentStr) || TextUtils.isEmpty(albumId) || albumOwner == null
                || TextUtils.isEmpty(albumOwner.getCompletedOwner())) {
            return path;
        }
        String catalogSyncFolderPath = getCatalogSyncFolder(parentStr, albumOwner);
        if (!TextUtils.isEmpty(catalogSyncFolderPath)) {
            String albumSyncFolderPath = catalogSyncFolderPath + File.separator + albumId;
            createFolderIfNecessary(albumSyncFolderPath);
            return albumSyncFolderPath;
        }
        return path;
    }

    /**
     * 获取类目同步目录
     *
     * @param parent 类目父id (patent)
     */
    public String getCatalogSyncFolder(String parent, AlbumOwner albumOwner) {
        String path = null;
        if (TextUtils.isEmpty(parent) || albumOwner == null
                || TextUtils.isEmpty(albumOwner.getCompletedOwner())) {
            return path;
        }
        String sync = getSyncFolder();
        if (!TextUtils.isEmpty(sync)) {
            // The owner folder is the owner string's hashCode, so names such as "-1234" can occur.
            String ownerFolderPath = sync + File.separator + albumOwner.getCompletedOwner().hashCode();
            createFolderIfNecessary(ownerFolderPath);

            String catalogSyncFolderPath = ownerFolderPath + File.separator + parent;
            createFolderIfNecessary(catalogSyncFolderPath);
            return catalogSyncFolderPath;
        }
        return path;
    }

    public String getEnv() {
        return env;
    }

    /**
     * A null env clears the stored name.
     */
    public void setEnv(ProtocolConstant.ENV_TYPE env) {
        if (env != null && !TextUtils.isEmpty(env.name())) {
            this.env = env.name();
        } else {
            this.env = null;
        }
    }

}
