/*
 * Base listener whose denial path shows a short toast, skipped when the activity is null or
 * finishing; subclasses implement only onSuccess.
 */
package permissioncheck;

import android.app.Activity;
import android.widget.Toast;

/**
 * 只处理获得权限的情况；权限被拒绝时提示用户。
 */
public abstract class BasePermissionResultListener implements OnPermissionResultListener {

    @Override
    public void onFailure(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(activity, R.string.permissioncheck_denied, Toast.LENGTH_SHORT).show();
        }
    }
}
