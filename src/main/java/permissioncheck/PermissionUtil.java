/*
 * Requests only those given permissions that are dangerous and not yet granted, reporting success
 * at once when none remain. Otherwise it adds a headless framework fragment carrying the listener
 * and the list; the fragment asks the system and, on the result, removes itself, then calls
 * onSuccess only if every result is granted, else onFailure.
 */
package permissioncheck;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：已有全部权限时直接回调成功，否则向用户申请尚未获得的危险权限，
 * 结果回调 listener。安装时授予的普通权限不需申请。
 */
public final class PermissionUtil {

    private static final String FRAGMENT_TAG = "permissioncheck.PermissionUtil";
    /**
     * Matched in onRequestPermissionsResult so results for other requests are ignored.
     */
    private static final int REQUEST_CODE = 0x7e11;

    private PermissionUtil() {
    }

    public static void request(Activity activity, OnPermissionResultListener listener, String... permissions) {
        // With no activity or listener nothing happens and no callback is made.
        if (activity == null || listener == null) {
            return;
        }
        List<String> missing = new ArrayList<String>();
        // Below API level M permissions are granted at install, so the list stays empty and
        // success is reported; a null list also means success.
        if (permissions != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (isDangerous(activity, permission)
                        && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            listener.onSuccess(activity);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.mListener = listener;
        fragment.mPermissions = missing.toArray(new String[missing.size()]);
        FragmentManager manager = activity.getFragmentManager();
        // The fields are set before the add so onCreate finds them; commitAllowingStateLoss lets
        // the add go through after the activity saved its state.
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private static boolean isDangerous(Activity activity, String permission) {
        try {
            PermissionInfo info = activity.getPackageManager().getPermissionInfo(permission, 0);
            // The mask strips flag bits, leaving the base level; an unknown permission name counts
            // as not dangerous and is never requested.
            return (info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 不显示界面的 Fragment，代页面申请权限并接收结果，之后移除自己。
     */
    public static class RequestFragment extends Fragment {
        OnPermissionResultListener mListener;
        String[] mPermissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mPermissions == null) {
                // 重建后没有了申请者，不再申请
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(mPermissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result array, as when the request is interrupted, counts as denied;
            // otherwise a single denial, as in results granted and denied, makes it false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // Read before removal so the listener still receives the activity.
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (mListener != null) {
                if (granted) {
                    mListener.onSuccess(activity);
                } else {
                    mListener.onFailure(activity);
                }
            }
        }
    }
}
