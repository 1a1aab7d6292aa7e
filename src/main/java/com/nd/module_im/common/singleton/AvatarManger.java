/*
 * Enum singleton that shows avatars and handles clicks on them. Person ids are parsed to a number
 * and shown through the content-service avatar manager; group avatars are loaded with Universal
 * Image Loader from the URL built by getGroupAvatarUrl, which removeCache also uses to drop the
 * same entry. Other entities get the default image. Clicks open the info page for agents, fire an
 * im_click_portrait event for persons and open group details for groups.
 */
package com.nd.module_im.common.singleton;

import android.content.Context;
import android.widget.ImageView;

import com.nd.contentService.ContentServiceAvatarManager;
import com.nd.module_im.R;
import com.nd.module_im.agent.activity.AgentInfoActivity;
import com.nd.module_im.common.utils.ActivityUtil;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.content.CsManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import nd.sdp.android.im.core.utils.StringUtils;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;

/**
 * 头像：个人取 UC 头像，群取群头像（内容服务 im_group/群号/avatar.jpg），应用代理用默认图
 */
public enum AvatarManger {
    instance;

    /** 群头像所在的内容服务 */
    public static final String GROUP_AVATAR_SERVICE = "im_group";

    /**
     * Message-entity variant: only persons and group members get a loaded picture, at size 80;
     * every other entity, agents included, shows the default drawable.
     */
    public void displayAvatar(MessageEntity entity, String id, ImageView view, boolean isCircle) {
        if (entity == MessageEntity.PERSON || entity == MessageEntity.GROUP_MEMBER) {
            displayPerson(id, view, isCircle, CsManager.CS_FILE_SIZE.SIZE_80);
        } else {
            view.setImageResource(R.drawable.im_chat_default_avatar);
        }
    }

    public void displayAvatar(EntityGroupType type, String id, ImageView view, boolean isCircle) {
        displayAvatar(type, id, view, isCircle, CsManager.CS_FILE_SIZE.SIZE_80, null);
    }

    /**
     * Conversation-type variant: groups load from the group URL, and every other type is treated
     * as a person at the given size. The listener is used only for groups; person loads ignore it.
     */
    public void displayAvatar(EntityGroupType type, String id, ImageView view, boolean isCircle,
                              CsManager.CS_FILE_SIZE size, ImageLoadingListener listener) {
        if (type == EntityGroupType.GROUP) {
            ImageLoader.getInstance().displayImage(getGroupAvatarUrl(id), view,
                    ContentServiceAvatarManager.getDisplayOptions(isCircle, R.drawable.im_chat_default_avatar), listener);
        } else {
            displayPerson(id, view, isCircle, size);
        }
    }

    private void displayPerson(String id, ImageView view, boolean isCircle, CsManager.CS_FILE_SIZE size) {
        // A parsed id of zero or less gets the default drawable and no request is made; for
        // example "12345" loads the avatar of user 12345.
        long uid = StringUtils.getLong(id);
        if (uid > 0) {
            ContentServiceAvatarManager.displayAvatar(uid, view, isCircle, size);
        } else {
            view.setImageResource(R.drawable.im_chat_default_avatar);
        }
    }

    /**
     * @return 群头像的下载地址
     */
    public static String getGroupAvatarUrl(String gid) {
        // Builds the content-service download URL for the path im_group/<gid>/avatar.jpg and
        // appends serviceName; gid 42 gives the path im_group/42/avatar.jpg.
        return CsManager.getDownCsUrlByRangePath(GROUP_AVATAR_SERVICE + "/" + gid + "/avatar.jpg")
                + "&serviceName=" + GROUP_AVATAR_SERVICE;
    }

    /**
     * 个人：触发 im_click_portrait（打开其主页）；群：打开群详情；应用代理：打开其聊天设置
     */
    public void clickAvatar(MessageEntity entity, String id, Context context) {
        // Agents open their info page with the raw id; persons and group members fire
        // im_click_portrait with the uid as a long; other entities do nothing.
        if (entity == MessageEntity.APP_AGENT) {
            AgentInfoActivity.start(context, id);
        } else if (entity == MessageEntity.PERSON || entity == MessageEntity.GROUP_MEMBER) {
            MapScriptable param = new MapScriptable();
            param.put("uid", StringUtils.getLong(id));
            AppFactory.instance().triggerEvent(context, "im_click_portrait", param);
        }
    }

    /**
     * Every non-group type is handled as a person, so it fires im_click_portrait.
     */
    public void clickAvatar(EntityGroupType type, String id, Context context) {
        if (type == EntityGroupType.GROUP) {
            ActivityUtil.goGroupDetail(context, StringUtils.getLong(id));
        } else {
            clickAvatar(MessageEntity.PERSON, id, context);
        }
    }

    /**
     * 丢掉内存与磁盘中的群头像，下次显示时重新下载
     */
    public void removeCache(EntityGroupType type, String id) {
        // Only group avatars are cached under these URLs, so other types are ignored; the key must
        // match the display URL, which is why both come from getGroupAvatarUrl.
        if (type == EntityGroupType.GROUP) {
            String url = getGroupAvatarUrl(id);
            // Memory cache keys include the image size, so MemoryCacheUtils removes every entry
            // for this URL before the disk copy is deleted.
            MemoryCacheUtils.removeFromCache(url, ImageLoader.getInstance().getMemoryCache());
            ImageLoader.getInstance().getDiskCache().remove(url);
        }
    }
}
