/*
 * Adds a runtime-permission step to the page base. The check runs inside initDataUponLoadXML,
 * before the layout loads, and the system's answer arrives later through
 * onRequestPermissionsResult. Subclasses supply the permission list and receive a single outcome
 * callback.
 */
package com.nd.sdp.livepush.imp.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 进入页面时检查 registerPermission() 的权限，缺少的向用户申请。全部获得时回调
 * onPermissionsResult(true, null)；有被拒绝的，以第一个被拒绝的权限回调 onPermissionsResult(false, 权限)
 */
public abstract class PermissionCheckActivity extends BaseFragmentActivity {

    private static final int REQUEST_PERMISSIONS = 0x51;

    @Override
    public boolean initDataUponLoadXML(Bundle savedInstanceState) {
        List<String> missing = new ArrayList<String>();
        for (String permission : registerPermission()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onPermissionsResult(true, null);
        } else if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]), REQUEST_PERMISSIONS);
        }
        // The page loads even while a request is pending, because the base result is returned
        // whatever the permissions are.
        return super.initDataUponLoadXML(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // An empty result means the request was interrupted. The registered permissions are then
        // checked again and the first one still missing is reported. If none is missing, the loop
        // below does nothing and success is reported.
        if (permissions.length == 0) {
            for (String permission : registerPermission()) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    onPermissionsResult(false, permission);
                    return;
                }
            }
        }
        for (int i = 0; i < permissions.length; i++) {
            // A missing or denied entry reports that permission and stops; e.g. results [GRANTED,
            // DENIED] report permissions[1].
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                onPermissionsResult(false, permissions[i]);
                return;
            }
        }
        onPermissionsResult(true, null);
    }

    /**
     * @return 页面需要的权限
     */
    public abstract String[] registerPermission();

    /**
     * @param result     是否全部获得
     * @param permission 被拒绝的权限，全部获得时为 null
     */
    public abstract void onPermissionsResult(boolean result, String permission);
}
