/*
 * Base fragment that holds the album owner as a uri string and a type string and builds an
 * AlbumOwner from them on demand. Both values are written to the saved state. After re-creation,
 * onCreate restores them from the bundle. On a first creation, the values given through the
 * setters stay in place.
 */
package com.nd.module_cloudalbum.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.nd.module_cloudalbum.sdk.bean.AlbumOwner;

/**
 * 云相册 Fragment 的基类：相册所有者（uri 与类型），重建时保留。
 */
public abstract class CloudalbumAbsFragment extends Fragment {

    private static final String KEY_OWNER_URI = "cloudalbum_key_owner_uri";
    private static final String KEY_OWNER_TYPE = "cloudalbum_key_owner_type";

    protected String mOwnerUri;
    protected String mOwnerType;

    public void setOwnerUri(String ownerUri) {
        mOwnerUri = ownerUri;
    }

    public void setOwnerType(String ownerType) {
        mOwnerType = ownerType;
    }

    public AlbumOwner getAlbumOwner() {
        return AlbumOwner.build(mOwnerUri, mOwnerType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Bundle.getString with a default keeps the current field value when the key is absent
            // or holds null.
            mOwnerUri = savedInstanceState.getString(KEY_OWNER_URI, mOwnerUri);
            mOwnerType = savedInstanceState.getString(KEY_OWNER_TYPE, mOwnerType);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_OWNER_URI, mOwnerUri);
        outState.putString(KEY_OWNER_TYPE, mOwnerType);
    }
}
