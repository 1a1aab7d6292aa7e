/*
 * Fetches and searches history messages for one conversation. getHistoryMessages only fires the
 * server request through the core query service, then waits on the shared
 * CloudMessagePublishSubject stream for the first result whose conversation id matches this
 * conversation. searchHistoryMessage queries SearchHistoryMsgDao synchronously and converts each
 * returned HistoryMsg into an IMMessage, using mConversationId from the superclass and the entity
 * group value stored at construction.
 */
package com.nd.android.coresdk.business.cloudMessage;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.nd.android.coresdk.business.AbstractConversationBusiness;
import com.nd.android.coresdk.conversation.interfaces.IIMConversation;
import com.nd.android.coresdk.message.IMSDKMessageUtils;
import com.nd.android.coresdk.message.impl.IMMessage;
import com.nd.android.coresdk.message.interfaces.IMessage;
import com.nd.android.coresdk.message.search.history.HistoryMsg;
import com.nd.android.coresdk.message.search.history.SearchHistoryMsgDao;
import com.nd.android.coresdk.message.search.history.SearchHistoryMsgResult;
import com.nd.sdp.android.unclemock.annotations.Else;
import com.nd.sdp.android.unclemock.annotations.ElseIf;
import com.nd.sdp.android.unclemock.annotations.If;
import com.nd.sdp.android.unclemock.annotations.NeverNull;
import com.nd.sdp.android.unclemock.annotations.Return;
import com.nd.sdp.android.unclemock.annotations.Setter;
import com.nd.sdp.android.unclemock.annotations.Var;
import com.nd.sdp.im.imcore.IMCore;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 云端消息：获取历史消息与搜索历史消息
 */
@Keep
public class CloudMessageImpl extends AbstractConversationBusiness implements CloudMessage {

    /**
     * The conversation's entity group type, read once in the constructor and passed to both the
     * history request and message translation.
     */
    private int mEntityGroupValue;



    /**
     * 获取历史消息
     * 本接口会从服务器获取历史消息
     *
     * @param iMsgId 最晚一条本地保存的消息id
     * @param iCount 获取消息的条数
     * @return
     */
    @Override
    public Observable<QueryHistoryResult> getHistoryMessages(final long iMsgId, final int iCount) {
        // Because of take(1), the chain completes after the first matching result and unsubscribes
        // from the shared subject; if no matching reply ever arrives, it neither emits nor
        // completes.
        return Observable.create(new Observable.OnSubscribe<Void>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super Void> subscriber) {
                // Without a conversation id no request is sent and the source completes without
                // emitting, so flatMap never subscribes to the result stream and the returned
                // observable completes empty.
                if (TextUtils.isEmpty(mConversationId)) {
                    subscriber.onCompleted();
                    return;
                }
                // 仅仅请求历史消息,不会对结果做处理,结果由getQueryObservable()返回
                Log.d("getHistoryMessages", "getHistoryMessages:" + iMsgId);
                IMCore.instance.getQueryService().getConvHistoryMessage(mConversationId, iMsgId, iCount, mEntityGroupValue);
                // Emits a single null placeholder so that flatMap switches to the result stream
                // after the request has been issued.
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        }).flatMap(new Func1<Void, Observable<QueryHistoryResult>>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public Observable<QueryHistoryResult> call(Void aVoid) {
                // The stream comes from a PublishSubject, so only results published after this
                // subscription are delivered.
                return CloudMessagePublishSubject.INSTANCE.getQueryObservable();
            }
        }).filter(new Func1<QueryHistoryResult, Boolean>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public Boolean call(QueryHistoryResult history) {
                if (history == null) {
                    return false;
                }
                // The subject is shared by all conversations, so results for other conversations
                // are dropped here; for example, a reply for conversation "B" while this one is
                // "A" is logged and skipped.
                boolean valid = mConversationId.equals(history.conversationId);
                if (!valid) {
                    Log.d("getHistoryMessages", "inValid result:" + history.conversationId + ",current:" + mConversationId);
                }
                return valid;
            }
        }).take(1);// 请求历史消息和返回的结果是异步的,所以使用take()方法来使订阅者启动之后只订阅一次消息
    }

    @NeverNull("conversation")
    @Setter(from = "conversation.getConversationId(),conversation.getEntityGroupTypeValue()", to = "mConversationId,mEntityGroupValue")
    private CloudMessageImpl(@NonNull IIMConversation conversation) {
        super(conversation);
        // Read once, so later changes on the conversation are not reflected.
        mEntityGroupValue = conversation.getEntityGroupTypeValue();
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    @Return(
            ELSE = @Else("getMessageInterfaces(result)"),
            ELSE_IF = @ElseIf(condition = "result == null", value = "null"),
            IF = @If(condition = "TextUtils.isEmpty(mConversationId) || TextUtils.isEmpty(key) " +
                    "|| TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)"
                    , value = "null")
    )
    @Var("result = new SearchHistoryMsgDao().get(mConversationId, key, startTime, endTime, start, count)")
    public List<IMessage> searchHistoryMessage(String key, long start, int count,String startTime,String endTime) throws DaoException {
        // All four strings must be non-empty, or null is returned without touching the database;
        // start and count are passed on unchecked.
        if (!TextUtils.isEmpty(mConversationId) && !TextUtils.isEmpty(key)&&!TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(endTime)) {
            SearchHistoryMsgResult result = new SearchHistoryMsgDao().get(mConversationId, key,startTime,endTime, start, count);
            // Callers get null both when the DAO returns null and when nothing matches, never an
            // empty list.
            return result == null ? null : getMessageInterfaces(result);
        }

        return null;
    }

    @Nullable
    private List<IMessage> getMessageInterfaces(SearchHistoryMsgResult result) {
        // A missing or empty hit list gives null rather than an empty list.
        List<HistoryMsg> msgs = result.getHistoryMsgs();
        if (msgs == null || msgs.isEmpty()) {
            return null;
        }
        List<IMessage> messages = new ArrayList<>();
        for (HistoryMsg msg : msgs) {
            IMMessage message = IMSDKMessageUtils.translateHistoryMsg(msg, mConversationId, mEntityGroupValue);
            // Entries that translateHistoryMsg cannot convert are dropped, so the result can be
            // shorter than the hit list.
            if (message != null) {
                messages.add(message);
            }
        }
        return messages;
    }


}
