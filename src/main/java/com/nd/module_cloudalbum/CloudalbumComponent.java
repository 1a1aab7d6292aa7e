/*
 * Maps the cloud album component's page names to activity class names and copies URI parameters
 * into page parameters. The org_album, photo_viewer and admirers pages share an owner_uri and
 * owner_type tail. The two group pages use the group id as owner and return early. Unknown names
 * yield null.
 */
package com.nd.module_cloudalbum;

import android.content.Context;

import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

/**
 * 云相册组件（com.nd.social.cloudalbum）的页面：
 * org_album?owner_uri=&amp;owner_type= 一个所有者（如组织）的业务相册；
 * photo_viewer?album_id=&amp;position=&amp;owner_uri=&amp;owner_type= 看相册的照片；
 * admirers?photo_id= 赞过照片的人；
 * group_album?gid= 群成员；member_albums?gid=&amp;uid= 群成员在群里的相册。
 */
public class CloudalbumComponent extends ComponentBase {

    /**
     * Each activity name is this prefix plus a sub-path, such as
     * group.CloudalbumGroupMembersActivity.
     */
    private static final String PACKAGE_ACTIVITY = "com.nd.module_cloudalbum.ui.activity.";
    /**
     * These keys must match the extra names the activities read; CloudalbumScanPhotoActivity reads
     * the same owner, album id and position keys.
     */
    private static final String KEY_OWNER_URI = "cloudalbum_key_owner_uri";
    private static final String KEY_OWNER_TYPE = "cloudalbum_key_owner_type";

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        PageWrapper pageWrapper;
        String page = pageUri.getPageName();
        if ("org_album".equals(page)) {
            pageWrapper = new PageWrapper(PACKAGE_ACTIVITY + "org.CloudalbumOrgActivity", pageUri);
        } else if ("photo_viewer".equals(page)) {
            pageWrapper = new PageWrapper(PACKAGE_ACTIVITY + "CloudalbumScanPhotoActivity", pageUri);
            // Values are URL-decoded. position stays a string here and is parsed by the viewer.
            pageWrapper.setParam("cloudalbum_key_album_id", pageUri.getParamHaveURLDecoder("album_id"));
            pageWrapper.setParam("cloudalbum_key_position", pageUri.getParamHaveURLDecoder("position"));
        } else if ("admirers".equals(page)) {
            pageWrapper = new PageWrapper(PACKAGE_ACTIVITY + "CloudalbumAllAdmirersListActivity", pageUri);
        } else if ("group_album".equals(page)) {
            pageWrapper = new PageWrapper(PACKAGE_ACTIVITY + "group.CloudalbumGroupMembersActivity", pageUri);
            // gid is stored under the owner uri key, and no owner type is set for the group pages.
            pageWrapper.setParam(KEY_OWNER_URI, pageUri.getParamHaveURLDecoder("gid"));
            return pageWrapper;
        } else if ("member_albums".equals(page)) {
            pageWrapper = new PageWrapper(PACKAGE_ACTIVITY + "group.CloudalbumGroupMemberAlbumsActivity", pageUri);
            pageWrapper.setParam(KEY_OWNER_URI, pageUri.getParamHaveURLDecoder("gid"));
            pageWrapper.setParam("cloudalbum_key_member_uid", pageUri.getParamHaveURLDecoder("uid"));
            return pageWrapper;
        } else {
            return null;
        }
        // Reached only by org_album, photo_viewer and admirers, since the other branches have
        // returned.
        pageWrapper.setParam(KEY_OWNER_URI, pageUri.getParamHaveURLDecoder("owner_uri"));
        pageWrapper.setParam(KEY_OWNER_TYPE, pageUri.getParamHaveURLDecoder("owner_type"));
        return pageWrapper;
    }
}
