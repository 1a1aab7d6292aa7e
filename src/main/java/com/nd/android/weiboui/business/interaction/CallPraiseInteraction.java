/*
 * Builds a LINK message that asks others to praise a microblog and forwards it through an app
 * event. doBussiness records a statistics event and starts initMessageData. initMessageData fills
 * the title, summary, image and link fields on an io thread, then calls the subclass's doUIJob on
 * the main thread. startCallPraiseEvent serializes those shared fields with getMessage and
 * triggers event_ims_message_forward, so it relies on a finished load. mIsMsgInitFinished stops
 * loads from overlapping.
 */
package com.nd.android.weiboui.business.interaction;

import android.content.Context;
import android.text.TextUtils;

import com.nd.android.smartcan.vorg.VORGManager;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.business.serviceExt.UserExt;
import com.nd.contentService.ContentServiceAvatarManager;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.weibo.GlobalSetting;
import com.nd.weibo.WeiboComponent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import utils.EventAspect;
import utils.StringUtils;
import utils.UrlUtils;
import utils.wbAtUtils.WbAtView;

public abstract class CallPraiseInteraction implements IAbstractInterAction {
    private String mTitle;
    private String mSummary;
    private String mImgURL;
    private String mJumpWebURL;
    private String mJumpCmpURL;
    /**
     * False while a background load runs; a doBussiness call during that time skips the reload but
     * still records the statistics event.
     */
    private boolean mIsMsgInitFinished = true;

    public CallPraiseInteraction() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void doBussiness(Context context, MicroblogInfoExt mMicroblog) {
        initMessageData(mMicroblog);
        EventAspect.statisticsEvent(context, "social_weibo_action_callTop", null);
    }

    public void startCallPraiseEvent(Context context) {
        // Reads the fields filled by initMessageData; any still null are left out of the JSON,
        // since JSONObject.put with a null value removes the key.
        MapScriptable map = new MapScriptable<String, Object>();
        map.put("message", getMessage());
        AppFactory.instance().triggerEvent(context,
                "event_ims_message_forward", map);
    }

    private String getMessage() {
        // Holds a single message object; the object is appended last, so a JSONException yields an
        // empty array.
        JSONArray msgArray = new JSONArray();
        try {
            JSONObject msgJson = new JSONObject();
            msgJson.put("content_type", "LINK");

            JSONObject contentJson = new JSONObject();
            contentJson.put("link", mJumpCmpURL);
            contentJson.put("title", mTitle);
            contentJson.put("summary", mSummary);
            // The image is added only when an avatar URL exists, always declared as a 100 by 100
            // jpg.
            if (!TextUtils.isEmpty(mImgURL)) {
                JSONObject imgJson = new JSONObject();
                imgJson.put("src", mImgURL);
                imgJson.put("width", 100);
                imgJson.put("height", 100);
                imgJson.put("mime", "jpg");
                contentJson.put("image", imgJson);
            }

            msgJson.put("content", contentJson);
            msgArray.put(msgJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return msgArray.toString();
    }

    private void initMessageData(final MicroblogInfoExt microblogInfoExt) {
        if (!mIsMsgInitFinished) {
            return;
        }

        mIsMsgInitFinished = false;
        // Field assembly runs on the io scheduler and the result is delivered on the Android main
        // thread.
        Single.create(new Single.OnSubscribe<Boolean>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(SingleSubscriber<? super Boolean> singleSubscriber) {
                // Own microblogs get a fixed title; others get a formatted title with the author's
                // nickname, falling back to the numeric uid when no user is found.
                if (microblogInfoExt.getUid() == GlobalSetting.getUid()) {
                    mTitle = AppFactory.instance().getApplicationContext().
                            getString(R.string.weibo_call_praise_title_mine);
                } else {
                    String userName = Long.toString(microblogInfoExt.getUid());
                    User user = UserExt.getUserFromUc(microblogInfoExt.getUid(), false);
                    if (user != null) {
                        userName = UserExt.getNickName(user);
                    }
                    mTitle = AppFactory.instance().getApplicationContext().
                            getString(R.string.weibo_call_praise_title_format, userName);
                }

                mSummary = microblogInfoExt.getContent();
                mSummary = WbAtView.getOnlyAtContent(mSummary);
                mImgURL = ContentServiceAvatarManager.getDisplayUri(microblogInfoExt.getUid());

                // This in-app link is the only URL placed into the forwarded message.
                mJumpCmpURL = "cmp://com.nd.social.weibo/weiboDetailPage?id=" + microblogInfoExt.getId();
                String orgname = UrlUtils.getOrgName();
                String vorg = VORGManager.getInstance().getVORGName();
                String id = microblogInfoExt.getId();
                String name = "microblog";
                mJumpWebURL = WeiboComponent.PROPERTY_WEIBO_SHARE_WEBURL;
                // Placeholders in the configured template are replaced; e.g. with id "42",
                // "${name}/${id}" becomes "microblog/42", and a missing vorg becomes an empty
                // string.
                if (!StringUtils.isEmpty(mJumpWebURL)) {
                    mJumpWebURL = mJumpWebURL.replace("${name}", name);
                    mJumpWebURL = mJumpWebURL.replace("${id}", id);
                    vorg = StringUtils.isEmpty(vorg) ? "" : vorg;
                    mJumpWebURL = mJumpWebURL.replace("${vorg}", vorg);
                    mJumpWebURL = mJumpWebURL.replace("${orgname}", orgname);
                }
                singleSubscriber.onSuccess(true);
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SingleSubscriber<Boolean>() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onSuccess(Boolean value) {
                    // The flag is reset on both success and error so the next call can load again;
                    // doUIJob runs only on success.
                    mIsMsgInitFinished = true;
                    doUIJob();
                }

                @Override
                public void onError(Throwable error) {
                    mIsMsgInitFinished = true;
                }
            });
    }
    /**
     * Hook run on the main thread once the message fields are ready.
     */
    public abstract void doUIJob();
}
