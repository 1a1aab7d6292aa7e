/*
 * Describes a file to be created in the content service and uploads a local file for it on the
 * shared network thread pool. The builder sets name, path and scope on one instance. upload joins
 * path and name into the remote path, adds the optional dentry id and expiry, and reports results
 * only through the listener.
 */
package com.nd.smartcan.content.model;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.smartcan.commons.util.helper.ExecutorsHelper;
import com.nd.smartcan.content.base.authorize.IGetSession;
import com.nd.smartcan.content.obj.CSClient;
import com.nd.smartcan.datatransfer.listener.IDataProcessListener;

import java.util.UUID;

/**
 * 内容服务的目录项：由 DentryBuilder 给出名字、目录与范围后上传文件。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Dentry {

    @JsonProperty("dentry_id")
    private UUID mDentryId;
    @JsonProperty("name")
    private String mName;
    @JsonProperty("path")
    private String mPath;
    @JsonProperty("scope")
    private int mScope;

    public UUID getDentryId() {
        return mDentryId;
    }

    public String getName() {
        return mName;
    }

    public String getPath() {
        return mPath;
    }

    public int getScope() {
        return mScope;
    }

    /**
     * 在后台把本地文件上传到本目录项的目录（名为本目录项的名字），结果交给 listener。
     */
    public void upload(final String localFile, final ExtendUploadData extendUploadData, Context context,
                       final UUID session, final IDataProcessListener listener) {
        // The call returns at once; CSClient.upload runs on the network pool, so the listener is
        // called from a pool thread.
        ExecutorsHelper.instance().getNetworkExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Example: path "docs" and name "a.png" give remote path "docs/a.png", and the
                // name is also sent separately as the file name.
                String remotePath = mPath + "/" + mName;
                try {
                    // Without extra data the dentry id is null and the expiry is 0, and CSClient
                    // leaves both out of the address. The session getter returns the captured
                    // UUID.
                    CSClient.upload(null, localFile, remotePath, mName, mScope,
                            extendUploadData == null ? null : extendUploadData.getDentryId(),
                            extendUploadData == null ? 0 : extendUploadData.getExpireDays(), listener, new IGetSession() {
                                @Override
                                public UUID getSession() {
                                    return session;
                                }
                            });
                } catch (Exception e) {
                    if (listener != null) {
                        // Any failure, including a non-success response, reaches the listener as a
                        // post failure with the remote path, not the URL.
                        listener.onNotifyPostFail(remotePath, localFile, false, e);
                    }
                }
            }
        });
    }

    public static class DentryBuilder {

        private final Dentry mDentry = new Dentry();

        public DentryBuilder setName(String name) {
            mDentry.mName = name;
            return this;
        }

        public DentryBuilder setPath(String path) {
            mDentry.mPath = path;
            return this;
        }

        public DentryBuilder setScope(int scope) {
            mDentry.mScope = scope;
            return this;
        }

        /**
         * build returns the same instance each time, so setters called afterwards also change a
         * Dentry that was already built.
         */
        public Dentry build() {
            return mDentry;
        }
    }
}
