/*
 * Row for the group advertisement feature, whose click depends on the member's role permissions.
 * Members allowed to delete ads open the group ad page for this group. Members only allowed to
 * operate ads get a dialog whose confirm button opens the app box list. Anyone else gets no
 * response to the click.
 */
package com.nd.module_im.group.setting.item;

import android.app.Activity;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nd.module_im.R;
import com.nd.module_im.group.setting.item2.SimpleItem;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;

/**
 * 查看或编辑群广告
 */
public class GroupAdItem extends SimpleItem {

    public GroupAdItem(Activity activity) {
        super(activity);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void setupContent() {
        label.setText(R.string.im_chat_group_ad);
    }

    @Override
    public void onClick(View v) {
        // The delete permission is checked first, so a role holding both rights opens the ad page,
        // not the dialog.
        if (roleInfo.isAllowDeleteGroupAD()) {
            openGroupAdPage();
        } else if (roleInfo.isAllowOperateGroupAD()) {
            showEnterAdDialog();
        }
    }

    private void openGroupAdPage() {
        // The group id is appended as the gid query parameter of the page address handed to
        // AppFactory.
        String url = "cmp://com.nd.social.group-advertise/groupad_main_page?gid=" + groupId;
        AppFactory.instance().goPage(context, url);
    }

    private void showEnterAdDialog() {
        new MaterialDialog.Builder(context)
                .title(R.string.im_chat_enter_group_ad_remind)
                .content(R.string.im_chat_enter_group_ad)
                .positiveText(R.string.im_chat_enter)
                .negativeText(R.string.im_chat_button_cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Both buttons close the dialog themselves after acting.
                        AppFactory.instance().goPage(context, "cmp://com.nd.social.appbox/appboxList");
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
