/*
 * Static helpers for the activity detail screen: they rewrite detail and apply-form HTML to point
 * at bundled assets and open the file viewer, apply form, map, share menu and poster viewer. They
 * also build sign-in request parameters. getSignsParam reads the cached fix from ActGetGPS and the
 * component config map, while doShare reads the current user session and the service
 * configuration. Most failures are logged and shown as toasts, or turned into empty strings,
 * rather than thrown.
 */
package com.nd.sdf.activityui.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nd.android.sdp.common.photoviewpager.Callback;
import com.nd.android.sdp.common.photoviewpager.PhotoViewOptions;
import com.nd.android.sdp.common.photoviewpager.PhotoViewPagerManager;
import com.nd.android.sdp.common.photoviewpager.iml.ImageLoaderIniter;
import com.nd.android.sdp.common.photoviewpager.pojo.Info;
import com.nd.android.sdp.common.photoviewpager.pojo.PicInfo;
import com.nd.ent.EntStringUtil;
import com.nd.ent.EntToastUtil;
import com.nd.sdf.activityui.ActActivityInstance;
import com.nd.sdf.activityui.R;
import com.nd.sdf.activityui.activity.ActApplyFormActivity;
import com.nd.sdp.android.common.res.StyleUtils;
import com.nd.sdp.entiprise.activity.sdk.activity.model.ActivityModule;
import com.nd.sdp.entiprise.activity.sdk.lbs.ActLBSException;
import com.nd.sdp.entiprise.activity.sdk.lbs.ILBSService;
import com.nd.sdp.entiprise.activity.sdk.sign.entity.ActParamActivitySings;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.content.CsManager;
import com.nd.smartcan.frame.exception.DaoException;

import java.net.URLDecoder;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import utils.CollectUtils;

public class ActivityDetailUtil {

    public ActivityDetailUtil() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static void openAttachIntent(String paraStr, Activity cxt) {
        // ActFileHelp.openFile builds the viewing Intent; if no installed app can handle it, the
        // ActivityNotFoundException is caught and a toast is shown instead.
        Intent intent00 = ActFileHelp.openFile(paraStr);
        try {
            cxt.startActivity(intent00);
        } catch (ActivityNotFoundException ex) {
            // No application can handle this request.
            Log.e("OpenAttachIntent", ex.getMessage(), ex);
            EntToastUtil.show(cxt, cxt.getString(R.string.act_cannot_open_this_file));
        }
    }

    public static String getActivityDetailHtml(String by) { // 对活动详情html做处理
        String result = "";
        try {
            String str = URLDecoder.decode(by, "UTF-8");
            str = str.replace("@submit.js",
                    "file:///android_asset/webapp_activity/js/submit.js");

            // Matches are searched in the unmodified str, while bgBegoinNum tracks how much longer
            // html has become, so each str offset is shifted by that amount before editing html.
            int bgBegoinIndex = 0;
            int bgBegoinNum = 0;
            StringBuilder html = new StringBuilder(str);
            String beginStr = "background: url(@";
            String replaceStr = "file:///android_asset/webapp_activity/img/";
            int beginStrLen = beginStr.length();
            int replaceStrLen = replaceStr.length();

            // 将背景图中的"@"替换为本地图片目录
            while ((bgBegoinIndex = str.indexOf(beginStr, bgBegoinIndex)) > -1) {
                // Moves the index onto the '@', the 17th and last character of beginStr. For
                // example, a match at 10 puts the '@' at 26. Because the next search starts from
                // there, the same match is not found again.
                bgBegoinIndex = bgBegoinIndex + beginStrLen - 1;
                html = html.replace(bgBegoinIndex + bgBegoinNum,
                            bgBegoinIndex + 1 + bgBegoinNum, replaceStr);
                // Each replacement swaps one character for the 42-character folder path, so the
                // shift grows by 41. In the example above, a second match whose '@' is at 116 in
                // str is edited at 157 in html.
                bgBegoinNum = bgBegoinNum + replaceStrLen - 1;
            }
            result = html.toString();
        } catch (Exception e) {
            Log.e("GetActivityDetailHtml", e.getMessage(), e);
        }
        return result;
    }

    // 对Apply Form的默认html做处理
    public static String getApplyFormHtml(String ApplyFrom) {
        String str = "";
        try {
            // A malformed escape or a null argument ends in the catch, which returns "" rather
            // than partial text.
            str = URLDecoder.decode(ApplyFrom, "UTF-8");
            str = str.replace("@submit.js", "file:///android_asset/webapp_activity/js/submit.js");
        } catch (Exception e) {
            Log.e("GetApplyFormHtml", e.getMessage(), e);
            str = "";
        }
        return str;
    }

