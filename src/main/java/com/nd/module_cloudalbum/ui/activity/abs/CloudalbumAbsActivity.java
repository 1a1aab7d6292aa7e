/*
 * Base activity for the cloud album screens that keeps the album owner's URI and type across
 * activity recreation. onSaveInstanceState writes each non-empty value into the Bundle, and
 * onCreate reads it back. It also offers a helper that makes a Toolbar's internal menu view lay
 * itself out again after menu items change.
 */
package com.nd.module_cloudalbum.ui.activity.abs;

import android.os.Bundle;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;

import com.nd.module_cloudalbum.ui.util.ReflUtils;
import com.nd.sdp.android.common.res.CommonBaseCompatActivity;
import com.nd.sdp.imapp.fix.Hack;

import java.lang.reflect.Field;

public abstract class CloudalbumAbsActivity extends CommonBaseCompatActivity {

    public static final String KEY_OWNER_URI = "cloudalbum_key_owner_uri";
    public static final String KEY_OWNER_TYPE = "cloudalbum_key_owner_type";

    protected String mOwnerUri;
    protected String mOwnerType;

    public CloudalbumAbsActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 刷新menu item时，需要调此hack方法
     */
    protected void hackRefreshActionMenuView(Toolbar toolbar) {
        if (toolbar != null) {
            try {
                // Reads the Toolbar's private mMenuView field by reflection and calls
                // requestLayout on it. A null toolbar, a missing field or a value that is not an
                // ActionMenuView leaves nothing to do, and access errors are only logged.
                Field field = ReflUtils.getDeclaredField(toolbar,"mMenuView");
                if (field != null) {
                    field.setAccessible(true);
                    Object o = field.get(toolbar);
                    if (o instanceof ActionMenuView) {
                        ((ActionMenuView) o).requestLayout();
                    }
                }
            } catch (IllegalArgumentException | IllegalAccessException e) {
                Log.e("CloudalbumAbsActivity","Exception: ", e);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {

            if (savedInstanceState.get(KEY_OWNER_URI) != null) {
                mOwnerUri = savedInstanceState.getString(KEY_OWNER_URI);
            }

            if (savedInstanceState.get(KEY_OWNER_TYPE) != null) {
                mOwnerType = savedInstanceState.getString(KEY_OWNER_TYPE);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // Empty or null values are not written, so after recreation the fields stay null rather
        // than holding an empty string.
        if (!TextUtils.isEmpty(mOwnerType)) {
            outState.putString(KEY_OWNER_TYPE, mOwnerType);
        }
        if (!TextUtils.isEmpty(mOwnerUri)) {
            outState.putString(KEY_OWNER_URI, mOwnerUri);
        }

        super.onSaveInstanceState(outState);
    }
}
