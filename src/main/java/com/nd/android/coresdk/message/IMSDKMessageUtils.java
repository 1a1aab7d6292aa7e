/*
 * Static helpers for the inbound and outbound message path. A received message passes through the
 * filter, then business processing, then the receiver factory, and is acked with inbox bookkeeping
 * when business processing finishes it. Deleting a message or a conversation registers messages in
 * DeletedMessagePool and stops their upload or download tasks. setStatusAndNotify later checks
 * that pool, so a deleted message is dropped from SendingMessagePool instead of being saved and
 * dispatched. The other helpers parse header text, shift packed message times and convert history
 * records.
 */
package com.nd.android.coresdk.message;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.nd.android.coresdk.common.IMSDKGlobalVariable;
import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.common.enumConst.ProcessorResult;
import com.nd.android.coresdk.conversation.impl.IMConversationImpl;
import com.nd.android.coresdk.message.db.MessageDbOperator;
import com.nd.android.coresdk.message.impl.IMMessage;
import com.nd.android.coresdk.message.impl.filter.MessageFilter;
import com.nd.android.coresdk.message.messageCodec.MessageDecoder;
import com.nd.android.coresdk.message.messageComplete.InboxDbOperator;
import com.nd.android.coresdk.message.messageComplete.InboxItem;
import com.nd.android.coresdk.message.messageReceiver.MessageReceiverFactory;
import com.nd.android.coresdk.message.pool.DeletedMessagePool;
import com.nd.android.coresdk.message.pool.SendingMessagePool;
import com.nd.android.coresdk.message.search.history.HistoryMsg;
import com.nd.android.coresdk.transportLayer.request.IMAckPoster;
import com.nd.sdp.im.common.utils.rx.RxJavaUtils;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.language.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nd.sdp.android.im.transmit_sdk.TransmitManager;
import nd.sdp.android.im.transmit_sdk.task.interfaces.data.ITransmitTaskInfo;
import nd.sdp.android.im.transmit_sdk.task.interfaces.task.IAsyncTask;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public final class IMSDKMessageUtils {

    private IMSDKMessageUtils() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    private static final String HEADER_SPLITTER = ":";
    private static final String HEADER_LINE_SPLITTER = "\r\n";


    /**
     * Builds a map from header text: lines are split on CRLF, each line is split at its first
     * colon, and both sides are trimmed. Example: "a: b:c\r\nx" gives {a="b:c"}, and "x" is
     * dropped because it has no colon. A repeated name keeps the last value, and null input yields
     * an empty map.
     */
    public static Map<String, String> getHeaderMap(String headerString) {
        Map<String, String> arguments = new HashMap<String, String>();
        if (headerString != null) {
            String[] msgs = headerString.split(HEADER_LINE_SPLITTER);
            for (String msg : msgs) {
                String[] argPairStr = msg.split(HEADER_SPLITTER);
                // "k:" is dropped because split discards the trailing empty piece and leaves one
                // part; ":v" passes this check but is skipped below for its empty name.
                if (argPairStr.length >= 2) {

                    int splitIndex = msg.indexOf(HEADER_SPLITTER);
                    String argName = msg.substring(0, splitIndex).trim();
                    if (!argName.equals("")) {
                        String argValue = msg.substring(splitIndex + 1).trim();

                        arguments.put(argName, argValue);
                    }
                }
            }
        }
        return arguments;
    }

    /**
     * Runs three stages in order, and a FINISH result stops the chain. A filter FINISH returns
     * with no ack or inbox entry. A business FINISH acks and records the inbox item. Any other
     * result hands the message to the receiver factory.
     */
    public static void onMessageReceived(IMMessage message) {

        if (message == null) {
            return;
        }

        // The time field logs only the upper 32 bits, the same shift that translateMsgTime
        // applies.
        Log.d("chatLog",
                "onMessageReceived:conversationId:" + message.getConversationId()
                + ",sender:" + message.getSender()
                + ",inboxId:" + message.getInboxMsgId()
                + ",currentUri:" + IMSDKGlobalVariable.getCurrentUri()
                + ",msgId:" + message.getMsgId()
                + ",entityGroupType:" + message.getConversationType()
                + ",origin:" + message.getMessageOrigin()
                + ",time:" + (message.getTime() >> 32)
                + ",contentType:" + message.getContentType());

        ProcessorResult result = Instance.get(MessageFilter.class).filter(message);
        if (result == ProcessorResult.FINISH) {
            return;
        }

        result = message.processBusiness();
        if (result == ProcessorResult.FINISH) {
            ackAndAddToInbox(message, "finished by process business:" + message.getBody().getClass().getSimpleName());
            return;
        }

        //FINISH 分支中已做ack动作，此处不再ack
        Instance.get(MessageReceiverFactory.class).receiveMessage(message);
    }

    /**
     * Writes an InboxItem only when both the inbox id and the time are positive, storing the time
     * shifted to its upper 32 bits; the ack is posted in every case.
     */
    public static void ackAndAddToInbox(IMMessage message, String comment) {
        long inboxId = message.getInboxMsgId();
        long time = message.getTime();
        if (inboxId > 0 && time > 0) {
            InboxItem inboxItem = new InboxItem();
            inboxItem.setMsgTime(translateMsgTime(time));
            inboxItem.setInboxId(inboxId);
            inboxItem.setTag(comment);
            InboxDbOperator.saveOperation(inboxItem);
        }

        IMAckPoster.INSTANCE.ackMessage(message);
    }

    /**
     * Stops transfers for each message MessageDbOperator returns as sending in this conversation,
     * registering each in DeletedMessagePool first so a later status update drops it. Unlike
     * removeTransmittingTask, it does not check whether a task id is shared, and it runs on the
     * calling thread.
     */
    public static void removeAllTransmittingTask(IMConversationImpl imConversation) {
        if (imConversation != null) {
            //如果正在传输中需要移除上传/下载任务
            List<IMMessage> msgList = MessageDbOperator.getAllSendingMessage(imConversation.getConversationId());
            if (msgList.size() > 0) {
                for (IMMessage msg : msgList) {
                    //保存 message 到删除池中，以便发送完毕之后移除队列
                    Instance.get(DeletedMessagePool.class).register(msg.getLocalMsgID(), msg);
                    stopTransmitTask(msg, "taskId_download");
                    stopTransmitTask(msg, "taskId_upload");
                }
            }
        }
    }

    public static void removeTransmittingTask(final IMMessage message) {
        if (message == null) {
            return;
        }
        // The message is registered before the status check, so even a message not in status 1 is
        // treated as deleted by setStatusAndNotify.
        Instance.get(DeletedMessagePool.class).register(message.getLocalMsgID(), message);

        // Only a status 1 message with a task id under taskId_download or taskId_upload goes on to
        // have its tasks stopped.
        if (message.getStatus() != 1) {
            return;
        }
        String taskIdDownload = message.getExtValue("taskId_download");
        String taskIdUpload = message.getExtValue("taskId_upload");
        if (TextUtils.isEmpty(taskIdDownload) && TextUtils.isEmpty(taskIdUpload)) {
            return;
        }

        //回话删除的时候需要判断此 taskId 是否在其他地方再次被使用,这个操作需要放到后台线程执行
        Observable<Void> observable = Observable.create(new Observable.OnSubscribe<Void>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super Void> subscriber) {
                // The database query and task lookups run on the io scheduler, and nothing runs
                // until safeSubscribe subscribes below.
                List<IMMessage> sendingMsgList = MessageDbOperator.getAllSendingMessage(message.getConversationId());
                stopTaskIfNotShared(sendingMsgList, message, "taskId_upload");
                stopTaskIfNotShared(sendingMsgList, message, "taskId_download");
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());

        RxJavaUtils.safeSubscribe(observable);
    }

    private static void stopTaskIfNotShared(List<IMMessage> sendingMsgList, IMMessage message, String key) {

        String taskId = message.getExtValue(key);
        if (!TextUtils.isEmpty(taskId)) {
            // A one-entry list holds only the message itself, so the scan is skipped. Otherwise
            // any other message, meaning one with a different local id, whose same key holds the
            // same task id keeps the task running. Example: A and B both have taskId_upload "t1",
            // so deleting A finds B and returns without stopping t1.
            if (sendingMsgList.size() > 1) {
                for (IMMessage msg : sendingMsgList) {
                    if (!msg.getLocalMsgID().equals(message.getLocalMsgID())) {
                        String anotherTaskId = msg.getExtValue(key);
                        if (taskId.equals(anotherTaskId)) {
                            //如果此 taskId 在其他地方再次被使用,就不能设置取消
                            return;
                        }
                    }
                }
            }
            // A task missing from TransmitManager's cache yields null, and nothing is stopped.
            IAsyncTask<ITransmitTaskInfo> task = TransmitManager.queryBuilder().byTaskId(taskId).queryCachedTask();
            if (task != null) {
                task.stop();
            }
        }
    }

    private static void stopTransmitTask(IMMessage msg, String taskIdKey) {
        String taskId = msg.getExtValue(taskIdKey);

        // Only a status 1 message with a non-empty task id under the given key has its cached task
        // stopped.
        if (!TextUtils.isEmpty(taskId) && msg.getStatus() == 1) {
            Log.d("FILE_TRANSMIT", "stopTransmitTask:" + taskId);
            IAsyncTask<ITransmitTaskInfo> task = TransmitManager.queryBuilder().byTaskId(taskId).queryCachedTask();
            if (task != null) {
                task.stop();
            }
        }
    }

    /**
     * Updates a message's sending status, keeps SendingMessagePool in step, saves the message and
     * notifies through MessageDispatcher. A message already in DeletedMessagePool is only removed
     * from the sending pool and returns early, so it is neither saved nor dispatched.
     */
    public static void setStatusAndNotify(int status, @NonNull IMMessage message, IMConversationImpl conv) {
        if (message == null) {
            return;
        }
        SendingMessagePool sendingMessagePool = Instance.get(SendingMessagePool.class);

        if (Instance.get(DeletedMessagePool.class).contains(message.getLocalMsgID())) {
            sendingMessagePool.remove(message.getLocalMsgID());
            return;
        }

        // Status 1 puts the message into the sending pool under its local id, replacing any
        // earlier entry. Statuses 2, 3 and 4 take it out. Any other status leaves the pool
        // unchanged but is still saved and dispatched.
        if (status == 1) {
            sendingMessagePool.replace(message.getLocalMsgID(), message);
        } else if (status == 3
                   || status == 2
                   || status == 4) {
            sendingMessagePool.remove(message.getLocalMsgID());
        }

        message.setStatus(status);
        MessageDbOperator.saveOrUpdate(message);
        MessageDispatcher.instance.onMessageSend(message, conv);
    }

    /**
     * Keeps the upper 32 bits of the packed time; for example, 0x0000000500000007 gives 5.
     */
    public static long translateMsgTime(long time) {
        return time >> 32;
    }

    /**
     * Decodes a history record through MessageDecoder, turning its conversation message id and
     * message id strings into an int and a long with StringUtils; null input returns null.
     */
    public static IMMessage translateHistoryMsg(HistoryMsg historyMsg, String convId, int type) {
        if (historyMsg == null) {
            return null;
        }

        String msgBodyStr = historyMsg.getContent();
        int convMsgId = StringUtils.stringToInt(historyMsg.getConvMsgId());
        long msgId = StringUtils.stringToLong(historyMsg.getMsgId());
        return MessageDecoder.parseChatContent(msgBodyStr, historyMsg.getSender(), convMsgId, msgId, 0,
                                               convId, false, type);
    }

    /**
     * True for any non-null uri shorter than 13 characters, with no digit check. A 12-character
     * uri is personal and a 13-character one is not.
     */
    public static boolean isPersonalUser(String uri) {
        return uri != null && uri.length() < 13;
    }

    /**
     * Inclusive range check on the numeric value. 0x100000000L * 0x10000 is 2^48 =
     * 281474976710656, and the upper bound is 15 times that, 4222124650659840.
     */
    public static boolean isAgentUser(String uri) {
        long uriLong = StringUtils.stringToLong(uri);
        return uriLong >= 0x100000000L * 0x10000 && uriLong <= 0x100000000L * 0x10000 * 15;
    }
}
