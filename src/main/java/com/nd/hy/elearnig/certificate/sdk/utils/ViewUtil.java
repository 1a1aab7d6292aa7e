/*
 * Dialog helpers.
 */
package com.nd.hy.elearnig.certificate.sdk.utils;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/**
 * 对话框工具。
 */
public final class ViewUtil {

    private ViewUtil() {
    }

    /**
     * Defers building the dialog until it is known that one will actually be shown.
     */
    public interface IDialogBuilder<T extends DialogFragment> {
        T build();
    }

    /**
     * 显示对话框：同一 tag 的对话框已在显示时不再显示。
     */
    public static <T extends DialogFragment> void safeShowDialogFragment(FragmentManager fm, IDialogBuilder<T> builder,
                                                                         String tag) {
        // A null manager, or an existing fragment with the same tag, returns before build() is
        // called.
        if (fm == null || fm.findFragmentByTag(tag) != null) {
            return;
        }
        // commitAllowingStateLoss lets this run even after the host has saved its state. In that
        // case the added dialog can be missing after a restore.
        fm.beginTransaction().add(builder.build(), tag).commitAllowingStateLoss();
    }
}
