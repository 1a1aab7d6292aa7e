/*
 * Wraps calls into other platform components behind a one-constant enum. It reads the current
 * user's organization id from the account client, opens the IM contact chooser page with a
 * callback for the result, and launches the shared photo picker with a mostly fixed option set. No
 * state is kept between calls.
 */
package com.nd.sdp.livepush.core.base.model;

import android.app.Activity;
import android.net.Uri;

import com.nd.android.sdp.common.PhotoPickerManger;
import com.nd.android.sdp.common.photopicker.PickerConfig;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.R;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.accountclient.core.Organization;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;

/**
 * 对其他SDP组件调用的封装
 */
public enum SmartLiveSDPManager {

    /**
     * The sole enum constant; the JVM creates it once, when the enum class is initialized.
     */
    instance;

    SmartLiveSDPManager() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 获取组织机构ID
     * @return 组织机构ID
     */
    public long getOrgID() {
        // 0 is returned both when neither user object carries an organization and when the account
        // client throws DaoException or AccountException.
        long orgID = 0L;
        try {
            Organization org = UCManager.getInstance().getCurrentUser().getUser().getOrganization();
            if (org == null) {
                // Falls back to the user-info object only when the user object has no
                // organization.
                org = UCManager.getInstance().getCurrentUser().getUserInfo().getOrganization();
            }
            if (org != null) {
                orgID = org.getOrgId();
            }
        } catch (DaoException | AccountException e) {
            orgID = 0L;
        }

        return orgID;
    }

    /**
     * 选择联系人
     *
     * @param title     页面标题
     * @param showVOrg  是否显示虚拟组织
     * @param focusOnSearch  是否聚焦搜索框
     * @param uri       回调监听
     */
    public void queryUser(String title, int showVOrg, int focusOnSearch, ICallBackListener uri) {
        String cmp = "cmp://com.nd.social.im/contact_choose?title=%s&showVOrg=%d&focusOnSearch=%d";
        // showVOrg and focusOnSearch are written into the query as decimal integers, and title is
        // written URI-encoded.
        cmp = String.format(cmp, Uri.encode(title), showVOrg, focusOnSearch);
        // For example, title "A B" with showVOrg 1 and focusOnSearch 0 ends the URI with
        // ?title=A%20B&showVOrg=1&focusOnSearch=0.
        PageUri pageUri = new PageUri(cmp);

        AppFactory.instance().goPageForResult(pageUri, uri);
    }

    /**
     * 启动图片选择器
     *
     * @param activity       当前activity
     * @param maxSelect      最大选图个数
     * @param selectedImages 已选择的图片
     * @param requestCode    回调code
     */
    public void startPhotoPicker(Activity activity, int maxSelect,
                                 ArrayList<String> selectedImages, int requestCode) {
        // Only the maximum count and the preselected list come from the caller. Original-image
        // selection, the camera button and video selection are always enabled.
        PickerConfig config = new PickerConfig.Builder()
                .setMaxCount(maxSelect) // 图片最大选择数量
                .setChooseImages(selectedImages) // 已选择的图片（选图界面）
                .setNeedOriginal(true) // 是否需要原图
                .setSelectImagesOriginal(true) // 单张图片原图选择（图片预览界面）
                .setShowCamera(true) // 是否显示拍照按钮
                .setVideo(true) // 是否可选择视频
                .setDoneTextRes(R.string.live_push_common_confirm) // 按钮文字修改（多选时）
                .build();
        // The picker is started for the given activity, and its result is tied to requestCode.
        PhotoPickerManger.startPhotoPicker(activity, requestCode, config);
    }

}
