/*
 * Network checks and a confirmation dialog shown before network-heavy work. The static
 * availability check needs only a Context, while an instance keeps the Context given at
 * construction for the Wi-Fi check and for showNetworkAlert, which reports the user's choice
 * through OnNetworkAlertCallback. The latest dialog is held in a field so either button can
 * dismiss it.
 */
package com.nd.module_birthdaywishes.view.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;

import com.nd.module_birthdaywishes.R;

/**
 * 网络相关的
 */
public class NetworkUtils {
    public interface OnNetworkAlertCallback {
        void onContinueClicked();
        void onCancelClicked();
    }

    private AlertDialog mDlgNetworkAlert;
    private Context mContext;

    public NetworkUtils(Context context){
        mContext = context;
    }

    public static boolean isNetWorkAvalible(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A missing connectivity service or no active network both count as offline.
        return info != null && info.isAvailable();
    }

    @SuppressWarnings("deprecation")
    public boolean isWifiNetwork() {
        // Any non-Activity context is reported as Wi-Fi without querying the system.
        if (!(mContext instanceof Activity)) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null
                && info.getType() == (ConnectivityManager.TYPE_WIFI);
    }

    public void showNetworkAlert(final OnNetworkAlertCallback callback) {
        mDlgNetworkAlert = new AlertDialog.Builder(mContext, R.style.BirthdayWishesCustomDialog).create();
        mDlgNetworkAlert.setCancelable(true);
        mDlgNetworkAlert.show();

        Window window = mDlgNetworkAlert.getWindow();
        // The layout is set after show() because AlertDialog installs its own content when first
        // shown and would replace an earlier one; the button lookups below depend on this layout.
        window.setContentView(R.layout.birthdaywishes_dialog_network_tip);

        // 继续按钮.
        View button = window.findViewById(R.id.tv_download_continue);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback may be null and runs before the dialog is dismissed; the cancel
                // button follows the same order.
                if (callback != null) {
                    callback.onContinueClicked();
                }
                if (mDlgNetworkAlert != null && mDlgNetworkAlert.isShowing()) {
                    mDlgNetworkAlert.dismiss();
                }
            }
        });

        button = window.findViewById(R.id.tv_download_cancel);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancelClicked();
                }
                if (mDlgNetworkAlert != null && mDlgNetworkAlert.isShowing()) {
                    mDlgNetworkAlert.dismiss();
                }
            }
        });
    }
}
