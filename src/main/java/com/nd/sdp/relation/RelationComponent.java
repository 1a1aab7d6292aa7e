/*
 * Connects the relation feature to the app-factory component framework. After asynchronous init,
 * it points the relation SDK at the server URL configured for this component and registers a
 * display-name event that receiveEvent answers. goPage dispatches on the page name. Some names
 * open a settings, question, choose-relation or all-relations screen. Others send an accept,
 * reject or blacklist request on an IO thread and show a toast with the outcome on the main
 * thread. Each branch that reads an id from the page parameters validates it with longValueValid
 * first, and on failure shows a parameter-error toast and returns.
 */
package com.nd.sdp.relation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.nd.sdp.android.relation.R;
import com.nd.sdp.relation.event.EventManager;
import com.nd.sdp.relation.util.ToastUtil;
import com.nd.sdp.relation.view.activity.AllRelationActivity;
import com.nd.sdp.relation.view.activity.AnswerQuestionActivity;
import com.nd.sdp.relation.view.activity.ChooseRelationActivity;
import com.nd.sdp.relation.view.activity.MainSettingActivity;
import com.nd.sdp.relation.view.activity.TestActivity;
import com.nd.sdp.relationsdk.RelationSdkManager;
import com.nd.sdp.relationsdk.bean.BlacklistItem;
import com.nd.sdp.relationsdk.bean.Question;
import com.nd.sdp.relationsdk.bean.RelationState;
import com.nd.sdp.relationsdk.bean.UserRelationship;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import utils.SocialErrorMsgHelper;

/**
 * Registered with the app factory as a component. The framework calls these overrides for init,
 * page navigation and events, and this class keeps no per-instance state of its own.
 */
public class RelationComponent extends ComponentBase {
    /**
     * getPage uses this string as both the key and the value of the page parameter it sets on the
     * management page wrapper.
     */
    public static final String IS_FIRST_GRADE_PAGE="is_first_grade_page";

    /**
     * Page names compared in goPage with equals. The accept, reject and shield names start no
     * screen; they trigger a server update and show a toast.
     */
    private static final String PAGE_RELATION_CHOOSE = "establishRelation";
    private static final String PAGE_RELATION_MANAGE = "relationShipManage";
    private static final String PAGE_RELATION_ALL_RELATIONS = "relationshipHisRelation";
    private static final String RELATION_OPERATE_ACCEPT="relationshipAgreeRelation";
    private static final String RELATION_OPERATE_REJECT="relationshipDisagreeRelation";
    private static final String RELATION_OPERATE_JOIN_BLACK="relationshipShieldUser";


    @Override
    public void afterInitByAsyn() {
        super.afterInitByAsyn();
        // The SDK base URL comes from this component's "relation_url" setting, so the relation
        // services used later in goPage and getDisplayName depend on this call having run.
        RelationSdkManager.INSTANCE.initSdk(RelationSdkManager.INSTANCE.getServerUrl(getId(), "relation_url"));
        // Binds the framework event EVENT_GET_DISPLAY_NAME to the local name "getDisplayName",
        // which receiveEvent matches below.
        AppFactory.instance().registerEvent(getContext(), EVENT_GET_DISPLAY_NAME, getId(), "getDisplayName", true);
    }

    @Override
    public void onInit() {

    }

