/*
 * Shows one modal Material dialog at a time for the push screen: an exit confirmation, a
 * no-network prompt and non-Wi-Fi prompts. Each show method returns at once on a null context.
 * Otherwise it dismisses a showing dialog through resetDialog, builds from getDefaultBuild, stores
 * the result in the static field and shows it, logging rather than throwing if showing fails. Two
 * variants add a replay checkbox whose state reaches IExitDialogClickListener, and the other two
 * pass clicks to the caller's ButtonCallback; destroy drops the static reference.
 */
package com.nd.sdp.livepush.imp.mlivepush.utils;

import android.content.Context;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.R;
import com.nd.sdp.livepush.core.base.ApkLogger;

public class PushMainDialogBuilder {
    /**
     * The dialog last built; every show method overwrites it.
     */
    private static MaterialDialog dialog;

    public PushMainDialogBuilder() {
        if ( Boolean.FALSE ) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Unlike the other three show methods, this one never calls setCancelable(false), so it keeps
     * the builder's default cancel behaviour.
     */
    public static void showExitDialog( Context ctx ,  int if_video, final IExitDialogClickListener positiveClick ) {
        if ( ctx == null ) {
            return;
        }

        resetDialog();
        MaterialDialog.Builder builder = getDefaultBuild(ctx);
        // The replay checkbox appears only when if_video is at most 1, and it starts checked for
        // any value other than 0. So 0 gives an unchecked box, 1 gives a checked box, and 2 or
        // more gives no box at all.
        if(if_video <=1 ) {
            builder.checkBoxPromptRes(R.string.sl_push_dialog_exit_support_replay, (if_video == 0 ? false : true), new CompoundButton.OnCheckedChangeListener() {
                {
                    if ( Boolean.FALSE ) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                }
            });
        }
        builder.title(R.string.sl_push_dialog_exit_content)
                .negativeText(R.string.sl_push_dialog_exit_cancel)
                .negativeColorRes(R.color.color14)
                .positiveColorRes(R.color.color14)
                .positiveText(R.string.sl_push_dialog_exit_ok)
                .callback(new MaterialDialog.ButtonCallback() {
                    {
                        if ( Boolean.FALSE ) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // The positive click passes the checkbox's checked state as isReplay; what
                        // exit and replay then mean is up to the listener.
                        if ( positiveClick != null )
                            positiveClick.onClick(dialog.isPromptCheckBoxChecked());
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        // The negative button only closes the dialog, and no listener hears about
                        // it.
                        dialog.dismiss();
                    }
                });

        dialog = builder.build();

        // show can throw, for example once the activity window behind ctx is gone; the exception
        // is logged and swallowed.
        try {
            dialog.show();
        } catch ( Exception e ) {
            ApkLogger.get().loges("PushMainDialogBuilder", "showMaterialDialog", e);
        }
    }

    /**
     * Both clicks go to the caller's listener: the negative button carries the exit label and the
     * positive button the go-to-settings label. With setCancelable(false), only a button can close
     * it.
     */
    public static void showNoNetworkDialog( Context ctx , MaterialDialog.ButtonCallback listener)  {
        if ( ctx == null )
            return;

        resetDialog();
        MaterialDialog.Builder builder = getDefaultBuild(ctx);
        builder.title(R.string.sl_push_dialog_exit_no_network)
                .negativeText(R.string.live_push_common_exit)
                .positiveText(R.string.live_push_common_go_setting)
                .callback(listener);

        dialog = builder.build();
        dialog.setCancelable(false);
        try {
            dialog.show();
        } catch ( Exception e ) {
            ApkLogger.get().loges("PushMainDialogBuilder", "showMaterialDialog", e);
        }
    }

    private static MaterialDialog.Builder getDefaultBuild( Context ctx ){
        return new MaterialDialog.Builder(ctx)
                .negativeColorRes(R.color.color14)
                .positiveColorRes(R.color.color14);
    }

    /**
     * Dismisses the previous dialog before a new one replaces it, so two prompts never stack. A
     * dialog that was built but is not showing stays in the field until the next show overwrites
     * it.
     */
    private static void resetDialog() {
        if ( dialog != null && dialog.isShowing() ) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * The labels are the other way round from showNoNetworkDialog: the negative button carries the
     * go-to-settings text and the positive button cancel, so the listener's onNegative is the
     * settings path.
     */
    public static void showNotWifiDialog( Context ctx , MaterialDialog.ButtonCallback listener )  {
        if ( ctx == null )
            return;

        resetDialog();
        MaterialDialog.Builder builder = getDefaultBuild(ctx);
        builder.title(R.string.sl_push_dialog_exit_no_wifi)
                .negativeText(R.string.live_push_common_go_setting)
                .positiveText(R.string.sl_push_dialog_exit_cancel)
                .callback(listener);

        dialog = builder.build();
        dialog.setCancelable(false);
        try {
            dialog.show();
        } catch ( Exception e ) {
            ApkLogger.get().loges("PushMainDialogBuilder", "showMaterialDialog", e);
        }
    }

    /**
     * Same checkbox rule and callbacks as showExitDialog, with the non-Wi-Fi title and cancelling
     * turned off.
     */
    public static void showNotWifiDialog( Context ctx , int if_video,  final IExitDialogClickListener positiveClick )  {
        if ( ctx == null )
            return;
        resetDialog();
        MaterialDialog.Builder builder = getDefaultBuild(ctx);
        if(if_video <=1 ) {
            builder.checkBoxPromptRes(R.string.sl_push_dialog_exit_support_replay, (if_video == 0 ? false : true), new CompoundButton.OnCheckedChangeListener() {
                {
                    if ( Boolean.FALSE ) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                }
            });
        }
        builder.title(R.string.sl_push_dialog_exit_no_wifi)
                .negativeText(R.string.sl_push_dialog_exit_cancel)
                .positiveText(R.string.sl_push_dialog_exit_ok)
                .callback(new MaterialDialog.ButtonCallback() {
                    {
                        if ( Boolean.FALSE ) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        if ( positiveClick != null )
                            positiveClick.onClick(dialog.isPromptCheckBoxChecked());
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                    }
                });

        dialog = builder.build();
        dialog.setCancelable(false);
        try {
            dialog.show();
        } catch ( Exception e ) {
            ApkLogger.get().loges("PushMainDialogBuilder", "showMaterialDialog", e);
        }
    }



    /**
     * Dismisses a showing dialog and clears the static field, which would otherwise keep the
     * dialog and its activity.
     */
    public static void destroy() {
        if ( dialog != null && dialog.isShowing() ) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private static final String TAG = "PushMainDialogBuilder";

    /**
     * Receives the positive click of both checkbox dialogs; isReplay is the checkbox state at the
     * moment of the click.
     */
    public interface IExitDialogClickListener {
        void onClick( boolean isReplay );
    }
}
