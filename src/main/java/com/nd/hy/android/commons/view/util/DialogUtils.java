/*
 * Shows a DialogFragment only if none is already shown under its tag, and builds it only when it
 * will be shown.
 */
package com.nd.hy.android.commons.view.util;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/**
 * 对话框工具。
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * 创建对话框的回调，只在确实要显示时才调用。
     */
    public interface IDialogBuilder<T extends DialogFragment> {
        T build();
    }

    /**
     * 显示对话框：同一 tag 的对话框已在显示时不再显示第二个；页面已保存状态后也可调用。
     */
    public static <T extends DialogFragment> void safeShowDialogFragment(FragmentManager fm,
                                                                         IDialogBuilder<T> builder,
                                                                         String tag) {
        // Nothing happens, and builder is not called, when fm or builder is null or a fragment
        // with this tag already exists.
        if (fm == null || builder == null || fm.findFragmentByTag(tag) != null) {
            return;
        }
        T dialog = builder.build();
        if (dialog != null) {
            // commitAllowingStateLoss lets the dialog be added after the state is saved.
            // executePendingTransactions applies the add at once, so a second call right away
            // finds the tag and shows nothing.
            fm.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
    }
}