    @Override
    protected MapScriptable receiveEvent(Context context, String eventName, MapScriptable what) {
        // The display-name branch returns the filled map directly and skips super. The test-page
        // branch starts its activity and then still falls through to super.
        if ("getDisplayName".equals(eventName)) {
            return getDisplayName(context, what);
        } else if ("goTestUserPage".equals(eventName)) {
            Intent intent = new Intent(context, TestActivity.class);
			// The value under "uid" must be a Long; any other type throws ClassCastException here.
			intent.putExtra("uid", (Long) what.get("uid"));
			context.startActivity(intent);
        }
        return super.receiveEvent(context, eventName, what);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
        String pageName = pageUri.getPageName();
        Map<String, String> params = pageUri.getParam();
        // A final copy of the caller's context, so the anonymous Rx callbacks can capture it.
        // Screens and toasts use this context, while analytics events use the component's own
        // getContext().
        final Context contex = context;

        if(pageName.equals(PAGE_RELATION_MANAGE)){
            Intent intent = new Intent(contex, MainSettingActivity.class);
            contex.startActivity(intent);
        }else if (pageName.equals(PAGE_RELATION_CHOOSE)){
            String uid=params.get("uid");
            boolean valid=longValueValid(uid);
            if(!valid){
                ToastUtil.showToast(context, R.string.RELATIONSHIP_PARAM_ERROR);
                return;
            }
            EventManager.INSTANCE.sendCustomEvent(getContext(),"social_rlsp_create");
            // This parse cannot throw, because longValueValid accepted the same string just above.
            final long luid= Long.parseLong(uid);
            // The server decides whether creating a relation needs a question to be answered
            // first. The work runs on the IO scheduler and the result is observed on the main
            // thread, so startActivity and toasts run on the UI thread.
            RelationSdkManager.INSTANCE.getQuestionService().judgeCreateRelation(luid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Question>() {
                                   @Override
                                   public void call(Question question) {
                                       // When a question is enabled, its text is passed to
                                       // AnswerQuestionActivity; otherwise the user goes straight
                                       // to ChooseRelationActivity. Both get the target uid as
                                       // "choose_uid".
                                       if(question.isEnabled()){
                                           Intent intent = new Intent(contex, AnswerQuestionActivity.class);
                                           intent.putExtra("question", question.getQuestion());
                                           intent.putExtra("choose_uid",luid);
                                           contex.startActivity(intent);
                                       }else{
                                           Intent intent = new Intent(contex, ChooseRelationActivity.class);
                                           intent.putExtra("choose_uid",luid);
                                           contex.startActivity(intent);
                                       }
                                   }
                               }
                            , new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // Only DaoException errors become a toast. Other Throwable
                                    // types reach this callback and produce no message.
                                    if (throwable instanceof DaoException){
                                        DaoException e = (DaoException)throwable;
                                        SocialErrorMsgHelper.toastDaoErrorMsg(contex, e);
                                    }
                                }
                            });
        }else if(pageName.equals(RELATION_OPERATE_ACCEPT)) {
            //接收关系
            final String id = params.get("relationId");
            boolean valid = longValueValid(id);
            if (!valid) {
                ToastUtil.showToast(context, R.string.RELATIONSHIP_PARAM_ERROR);
                return;
            }

            EventManager.INSTANCE.sendCustomEvent(getContext(),"social_rlsp_event_accept");
            // Only the id and the new state are set on this object; it is the whole payload that
            // updateRelationState sends.
            UserRelationship us = new UserRelationship();
            us.setId(Long.valueOf(id));
            us.setRelationState(RelationState.ACCEPT.getValue());
            RelationSdkManager.INSTANCE.getUserRelationService().updateRelationState(us)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<UserRelationship>() {
                               @Override
                               public void call(UserRelationship question) {
                                   ToastUtil.showToast(contex,R.string.relation_update_accept_msg);
                               }
                           }
                            , new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    if (throwable instanceof DaoException){
                                        DaoException e = (DaoException)throwable;
                                        SocialErrorMsgHelper.toastDaoErrorMsg(contex, e);
                                    }
                                }
                            });
        }else if(pageName.equals(RELATION_OPERATE_REJECT)){
            //拒绝关系
            final String id = params.get("relationId");
            boolean valid = longValueValid(id);
            if (!valid) {
                ToastUtil.showToast(context, R.string.RELATIONSHIP_PARAM_ERROR);
                return;
            }
            EventManager.INSTANCE.sendCustomEvent(getContext(),"social_rlsp_event_reject");
            // Same request shape as the accept branch, but with RelationState.REJECT as the new
            // state.
            UserRelationship us = new UserRelationship();
            us.setId(Long.valueOf(id));
            us.setRelationState(RelationState.REJECT.getValue());
            RelationSdkManager.INSTANCE.getUserRelationService().updateRelationState(us)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<UserRelationship>() {
                              @Override
                              public void call(UserRelationship question) {
                                  ToastUtil.showToast(contex, R.string.relation_update_reject_msg);
                              }
                          }
                            , new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    if (throwable instanceof DaoException){
                                        DaoException e = (DaoException)throwable;
                                        SocialErrorMsgHelper.toastDaoErrorMsg(contex, e);
                                    }
                                }
                            });

        }else if(pageName.equals(RELATION_OPERATE_JOIN_BLACK)){
            //加入黑名单操作
            final String uid=params.get("uid");
            // Both parameters are required. relationId is checked before uid, and both failures
            // show the same toast, so the message does not say which one was bad.
            final String id=params.get("relationId");
            boolean valid = longValueValid(id);
            if (!valid) {
                ToastUtil.showToast(context, R.string.RELATIONSHIP_PARAM_ERROR);
                return;
            }
            valid=longValueValid(uid);
            if(!valid){
                ToastUtil.showToast(context,R.string.RELATIONSHIP_PARAM_ERROR);
                return;
            }
            Map<String, Object> eventparams = new HashMap<String, Object>();
            // This branch records its event with collectCustomEvent and an attribute map, unlike
            // the other branches, which call sendCustomEvent with only an event name.
            eventparams.put("type", 2);
            EventManager.INSTANCE.collectCustomEvent(getContext(), "social_rlsp_shield", eventparams);
            // The blacklist call takes a User object, so one is built that carries only the uid.
            final User user=new User();
            user.setUid(Long.valueOf(uid));
            // addBlacklist is a blocking call that throws a checked DaoException. It is wrapped in
            // Observable.create so it can run on the IO scheduler like the other branches. After
            // onError the method returns, so onNext and onCompleted never follow an error.
            Observable.create(new Observable.OnSubscribe<BlacklistItem>() {
                @Override
                public void call(Subscriber<? super BlacklistItem> subscriber) {
                    BlacklistItem blackItem = null;
                    try {
                        blackItem = RelationSdkManager.INSTANCE.getBlacklistService().addBlacklist(user,Long.valueOf(id));
                    } catch (DaoException e) {
                        subscriber.onError(e);
                        return;
                    }
                    subscriber.onNext(blackItem);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BlacklistItem>() {
                                   @Override
                                   public void call(BlacklistItem question) {
                                       ToastUtil.showToast(contex,R.string.relation_update_black_msg);
                                   }
                               }
                            , new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    if (throwable instanceof DaoException){
                                        DaoException e = (DaoException)throwable;
                                        SocialErrorMsgHelper.toastDaoErrorMsg(contex, e);
                                    }
                                }
                            });

        }else if(pageName.equals(PAGE_RELATION_ALL_RELATIONS)){
            //查看用户的所有关系
            final String uid=params.get("uid");
            boolean valid=longValueValid(uid);
            if(!valid){
                ToastUtil.showToast(context, R.string.RELATIONSHIP_PARAM_ERROR);
                return;
            }

            EventManager.INSTANCE.sendCustomEvent(getContext(), "social_rlsp_his");
            // Asks the visibility service whether this user's relations may be shown. true opens
            // AllRelationActivity with the uid; false shows relation_list_his_error instead.
            RelationSdkManager.INSTANCE.getVisibilityService().valid(Long.parseLong(uid))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Boolean>() {
                                       @Override
                                       public void call(Boolean valid) {
                                           if(valid){
                                               Intent intent = new Intent(contex, AllRelationActivity.class);
                                               // The uid string is parsed again here; it already
                                               // passed longValueValid before the request was sent.
                                               intent.putExtra("choose_uid",Long.parseLong(uid));
                                               contex.startActivity(intent);
                                           }else{
                                               ToastUtil.showToast(contex,R.string.relation_list_his_error);
                                           }
                                       }
                                   }
                                , new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        if (throwable instanceof DaoException){
                                            DaoException e = (DaoException)throwable;
                                            SocialErrorMsgHelper.toastDaoErrorMsg(contex, e);
                                        }
                                    }
                                });
        }
    }


    /**
     * Returns true only for a non-empty string that Long.parseLong accepts. For example, "123" and
     * "-5" give true, while null, "", "12a" and "9223372036854775808" (beyond Long.MAX_VALUE) give
     * false.
     */
    private boolean longValueValid(String longvalue) {
        // Starts as false, so null and empty input fall straight through to the return without an
        // attempt to parse.
        boolean validate = false;
        if (!TextUtils.isEmpty(longvalue))
        {
            try
            {
                Long.parseLong(longvalue);
                validate = true;
            } catch (NumberFormatException e) {
                validate = false;
            }
        }

        return validate;
    }


    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        // Only the management page is exposed as an embeddable page. Every other page name returns
        // null.
        PageWrapper fmPage = null;
        if(pageUri.getPageName().equals(PAGE_RELATION_MANAGE)){
            fmPage = new PageWrapper(MainSettingActivity.class.getName(), pageUri);
        }

        if (null != fmPage) {
            // Marks the wrapped settings page as a first-grade page through the shared
            // IS_FIRST_GRADE_PAGE parameter.
            fmPage.setParam(IS_FIRST_GRADE_PAGE, IS_FIRST_GRADE_PAGE);
        }
        return fmPage;
    }

    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener iCallBackListener) {

    }

    /**
     * The framework event name registered in afterInitByAsyn; other components raise it to get a
     * relation label for a user.
     */
    private static final String EVENT_GET_DISPLAY_NAME = "event_relation_get_name_sync";
    /**
     * The key under which getDisplayName writes its result back into the caller's map.
     */
    private static final String EVENT_GET_DISPLAY_NAME_RETURN_KEY = "displayName";

    /**
     * Looks up the relationship for the given uid and type, and formats a label from the user name
     * and the relation word that fits that user's side of the relationship.
     */
    private MapScriptable getDisplayName(Context context, MapScriptable map) {
        // The cast and unboxing sit outside the try block, so a missing or non-Long "uid" throws
        // to the caller instead of yielding an empty name.
        long uid = (Long) map.get("uid");
        String type = (String) map.get("type");
        // Stays empty when the service returns null or throws, so the caller always gets the key,
        // possibly with "" as its value.
        String display = "";
        try {
            UserRelationship userRelationship = RelationSdkManager.INSTANCE.getUserRelationService()
                    .getDisplayByUidAndType(uid,type);
            if (userRelationship != null) {
                long userID=userRelationship.getUserId();
                String username=userRelationship.getUserName();
                // the relation word depends on which side of the relationship the queried user is
                if(uid==userID){
                    // For example, querying uid 100 against a relationship whose userId is 100
                    // formats the user name with wordTwo. Querying any other uid against that same
                    // record uses wordOne.
                    display = String.format(context.getString(R.string.relation_list_title_his_item), username, userRelationship.getWordTwo());
                } else {
                    display = String.format(context.getString(R.string.relation_list_title_his_item), username, userRelationship.getWordOne());
                }
            }
        } catch (Exception e) {
            // Every exception from the lookup or from formatting is only printed, and display
            // keeps its previous value.
            e.printStackTrace();
        }
        // Writes into the same map that was passed in and returns it, so the result travels back
        // in the event's own payload.
        map.put(EVENT_GET_DISPLAY_NAME_RETURN_KEY, display);
        return map;
    }
}