    public static void goToApplyIntent(Context cxt, String strApplyForm, String activityID, int sharedApplyForm) {
        Intent intent = new Intent();
        intent.setClass(cxt, ActApplyFormActivity.class);
        // The form HTML is decoded and rewritten before it is passed as an extra, so the receiving
        // screen gets asset-ready markup.
        intent.putExtra("ACT_APPLY_FORM_HTML", getApplyFormHtml(strApplyForm));
        intent.putExtra("ACT_APPLY_FORM_ACTIVITY_ID", activityID);
        intent.putExtra("ACT_APPLYFORM_FLAG_INT", sharedApplyForm);

        // The context is unwrapped to its Activity because only an Activity can start another for
        // a result; the result comes back to it with request code 998.
        Activity cxtWrapper = StyleUtils.contextWrapperToActivity(cxt);
        cxtWrapper.startActivityForResult(intent, 998);
    }

    public static void goToMap(ActivityModule data, Context cxt, ILBSService ibs) {
        // The same "no location" toast is used for a null module, missing coordinates, unparsable
        // numbers and map-service errors; with a null context these cases fail silently.
        if (data == null) {
            if(cxt != null) {
                EntToastUtil.show(cxt, cxt.getString(R.string.act_str_no_lbs_current));
            }
            return;
        }

        String lat = "";
        String lng = "";
        // 校验经纬度是否为空
        lng = data.getGeo_lng();
        lat = data.getGeo_lat();

        if (EntStringUtil.isEmpty(lng) || EntStringUtil.isEmpty(lat)) {
            if(cxt != null) {
                EntToastUtil.show(cxt, cxt.getString(R.string.act_str_no_lbs_current));
            }
            return;
        }

        try {
            // Latitude is passed first; a non-numeric string such as "abc" throws
            // NumberFormatException here and lands in the catch below.
            ibs.goToMap(Double.parseDouble(lat), Double.parseDouble(lng), data.getGeo_name(), cxt);
        } catch (ActLBSException | NumberFormatException e) {
            Log.e("DetailGoToMap", e.getMessage(), e);
            if(cxt != null) {
                EntToastUtil.show(cxt, cxt.getString(R.string.act_str_no_lbs_current));
            }
        }
    }

    // 是否有组织限制
    public static boolean hasApplyOrgLimit(ActivityModule ads) {
        // True only when the module is non-null and UiUtil.isListEnable accepts its organisation
        // node list; the area check below follows the same pattern.
        return ads != null && UiUtil.isListEnable(ads.getApply_org_nodes());
    }

    // 是否有地域限制
    public static boolean hasApplyAreaLimit(ActivityModule ads) {
        return ads != null && UiUtil.isListEnable(ads.getApply_areas());
    }

    public static ActParamActivitySings getSignsParam(boolean isSignCallBack, Context context, String actId, int signType, String siteGeoLon, String siteGeoLat) {
        double lng;
        double lat;
        int warning_ignore;
        // Three cases set the values. A sign callback, or a missing AMap key in the component
        // config, sends the cached fix with warning_ignore 1. Missing site coordinates send
        // 0.0/0.0 with warning_ignore 1. Otherwise the cached fix is sent with warning_ignore 0.
        if (isSignCallBack || TextUtils.isEmpty((CharSequence) ActActivityInstance.instance().getComponentDataMap().get(
                "com.amap.api.v2.apikey"))) {
            warning_ignore = 1;
            // Reads the last fix cached by ActGetGPS; if this is the first call, it also creates
            // the client and starts location updates, so the value may still be 0.0.
            lng = ActGetGPS.getInstance(context).getGPS().longitude;
            lat = ActGetGPS.getInstance(context).getGPS().latitude;
        } else if (TextUtils.isEmpty(siteGeoLat) || TextUtils.isEmpty(siteGeoLon)) {
            //如果活动地理信息缺失，则signs返回缺省结果，不进行地理位置校验
            warning_ignore = 1;
            lng = 0.0d;
            lat = 0.0d;
        } else {
            warning_ignore = 0;
            lng = ActGetGPS.getInstance(context).getGPS().longitude;
            lat = ActGetGPS.getInstance(context).getGPS().latitude;
        }
        ActParamActivitySings signsParam = new ActParamActivitySings();
        signsParam.sign_type = signType;
        signsParam.activity_id = actId;
        signsParam.lat = String.valueOf(lat);
        signsParam.lng = String.valueOf(lng);
        signsParam.warning_ignore = warning_ignore;
        return signsParam;
    }

