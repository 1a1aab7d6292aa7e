package com.nd.module_birthdaywishes.view.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.nd.module_birthdaywishes.R;
import com.nd.module_birthdaywishes.model.BirthdayRedEnvelopeDetail;
import com.nd.module_birthdaywishes.model.BirthdayWishesSurprise;
import com.nd.module_birthdaywishes.view.activity.BirthdayRedEnvelopeDetailsActivity;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.commons.util.language.JsonUtils;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class RedEnvelopeHelper {
    public static final String REDENVELOPE_COMPONENT_ID = "com.nd.social.redenvelope";
    private static final String TAG = "RedEnvelopeHelper";
    private static final String EVENT_GET_RED_ENVELOPE_DETAILS = "event_get_red_envelope_details";

    public static String ND_EMONEY_NAME = "网龙币";

    private RedEnvelopeHelper(){}

    /**
     * Returns the live Subscription so the caller can unsubscribe; the work runs on whatever
     * schedulers RXUtils.applySchedulers sets.
     */
    public static Subscription createGoRedEnvelopeDetailObservable(final Context context, final BirthdayWishesSurprise surprise) {
        return Observable
                .create(new Observable.OnSubscribe<BirthdayRedEnvelopeDetail>() {
                    @Override
                    public void call(Subscriber<? super BirthdayRedEnvelopeDetail> subscriber) {
                        // Sends either onNext or onError and never onCompleted; a missing gather
                        // id and a null detail both become onError.
                        if (!TextUtils.isEmpty(getGatherId(surprise))) {
                            BirthdayRedEnvelopeDetail redEnvelopeDetail = triggerRedenvelopeDetails(context, getGatherId(surprise));
                            if (redEnvelopeDetail != null) {
                                subscriber.onNext(redEnvelopeDetail);
                            } else {
                                subscriber.onError(new Throwable());
                            }
                        } else {
                            subscriber.onError(new Throwable());
                        }
                    }
                })
                .compose(RXUtils.<BirthdayRedEnvelopeDetail>applySchedulers())
                .subscribe(new Subscriber<BirthdayRedEnvelopeDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Fetch failures and missing ids fall back to this module's own detail
                        // activity.
                        BirthdayRedEnvelopeDetailsActivity.start(context, surprise);
                    }

                    @Override
                    public void onNext(BirthdayRedEnvelopeDetail redEnvelopeDetail) {
                        // Only the terminal statuses EXPIRED and FINISHED go to the component's
                        // detail page keyed by gather id; any other status opens the module's
                        // activity.
                        if(redEnvelopeDetail!=null && ("EXPIRED".equals(redEnvelopeDetail.getStatus()) || "FINISHED".equals(redEnvelopeDetail.getStatus()))){
                            //过期或者抢完了
                            RedEnvelopeHelper.goRedenvelopeDetailPage(context, surprise);
                        }else{
                            BirthdayRedEnvelopeDetailsActivity.start(context, surprise);
                        }
                    }
                });
    }

    /**
     * Returns "" rather than null so callers can test the result with TextUtils.isEmpty.
     */
    private static String getGatherId(BirthdayWishesSurprise surprise) {
        if (surprise != null && surprise.getContent() != null && surprise.getContent().getBonus() != null && !TextUtils.isEmpty(surprise.getContent().getBonus().getGathId())) {
            return surprise.getContent().getBonus().getGathId();
        }
        return "";
    }

    public static String getOpenRedenvelopeCmp(BirthdayWishesSurprise surprise) {
        String gatheId = getGatherId(surprise);
        if (surprise == null || TextUtils.isEmpty(gatheId)) {
            return "";
        }
        StringBuilder uriSb = new StringBuilder("cmp://" + REDENVELOPE_COMPONENT_ID + "/redenvelope_open_page");
        uriSb.append("?gather_id=").append(gatheId)
                .append("&uid=").append(surprise.getUser_id())
                .append("&convid=").append(surprise.getConv_id())
                .append("&type=").append("NORMAL");
        return uriSb.toString();
    }

    public static String getRedenvelopeDetailsCmp(String gatherId) {
        if (TextUtils.isEmpty(gatherId))
            return "";
        StringBuilder uriSb = new StringBuilder("cmp://" + REDENVELOPE_COMPONENT_ID + "/redenvelope_detail_page");
        uriSb.append("?gather_id=").append(gatherId);
        return uriSb.toString();
    }

    public static String getSingleRedenvelopeCmp(Context context, String toUid, String content) {
        // An empty string signals that the page cannot be built; the remark comes from the
        // localized happy-birthday string and the channel is fixed to birthday.
        if (context == null || TextUtils.isEmpty(toUid) || TextUtils.isEmpty(content))
            return "";
        StringBuilder uri = new StringBuilder("cmp://" + REDENVELOPE_COMPONENT_ID + "/redenvelope_single_page");
        uri.append("?peerUid=").append(toUid)
                .append("&remark=").append(context.getString(R.string.birthdaywishes_happy_birthday))
                .append("&channel=").append("birthday")
                .append("&birthday=").append(content);
        return uri.toString();
    }

    public static boolean isRedenvelopeAvailable() {
        boolean result;
        try {
            // Any exception from the component lookup counts as the component being unavailable.
            result = AppFactory.instance().getComponent(REDENVELOPE_COMPONENT_ID) != null;
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    public static void goOpenRedenvelopePage(Context context, BirthdayWishesSurprise surprise) {
        // The URI is built once for this guard and again for navigation; nothing opens when the
        // surprise has no gather id.
        if (surprise == null || TextUtils.isEmpty(getOpenRedenvelopeCmp(surprise))) {
            return;
        }
        AppFactory.instance().goPage(context, getOpenRedenvelopeCmp(surprise));
    }

    public static void goRedenvelopeDetailPage(Context context, BirthdayWishesSurprise surprise) {
        String cmp = getRedenvelopeDetailsCmp(getGatherId(surprise));
        if (!TextUtils.isEmpty(cmp)) {
            AppFactory.instance().goPage(context, cmp);
        }
    }

    public static void goSingleRedenvelopePageforResult(Context context, String toUid, String content, ICallBackListener listener) {
        String cmp = getSingleRedenvelopeCmp(context, toUid, content);
        if (!TextUtils.isEmpty(cmp)) {
            // The Context is used only to build the URI; the opened page's result is delivered to
            // listener.
            AppFactory.instance().goPageForResult(new PageUri(cmp), listener);
        }
    }

    /**
     * 触发红包消息获取红包金额及红包百分比
     */
    public static BirthdayRedEnvelopeDetail triggerRedenvelopeDetails(Context context, String gatherId) {
        if (TextUtils.isEmpty(gatherId)) {
            return null;
        }

        MapScriptable msContext = new MapScriptable();
        msContext.put("gather_id", gatherId);

        // Synchronous event call; the detail is read from the first result's red_envelope_detail
        // value, turned into text and parsed as JSON.
        MapScriptable[] results = AppFactory.instance().triggerEventSync(context, EVENT_GET_RED_ENVELOPE_DETAILS, msContext);
        if (results != null) {
            Object resultsObj = results[0].get("red_envelope_detail");
            if (resultsObj != null) {
                try {
                    BirthdayRedEnvelopeDetail redEnvelopeDetail = JsonUtils.json2pojo(resultsObj.toString(), BirthdayRedEnvelopeDetail.class);
                    return redEnvelopeDetail;
                } catch (IOException e) {
                    Log.e(TAG, "triggerRedenvelopeDetails: ", e);
                }
            }
        }
        // null covers an empty gather id, no results, a missing detail value and a JSON parse
        // failure.
        return null;
    }
}
