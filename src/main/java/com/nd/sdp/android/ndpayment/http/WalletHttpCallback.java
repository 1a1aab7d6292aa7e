/*
 * Turns StarCallBack results into onHttpSuccess or onHttpFail. It first dismisses an optional
 * loading dialog, and it decrypts dynamic-key results before subclasses see them. The dialog is
 * dismissed only if initDialog received one.
 */
package com.nd.sdp.android.ndpayment.http;

import android.content.Context;

import com.nd.sdp.android.ndpayment.entity.GetDynamicKeyResultInfo;
import com.nd.sdp.android.ndpayment.util.AESService;
import com.nd.sdp.android.ndpayment.widget.PaymentLoadingDialog;
import com.nd.sdp.star.starmodule.dao.StarCallBack;

import java.io.UnsupportedEncodingException;

public abstract class WalletHttpCallback<T> extends StarCallBack<T> {
    private static final String TAG = WalletHttpCallback.class.getSimpleName();
    private PaymentLoadingDialog dialog = null;
    private Context mContext = null;

    /**
     * Returns this so it can be chained onto the anonymous subclass where it is created; a null
     * dialog leaves nothing to dismiss.
     */
    public WalletHttpCallback<T> initDialog(PaymentLoadingDialog dialog) {
        this.dialog = dialog;
        if (this.dialog != null) {
            mContext = this.dialog.getContext();
        }
        return this;
    }

    @Override
    public void onSuccess(T t) {
        // Dismissed before any branch, so the dialog closes whether the result then goes to
        // onHttpSuccess or onHttpFail.
        dismissDialog();
        // the dynamic key arrives encrypted and is replaced by its decrypted form
        if (t instanceof GetDynamicKeyResultInfo) {
            GetDynamicKeyResultInfo key = (GetDynamicKeyResultInfo) t;
            String realkey = null;
            // If decryption throws, the exception is passed to onHttpFail instead of onHttpSuccess.
            try {
                // The AES key comes from AESService.getKey(16), and the decrypted text replaces
                // the encrypted value on the same object that is passed on.
                realkey = AESService.decrypt(key.getKey(), AESService.getKey(16));
            } catch (SecurityException e) {
                e.printStackTrace();
                onHttpFail(e);
                return;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                onHttpFail(e);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                onHttpFail(e);
                return;
            }
            ((GetDynamicKeyResultInfo) t).setKey(realkey);
        }
        onHttpSuccess(t);
    }

    @Override
    public void onFail(Exception e) {
        // Failures close the dialog too, before the subclass handles the exception.
        dismissDialog();
        onHttpFail(e);
    }

    private void dismissDialog() {
        // Skips dismiss when the dialog is already closed or was never shown, as happens when the
        // helper's show flag was turned off.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public abstract void onHttpSuccess(T t);

    public abstract void onHttpFail(Exception e1);
}