    public static void doShare(final Context context, final ActivityModule activityModule) {
        // Guest users are sent to login and never reach the share menu.
        if (UCManager.getInstance().isGuest()) {//游客
            CollectUtils.goToLogin(context);
            return;
        }

        // The share work runs on an io-scheduler thread, and the share menu is requested from
        // there through the AppFactory event.
        Observable.create(new Observable.OnSubscribe<Object>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super Object> subscriber) {
                MapScriptable<String, Object> params = new MapScriptable<>();

                params.put("shareTitle", activityModule.getName());
                params.put("shareContent", activityModule.getDescription());
                params.put("shareImgDentryId", activityModule.getPoster());

                // This default is kept unless the "com.nd.social.activity" service config supplies
                // a "page_url" property.
                String pageUrl = "http://page.debug.example/";
                IConfigBean configBean = AppFactory.instance().getConfigManager().getServiceBean("com.nd.social.activity");
                if (configBean != null) {
                    pageUrl = configBean.getProperty("page_url", pageUrl);
                }

                // Stays empty when there is no current user, user object or organisation, or when
                // reading them throws DaoException. It is inserted into the share link without URL
                // encoding.
                String orgName = "";
                try {
                    if (UCManager.getInstance().getCurrentUser() != null
                            && UCManager.getInstance().getCurrentUser().getUser() != null
                            && UCManager.getInstance().getCurrentUser().getUser().getOrganization() != null) {
                        orgName = UCManager.getInstance().getCurrentUser().getUser().getOrganization().getOrgName();
                    }
                } catch (DaoException e) {
                    Log.e("ShareActivity", e.getMessage(), e);
                }
                //需要携带一个表明当前是分享页面跳转的参数
                params.put("shareJumpWebURL", pageUrl + "?type=share&orgname=" + orgName + "&name=activity&biz_type=ACTIVITY&id=" + activityModule.getActivityId());

                // The link becomes, for example, pageUrl +
                // "?type=share&orgname=Org&name=activity&biz_type=ACTIVITY&id=42" for organisation
                // "Org" and activity id 42.
                AppFactory.instance().getIApfEvent().triggerEvent(context, "event_socialshare_present_menu", params);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public static void showActPosterImage(int type, final String sId, final FragmentActivity activity, final ImageView imgActivityPoster) {
        // Passing View.VISIBLE hides the poster; any other value shows it, loads the 960-size
        // image and attaches the full-screen viewer on click.
        if (type == View.VISIBLE) {
            imgActivityPoster.setVisibility(View.GONE);
        } else {
            imgActivityPoster.setVisibility(View.VISIBLE);
            //下载海报并显示
            try {
                // The last two arguments are the failure and placeholder drawables; a load
                // exception is only logged, and the view stays visible.
                ActImageLoaderUtils.displayImageByDentryId(imgActivityPoster, sId, CsManager.CS_FILE_SIZE.SIZE_960.getSize(), 1, R.drawable.act_activity_list_icon_picture_failure, R.drawable.act_activity_list_icon_picture_default);

            } catch (Exception e) {
                Log.e("showActPosterImage", e.getMessage(), e);
            }
            imgActivityPoster.setOnClickListener(new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onClick(View v) {
                    // An empty dentry id, or an empty download URL for it, makes the click do
                    // nothing.
                    if (!TextUtils.isEmpty(sId)) {
                        String posterUrl = CsManager.getDownCsUrlByRangeDen(sId);
                        if (!TextUtils.isEmpty(posterUrl)) {
                            PicInfo picInfo = PicInfo.newBuilder().url(posterUrl).previewUrl(posterUrl).build();
                            ArrayList<Info> picInfos = new ArrayList<Info>();
                            picInfos.add(picInfo);
                            // The loader is initialised before the viewer starts so the pager can
                            // display the single-image list built above.
                            ImageLoaderIniter.INSTANCE.init();
                            PhotoViewOptions photoViewOptions = new PhotoViewOptions.Builder().callback(new Callback() {
                                {
                                    if (Boolean.FALSE) {
                                        System.out.println(Hack.class);
                                    }
                                }

                                @Override
                                public ImageView getPreviewView(String pS) {
                                    // Every key gets the poster ImageView as its preview view,
                                    // since the list holds just this one picture.
                                    return imgActivityPoster;
                                }
                            }).build();
                            PhotoViewPagerManager.startView(activity, picInfos, photoViewOptions);
                        }
                    }
                }
            });
        }
    }
}
