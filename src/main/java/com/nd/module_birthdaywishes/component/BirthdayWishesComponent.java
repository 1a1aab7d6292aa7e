package com.nd.module_birthdaywishes.component;

import android.content.Context;

import com.nd.android.coresdk.exception.IMCoreException;
import com.nd.android.coresdk.message.interfaces.IMessage;
import com.nd.android.coresdk.message.messageCreator.AudioMessageBuilder;
import com.nd.android.coresdk.message.messageCreator.TextMessageBuilder;
import com.nd.android.coresdk.message.messageCreator.VideoMessageBuilder;
import com.nd.android.social.audiorecorder.bean.AudioInfo;
import com.nd.android.social.mediaRecorder.bean.VideoInfo;
import com.nd.module_birthdaywishes.cache.BirthdayWishesUserCache;
import com.nd.module_birthdaywishes.model.BirthdayWishesBlessInfo;
import com.nd.module_birthdaywishes.sdk.http.BirthdayWishesApi;
import com.nd.module_birthdaywishes.sdk.http.BirthdayWishesBaseUrl;
import com.nd.module_birthdaywishes.sdk.utils.CurrentUserIds;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.smartcan.core.restful.ResourceException;

import nd.sdp.android.im.core.im.messageImpl.SDPMessageImpl;
import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;

/**
 * 生日祝福组件（com.nd.social.birthdaywishes）：页面 birthday_users（今天过生日的人）、
 * surprises（收到与送出的惊喜）、quick_bless_guide（快捷祝福引导）；
 * 头像与送花的点击以配置中的事件交给其他组件。
 */
public class BirthdayWishesComponent extends ComponentBase {

    public static final String PAGE_BIRTHDAY_USERS = "birthday_users";
    public static final String PAGE_SURPRISES = "surprises";
    public static final String PAGE_QUICK_BLESS_GUIDE = "quick_bless_guide";

    /**
     * getPage joins this prefix with a simple class name. PageWrapper receives only that string,
     * so the activities must stay in this package under exactly these names.
     */
    private static final String PACKAGE_ACTIVITY = "com.nd.module_birthdaywishes.view.activity.";
    private static final String EVENT_CLICK_PORTRAIT = "birthdaywishes_click_portrait";
    private static final String EVENT_CLICK_SEND_FLOWER = "birthdaywishes_click_sendflower";

    @Override
    public void onInit() {
        super.onInit();
        // Sets the environment and configuration that the API base URL and the user cache depend
        // on.
        BirthdayWishesBaseUrl.INSTANCE.setBaseUrl(getEnvironment());
        BirthdayWishesBaseUrl.INSTANCE.setEnvironmentConfig(getComponentConfigBean());
        BirthdayWishesUserCache.getInstance().setEnvName(getEnvironment());
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        String pageName = pageUri.getPageName();
        // A page name that matches none of the three gives null.
        if (PAGE_BIRTHDAY_USERS.equals(pageName)) {
            return new PageWrapper(PACKAGE_ACTIVITY + "BirthdayWishesUsersActivityV2", pageUri);
        } else if (PAGE_SURPRISES.equals(pageName)) {
            return new PageWrapper(PACKAGE_ACTIVITY + "BirthdayWishesSurprisesMainActivity", pageUri);
        } else if (PAGE_QUICK_BLESS_GUIDE.equals(pageName)) {
            return new PageWrapper(PACKAGE_ACTIVITY + "BirthdayWishesQuickBlessGuideActivity", pageUri);
        }
        return null;
    }

    /**
     * 配置的事件：开始祝福打开今天过生日的人，惊喜提醒打开惊喜页，会员引导打开快捷祝福引导。
     */
    @Override
    protected MapScriptable receiveEvent(Context context, String handler, MapScriptable param) {
        String page = null;
        if ("methodname_start_bless".equals(handler)) {
            page = PAGE_BIRTHDAY_USERS;
        } else if ("methodname_surpriseremind".equals(handler)) {
            page = PAGE_SURPRISES;
        } else if ("methodname_vip_guide".equals(handler)) {
            page = PAGE_QUICK_BLESS_GUIDE;
        }
        if (page != null) {
            AppFactory.instance().goPage(context, "cmp://" + getId() + "/" + page);
        }
        return null;
    }

    /**
     * 点击头像：交给配置中处理该事件的组件（个人主页）。
     */
    public static void notifyClickPortrait(Context context, String uid) {
        // Which component handles the event depends on what the app configuration binds to this
        // event name. uid is passed on as given.
        MapScriptable<String, Object> param = new MapScriptable<String, Object>();
        param.put("uid", uid);
        AppFactory.instance().triggerEvent(context, EVENT_CLICK_PORTRAIT, param);
    }

    /**
     * 点击送花：交给配置中处理该事件的组件（送花）。
     */
    public static void notifyClickSendFlower(Context context, String uid, String name, int type) {
        MapScriptable<String, Object> param = new MapScriptable<String, Object>();
        param.put("uid", uid);
        param.put("name", name);
        // type is stored boxed as an Integer in the map.
        param.put("type", type);
        AppFactory.instance().triggerEvent(context, EVENT_CLICK_SEND_FLOWER, param);
    }

    /**
     * 事件 birthdaywishes_query_blesscount：uid（默认当前用户）今年收到的祝福数。
     *
     * @return bless_count、is_blessed（当前用户是否已祝福过他）；取不到时为 null
     */
    public MapScriptable queryBlessCount(Context context, MapScriptable param) {
        // A null param or a missing uid falls back to the current user's id. Any other value is
        // turned into text with String.valueOf, so a numeric uid also works. is_blessed is true
        // only when the server flag is exactly 1. A ResourceException gives null, and other
        // exceptions propagate.
        Object uid = param == null ? null : param.get("uid");
        try {
            BirthdayWishesBlessInfo info = BirthdayWishesApi.getBlessInfo(uid == null
                    ? CurrentUserIds.getCurrentUserId() : String.valueOf(uid));
            MapScriptable<String, Object> result = new MapScriptable<String, Object>();
            result.put("bless_count", info.getBless_count());
            result.put("is_blessed", info.isBlessed());
            return result;
        } catch (ResourceException e) {
            return null;
        }
    }

    /*
     * 快捷祝福的文字、语音、视频以 IM 消息发给 uid，由 IM SDK（_IMManager）发送
     */

    public static boolean triggerEventTextImMessagePost(Context context, String uid, String text) {
        return postImMessage(uid, new TextMessageBuilder().content(text).build());
    }

    public static boolean triggerEventAudioImMessagePost(Context context, String uid, AudioInfo audioInfo) {
        try {
            // An IMCoreException while building the message is reported as false instead of being
            // thrown.
            return postImMessage(uid, new AudioMessageBuilder().byPath(audioInfo.getPath()).build());
        } catch (IMCoreException e) {
            return false;
        }
    }

    public static boolean triggerEventVideoImMessagePost(Context context, String uid, VideoInfo videoInfo) {
        try {
            return postImMessage(uid, new VideoMessageBuilder().byPath(videoInfo.getPath()).build());
        } catch (IMCoreException e) {
            return false;
        }
    }

    private static boolean postImMessage(String uid, IMessage message) {
        // Returns false when no P2P conversation is found for uid; otherwise it returns what
        // sendMessage reports for the wrapped message.
        IConversation conversation = _IMManager.instance.getConversation(uid, EntityGroupType.P2P);
        return conversation != null && conversation.sendMessage(SDPMessageImpl.wrap(message));
    }
}
