package permissioncheck;

import android.app.Activity;

/**
 * 申请权限的结果。
 */
public interface OnPermissionResultListener {

    /**
     * 所申请的权限都已获得。
     */
    void onSuccess(Activity activity);

    /**
     * 有权限被拒绝。
     */
    void onFailure(Activity activity);
}
