/*
 * Keeps a single client connection to the IM service over HTTP and turns its replies and events
 * into calls on the core layer's notifier. startIM stores the server and account data and queues a
 * login on a single-thread scheduler. A successful login sets the session id, which PacketSender
 * reads before each request and which keeps a long-poll event thread alive. Clearing or replacing
 * that id ends the old event loop, and a generation counter bumped by startIM, stopIM and kick
 * events turns logins already scheduled into no-ops. The public message and query methods only
 * build a JSON body and hand a packet to PacketSender, so calls made before login wait in the
 * acking pool, and every callback goes through notifyCore, which drops it while no notifier is
 * set.
 */
package com.nd.sdp.im.transportlayer.core;

import android.os.RemoteException;

import com.nd.sdp.im.transportlayer.Utils.TransportLogUtils;
import com.nd.sdp.im.transportlayer.acktimeout.AckTimeoutChecker;
import com.nd.sdp.im.transportlayer.aidl.instream.BaseSdpMessage;
import com.nd.sdp.im.transportlayer.aidl.instream.PartnerInfo;
import com.nd.sdp.im.transportlayer.aidl.instream.login.AuthInfo;
import com.nd.sdp.im.transportlayer.aidl.instream.login.ClientInfo;
import com.nd.sdp.im.transportlayer.aidl.instream.login.IMServerInfo;
import com.nd.sdp.im.transportlayer.aidl.outstream.ConvReadCursor;
import com.nd.sdp.im.transportlayer.aidl.outstream.ICoreLayerNotificationOperator;
import com.nd.sdp.im.transportlayer.aidl.outstream.IMOnlineInfo;
import com.nd.sdp.im.transportlayer.aidl.outstream.LoginDetailItem;
import com.nd.sdp.im.transportlayer.aidl.outstream.ReceiptSummary;
import com.nd.sdp.im.transportlayer.aidl.outstream.SDPArriveMessage;
import com.nd.sdp.im.transportlayer.aidl.outstream.SDPConvMessage;
import com.nd.sdp.im.transportlayer.aidl.outstream.TStackTraceElement;
import com.nd.sdp.im.transportlayer.enumConst.IMConnectionLayerStatus;
import com.nd.sdp.im.transportlayer.packet.ack.AckingPool;
import com.nd.sdp.im.transportlayer.packet.send.SendPacket;
import com.nd.smartcan.appfactory.utils.ServerHostUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 传输层：与 IM 服务的连接。
 * 登录后以长轮询收取服务推送的事件（消息、已读、踢下线），请求包经 PacketSender 发出、以应答为确认。
 * 结果与事件交给核心层的 ICoreLayerNotificationOperator。连接断开后自动重新登录，直到 stopIM。
 */
public final class TransportManager {
    private static final String TAG = "TransportManager";
    /**
     * This is the only instance: the constructor is private, and all state below is shared through
     * getInstance.
     */
    private static final TransportManager INSTANCE = new TransportManager();
    /** 长轮询时服务最多等待事件的秒数 */
    private static final int EVENT_WAIT_SECONDS = 20;
    /**
     * This is the wait before another login attempt after the service was unreachable or a session
     * was lost.
     */
    private static final long RECONNECT_DELAY_MILLIS = 3000;

    /**
     * Holds packets that were sent but not yet answered. PacketSender only sends packets still in
     * here, and each successful login resends everything left in it.
     */
    private final AckingPool mAckingPool = new AckingPool();
    private final PacketSender mPacketSender = new PacketSender(this);
    private final AckTimeoutChecker mAckTimeoutChecker = new AckTimeoutChecker();
    /**
     * One thread runs the login and logout tasks in the order they fall due, so a logout queued by
     * closeSession never overlaps the next login request.
     */
    private final ScheduledExecutorService mLoginExecutor = Executors.newSingleThreadScheduledExecutor();

    /**
     * notifyCore reads this once into a local, so replacing it during a callback does not switch
     * the target of that callback.
     */
    private volatile ICoreLayerNotificationOperator mNotifier;
    private volatile IMConnectionLayerStatus mStatus = IMConnectionLayerStatus.DISCONNECT;
    /**
     * True from startIM until stopIM, a kick event or a token error. While it is false, scheduled
     * logins and onSessionLost retries do nothing.
     */
    private volatile boolean mStarted;
    /**
     * Null whenever no login is current. PacketSender waits while it is null, and an event loop
     * exits as soon as it no longer equals that loop's session.
     */
    private volatile String mSessionId;
    /**
     * Built by startIM and read at call time by the one-argument request.
     */
    private volatile String mBaseUrl;
    /**
     * Written by the synchronized startIM and read by login inside a synchronized block, so one
     * login builds its body from a single start's account data.
     */
    private ClientInfo mClientInfo;
    private AuthInfo mAuthInfo;
    /** 每次 startIM/stopIM 加一，过时的登录任务不再执行 */
    private int mGeneration;
    /** 本次启动后登录成功过，再次登录即为重连 */
    private boolean mLoggedIn;

    private TransportManager() {
    }

    public static TransportManager getInstance() {
        return INSTANCE;
    }

    public AckingPool getAckingPool() {
        return mAckingPool;
    }

    public PacketSender getPacketSender() {
        return mPacketSender;
    }

    AckTimeoutChecker getAckTimeoutChecker() {
        return mAckTimeoutChecker;
    }

    String getSessionId() {
        return mSessionId;
    }

    /**
     * 设置接收结果与事件的核心层回调，null 为无人接收
     */
    public void setNotificationOperator(ICoreLayerNotificationOperator notifier) {
        mNotifier = notifier;
    }

    public IMConnectionLayerStatus getStatus() {
        return mStatus;
    }

    /**
     * 以给出的账号登录 IM 服务；已登录的会话先退出
     */
    public synchronized void startIM(IMServerInfo serverInfo, ClientInfo clientInfo, AuthInfo authInfo) {
        // Runs first so the previous session is logged out. closeSession captures the old base URL
        // before the next line replaces it.
        closeSession();
        // A positive port is appended, so port 8443 adds ":8443" after the host, while port 0 or
        // below leaves the https default port.
        mBaseUrl = "https://" + serverInfo.getHost() + (serverInfo.getPort() > 0 ? ":" + serverInfo.getPort() : "");
        mClientInfo = clientInfo;
        mAuthInfo = authInfo;
        mStarted = true;
        // Reset so the next successful login counts as a first connection rather than a reconnect.
        mLoggedIn = false;
        // Bumping the generation before scheduling makes any login still pending from an earlier
        // start or retry return without doing anything.
        scheduleLogin(++mGeneration, 0);
    }

    /**
     * 退出登录并停止重连，未确认的请求都以失败通知
     */
    public synchronized void stopIM() {
        mStarted = false;
        // Invalidates every scheduled login, including a pending retry queued by onSessionLost.
        mGeneration++;
        closeSession();
        mAckTimeoutChecker.stop();
        mAckingPool.failAll();
        setStatus(IMConnectionLayerStatus.DISCONNECT);
    }

    private void closeSession() {
        // Both values are copied before mSessionId is cleared and before startIM overwrites
        // mBaseUrl, so the logout names the old session and goes to the old server.
        final String session = mSessionId;
        final String baseUrl = mBaseUrl;
        mSessionId = null;
        if (session != null) {
            // The logout runs on the login thread rather than the caller's thread, and any failure
            // is only logged, so nothing waits for it.
            mLoginExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject body = new JSONObject();
                        body.put("session", session);
                        request(baseUrl, "POST", "/v1/logout", body);
                    } catch (Exception e) {
                        TransportLogUtils.UploadLogW(TAG, "logout failed: " + e);
                    }
                }
            });
        }
    }

    /**
     * Every login carries the generation it was scheduled under, and login compares it with
     * mGeneration before and after the network call.
     */
    private void scheduleLogin(final int generation, long delayMillis) {
        mLoginExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                login(generation);
            }
        }, delayMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * Works in three phases. It builds the body under the lock, then posts it without the lock so
     * startIM, stopIM and onSessionLost are not blocked by the network call, and finally re-checks
     * state under the lock before acting on the reply.
     */
    private void login(int generation) {
        JSONObject body = new JSONObject();
        synchronized (this) {
            if (!mStarted || generation != mGeneration) {
                return;
            }
            try {
                body.put("uid", mAuthInfo.getUid());
                body.put("access_token", mAuthInfo.getAccessToken());
                body.put("mac_key", mAuthInfo.getMacKey());
                body.put("login_time", mAuthInfo.getLoginTime());
                body.put("token_time", mAuthInfo.getTokenServerTime());
                body.put("platform", "android");
                body.put("version", mClientInfo.getVersion());
                body.put("model", mClientInfo.getModel());
                body.put("network", mClientInfo.getNetwork());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        setStatus(IMConnectionLayerStatus.CONNECTING);
        Reply reply;
        try {
            reply = request("POST", "/v1/login", body);
        } catch (Exception e) {
            TransportLogUtils.UploadLogW(TAG, "login failed: " + e);
            // A network or parse failure is treated below like an unreachable service.
            reply = null;
        }
        String session = null;
        boolean reconnect;
        synchronized (this) {
            // startIM or stopIM may have run during the request, in which case this reply belongs
            // to a dead generation and is dropped.
            if (!mStarted || generation != mGeneration) {
                return;
            }
            // Retries only when no reply arrived, or when the service answered 5xx without the
            // token-unavailable code. For example, a 503 with code IM/TOKEN_UNAVAILABLE skips the
            // retry and falls through to the token-error path, as does any 4xx.
            if (reply == null || reply.status >= 500 && !"IM/TOKEN_UNAVAILABLE".equals(reply.json.optString("code"))) {
                // 连不上服务：稍后重试
                setStatus(IMConnectionLayerStatus.DISCONNECT);
                scheduleLogin(generation, RECONNECT_DELAY_MILLIS);
                return;
            }
            // Read before mLoggedIn is set below, so it tells whether an earlier login of this
            // same start already succeeded.
            reconnect = mLoggedIn;
            // Only a 200 opens a session. Any other status that reaches here stops the manager
            // without bumping the generation, and onTokenError then picks the callback from the
            // reply code.
            if (reply.status == 200) {
                // optString returns an empty string rather than null when the field is absent, so
                // every 200 is treated as a login.
                session = reply.json.optString("session");
                mSessionId = session;
                mLoggedIn = true;
            } else {
                // 令牌有问题：停止，由核心层处理后重新 startIM
                mStarted = false;
            }
        }
        // session stays null only on the non-200 branch above.
        if (session == null) {
            setStatus(IMConnectionLayerStatus.DISCONNECT);
            onTokenError(reply.json.optString("code"));
            return;
        }
        final long loginTime = reply.json.optLong("login_time");
        final long serverTime = reply.json.optLong("server_time");
        synchronized (this) {
            // startIM, stopIM or onSessionLost may have cleared or replaced the id between the two
            // locked blocks. In that case neither the status change nor onLoginSuccess is
            // reported, and no event loop starts.
            if (!session.equals(mSessionId)) {
                return;
            }
            // The first success after a start reports CONNECTED, and later successes of the same
            // start report RECONNECTED.
            setStatus(reconnect ? IMConnectionLayerStatus.RECONNECTED : IMConnectionLayerStatus.CONNECTED);
            notifyCore(new Notification() {
                @Override
                void send(ICoreLayerNotificationOperator notifier) throws RemoteException {
                    notifier.onLoginSuccess(loginTime, serverTime);
                }
            });
        }
        // Started only after onLoginSuccess is sent, so events of this session never reach the
        // core layer ahead of it.
        startEventLoop(session);
        // 登录前提交的请求现在发出
        for (SendPacket packet : mAckingPool.getAll()) {
            // resend only queues the packet. The worker still skips it if it was answered in the
            // meantime or the session is gone again.
            mPacketSender.resend(packet);
        }
    }

    /**
     * Maps the reply code to exactly one callback. Any code not listed, including a missing one,
     * becomes onTokenInvalid.
     */
    private void onTokenError(final String code) {
        notifyCore(new Notification() {
            @Override
            void send(ICoreLayerNotificationOperator notifier) throws RemoteException {
                if ("IM/TOKEN_EXPIRED".equals(code)) {
                    notifier.onTokenExpired();
                } else if ("IM/TOKEN_INVALID_TIMESTAMP".equals(code)) {
                    notifier.onTokenInvalidTimeStamp();
                } else if ("IM/TOKEN_UNAVAILABLE".equals(code)) {
                    notifier.onTokenUnavailable();
                } else {
                    notifier.onTokenInvalid();
                }
            }
        });
    }

    /**
     * 会话失效或连接断开：未停止时稍后重新登录
     */
    synchronized void onSessionLost(String session) {
        // A stale caller, such as the event loop or a request of a session already replaced by a
        // newer login, must not tear down the current session.
        if (session == null || !session.equals(mSessionId)) {
            return;
        }
        mSessionId = null;
        setStatus(IMConnectionLayerStatus.DISCONNECT);
        if (mStarted) {
            // Reuses the current generation, so a later startIM or stopIM cancels this retry.
            scheduleLogin(mGeneration, RECONNECT_DELAY_MILLIS);
        }
    }

    private void setStatus(final IMConnectionLayerStatus status) {
        // Only real changes are reported. Each failed retry cycle reports CONNECTING and then
        // DISCONNECT, while setting DISCONNECT again reports nothing.
        if (mStatus == status) {
            return;
        }
        mStatus = status;
        notifyCore(new Notification() {
            @Override
            void send(ICoreLayerNotificationOperator notifier) throws RemoteException {
                notifier.onConnectionStatusChanged(status.getValue());
            }
        });
    }

    /**
     * Starts one thread per session, which keeps polling until mSessionId no longer equals the
     * session it was started for.
     */
    private void startEventLoop(final String session) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Holds the highest event seq seen so far, starting from 0 for each new session,
                // and is passed back as the after parameter of the next poll.
                long after = 0;
                while (session.equals(mSessionId)) {
                    Reply reply;
                    try {
                        // The session goes in the query string. The wait parameter is
                        // EVENT_WAIT_SECONDS, and request sets its read timeout 10 seconds longer
                        // than that.
                        reply = request("GET", "/v1/events?session=" + session + "&after=" + after
                                + "&wait=" + EVENT_WAIT_SECONDS, null);
                    } catch (Exception e) {
                        TransportLogUtils.UploadLogW(TAG, "event loop: " + e);
                        reply = null;
                    }
                    // Any failed or non-200 poll ends this loop and hands over to onSessionLost,
                    // which ignores the call if a newer session has already taken over.
                    if (reply == null || reply.status != 200) {
                        onSessionLost(session);
                        return;
                    }
                    JSONArray events = reply.json.optJSONArray("items");
                    // The session is checked before each event, so after a kick event the rest of
                    // the batch is not dispatched.
                    for (int i = 0; events != null && i < events.length() && session.equals(mSessionId); i++) {
                        JSONObject event = events.optJSONObject(i);
                        // max keeps the cursor from moving back: seqs 5, 7 and 6 in one batch
                        // leave after at 7.
                        after = Math.max(after, event.optLong("seq"));
                        dispatchEvent(session, event);
                    }
                }
            }
        }, "IMEventLoop");
        // A daemon thread, so the loop alone does not keep the process alive.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Runs on the event-loop thread. Message, offline and read events are converted and forwarded,
     * a kick ends the session, and any other type is only logged.
     */
    private void dispatchEvent(String session, final JSONObject event) {
        String type = event.optString("type");
        if ("message".equals(type)) {
            final SDPArriveMessage message = toArriveMessage(event.optJSONObject("message"));
            notifyCore(new Notification() {
                @Override
                void send(ICoreLayerNotificationOperator notifier) throws RemoteException {
                    notifier.onOneMessageArrived(message);
                }
            });
        } else if ("offline".equals(type)) {
            // toArriveMessages accepts a missing items array and returns an empty list.
            final List<SDPArriveMessage> messages = toArriveMessages(event.optJSONArray("items"));
            notifyCore(new Notification() {
                @Override
                void send(ICoreLayerNotificationOperator notifier) throws RemoteException {
                    // The batch is reported together with the event's own seq and its more value,
                    // both passed through unchanged.
                    notifier.onBatchMessageArrived(messages, event.optLong("seq"), event.optInt("more"));
                }
            });
        } else if ("read".equals(type)) {
            final ConvReadCursor cursor = toReadCursor(event);
            notifyCore(new Notification() {
                @Override
                void send(ICoreLayerNotificationOperator notifier) throws RemoteException {
                    // When self is true, the cursor is reported as a one-element onMessageRead
                    // list; otherwise it goes to onPartnerReadCursorDispatch.
                    if (event.optBoolean("self")) {
                        notifier.onMessageRead(Collections.singletonList(cursor));
                    } else {
                        notifier.onPartnerReadCursorDispatch(cursor);
                    }
                }
            });
        } else if ("kick".equals(type)) {
            // A kick for a session that is no longer current is ignored. Otherwise it clears the
            // session and the started flag and bumps the generation, so the loop stops and
            // onSessionLost schedules no relogin.
            synchronized (this) {
                if (!session.equals(mSessionId)) {
                    return;
                }
                mStarted = false;
                mGeneration++;
                mSessionId = null;
            }
            // The status change and onKickOffByServer are reported only after leaving the lock.
            setStatus(IMConnectionLayerStatus.DISCONNECT);
            notifyCore(new Notification() {
                @Override
                void send(ICoreLayerNotificationOperator notifier) throws RemoteException {
                    notifier.onKickOffByServer();
                }
            });
        } else {
            TransportLogUtils.I("unknown event " + type);
        }
    }

    /**
     * 发送、确认、撤回、焚毁、已读等消息操作
     */
    public void sendMessageOperation(final BaseSdpMessage message) {
        // The message's numeric operation code selects the constant. An unknown code is logged,
        // and the message is dropped without any callback.
        final IMTransportOperationType type = IMTransportOperationType.getType(message.getOperationType());
        if (type == null) {
            TransportLogUtils.UploadLogE(TAG, "unknown operation " + message.getOperationType());
            return;
        }
        // Every operation type sends the same set of body fields.
        JSONObject body = new JSONObject();
        try {
            body.put("conv_id", message.getConversationId());
            body.put("local_msg_id", message.getLocalMsgID());
            body.put("msg_id", message.getMsgId());
            body.put("inbox_msg_id", message.getInboxMsgId());
            body.put("time", message.getTime());
            body.put("qos", message.getQosFlag());
            body.put("type", message.getConversationType());
            body.put("content", message.getContent());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // The request path comes from the operation, so a recall is posted to /v1/recall.
        mPacketSender.send(new SendPacket("/v1/" + type.getPath(), body) {
            @Override
            public void onAck(final int status, final JSONObject reply) {
                notifyCore(new Notification() {
                    @Override
                    void send(ICoreLayerNotificationOperator notifier) throws RemoteException {
                        // For a normal message, 200 reports the server's msg_id and time, 403
                        // reports forbidden, and any other status reports failure.
                        if (type == IMTransportOperationType.SendNormalMessage) {
                            if (status == 200) {
                                notifier.onConversationMessageSendSuccess(message, reply.optLong("msg_id"), reply.optLong("time"));
                            } else if (status == 403) {
                                notifier.onConversationMessageSendForbidden(message);
                            } else {
                                notifier.onConversationMessageSendFailed(message);
                            }
                        } else if (type == IMTransportOperationType.SendRecallMessage) {
                            if (status == 200) {
                                notifier.onRecallMessageResponse(message, reply.optString("origin_msg_id"));
                            } else {
                                notifier.onRecallMessageFailed(message);
                            }
                        } else if (type == IMTransportOperationType.SendBurnMessage) {
                            // A burn reports status 0 for a 200 and the raw status otherwise,
                            // together with the reply's message text.
                            notifier.onBurnMessageResponse(message, status == 200 ? 0 : status, reply.optString("message"));
                        } else if (status != 200) {
                            // Ack and mark-read operations have no success callback, and a refusal
                            // is only logged.
                            TransportLogUtils.UploadLogW(TAG, type + " refused: " + reply);
                        }
                    }
                });
            }

            // With no reply, normal, recall and burn operations each report their own failure
            // callback, while ack and mark-read report nothing.
            @Override
            public void onFail() {
                notifyCore(new Notification() {
                    @Override
                    void send(ICoreLayerNotificationOperator notifier) throws RemoteException {
                        if (type == IMTransportOperationType.SendNormalMessage) {
                            notifier.onConversationMessageSendFailed(message);
                        } else if (type == IMTransportOperationType.SendRecallMessage) {
                            notifier.onRecallMessageFailed(message);
                        } else if (type == IMTransportOperationType.SendBurnMessage) {
                            notifier.onBurnMessageFailed(message);
                        }
                    }
                });
            }
        });
    }

    /**
     * convId and msgId are captured for the failure callback, which also receives the reply
     * status, or 0 when there was no reply.
     */
    public void getConvHistoryMessage(final String convId, final long msgId, int count, int direction) {
        JSONObject body = new JSONObject();
        try {
            body.put("conv_id", convId).put("msg_id", msgId).put("count", count).put("direction", direction);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mPacketSender.send(new QueryPacket("/v1/history", body) {
            @Override
            void onResult(ICoreLayerNotificationOperator notifier, JSONObject reply) throws RemoteException {
                JSONArray items = reply.optJSONArray("items");
                List<SDPConvMessage> messages = new ArrayList<SDPConvMessage>();
                for (int i = 0; items != null && i < items.length(); i++) {
                    // Each item is parsed by toConvMessage into a new SDPConvMessage, and a
                    // missing items array yields an empty list.
                    messages.add(toConvMessage(items.optJSONObject(i), new SDPConvMessage()));
                }
                notifier.onGetConvMessageResponse(convId, messages);
            }

            @Override
            void onFailed(ICoreLayerNotificationOperator notifier, int status) throws RemoteException {
                notifier.onGetConvMessageFailed(convId, msgId, status);
            }
        });
    }

    public void getInboxMessage(final long fromTime, int limit) {
        JSONObject body = new JSONObject();
        try {
            body.put("from_time", fromTime).put("limit", limit);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mPacketSender.send(new QueryPacket("/v1/inbox", body) {
            @Override
            void onResult(ICoreLayerNotificationOperator notifier, JSONObject reply) throws RemoteException {
                notifier.onGetInboxMsgResponse(toArriveMessages(reply.optJSONArray("items")));
            }

            @Override
            void onFailed(ICoreLayerNotificationOperator notifier, int status) throws RemoteException {
                notifier.onGetInboxMsgFailed(fromTime, status);
            }
        });
    }

    public void getConvReadCursorBatch(List<String> convIds) {
        JSONObject body = new JSONObject();
        try {
            body.put("conv_ids", new JSONArray(convIds));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // The result is reported through onMessageRead, the same callback that self read events
        // use. A failure is only logged.
        mPacketSender.send(new QueryPacket("/v1/read_cursors", body) {
            @Override
            void onResult(ICoreLayerNotificationOperator notifier, JSONObject reply) throws RemoteException {
                notifier.onMessageRead(toReadCursors(reply.optJSONArray("items")));
            }

            @Override
            void onFailed(ICoreLayerNotificationOperator notifier, int status) {
                TransportLogUtils.UploadLogW(TAG, "read cursors failed: " + status);
            }
        });
    }

    public void getPartnerReadCursorBatch(List<PartnerInfo> partnerInfos) {
        JSONObject body = new JSONObject();
        try {
            JSONArray partners = new JSONArray();
            for (PartnerInfo partner : partnerInfos) {
                partners.put(new JSONObject().put("conv_id", partner.getConversationId()).put("uri", partner.getUri()));
            }
            body.put("partners", partners);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mPacketSender.send(new QueryPacket("/v1/partner_read_cursors", body) {
            @Override
            void onResult(ICoreLayerNotificationOperator notifier, JSONObject reply) throws RemoteException {
                notifier.onGetPartnerReadCursorBatchResponse(toReadCursors(reply.optJSONArray("items")));
            }

            @Override
            void onFailed(ICoreLayerNotificationOperator notifier, int status) throws RemoteException {
                notifier.onGetPartnerReadCursorBatchFailed();
            }
        });
    }

    public void queryUserOnlineInfo(List<String> uids) {
        JSONObject body = new JSONObject();
        try {
            body.put("uids", new JSONArray(uids));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mPacketSender.send(new QueryPacket("/v1/online_info", body) {
            @Override
            void onResult(ICoreLayerNotificationOperator notifier, JSONObject reply) throws RemoteException {
                // Unlike the other queries, each user is reported in its own
                // onQueryUserOnlineInfoResponse call, and a failure is only logged.
                JSONArray items = reply.optJSONArray("items");
                for (int i = 0; items != null && i < items.length(); i++) {
                    JSONObject item = items.optJSONObject(i);
                    IMOnlineInfo info = new IMOnlineInfo();
                    info.uid = item.optString("uid");
                    info.isIOsPushing = item.optBoolean("ios_pushing");
                    JSONArray platforms = item.optJSONArray("platforms");
                    for (int j = 0; platforms != null && j < platforms.length(); j++) {
                        info.platforms.add(platforms.optString(j));
                    }
                    notifier.onQueryUserOnlineInfoResponse(info);
                }
            }

            @Override
            void onFailed(ICoreLayerNotificationOperator notifier, int status) {
                TransportLogUtils.UploadLogW(TAG, "online info failed: " + status);
            }
        });
    }

    public void querySelfLoginDetail() {
        mPacketSender.send(new QueryPacket("/v1/login_detail", new JSONObject()) {
            @Override
            void onResult(ICoreLayerNotificationOperator notifier, JSONObject reply) throws RemoteException {
                JSONArray items = reply.optJSONArray("items");
                List<LoginDetailItem> details = new ArrayList<LoginDetailItem>();
                for (int i = 0; items != null && i < items.length(); i++) {
                    JSONObject item = items.optJSONObject(i);
                    LoginDetailItem detail = new LoginDetailItem();
                    detail.platform = item.optString("platform");
                    detail.pointId = item.optLong("point_id");
                    detail.lastActiveTime = item.optLong("last_active_time");
                    detail.loginTime = item.optLong("login_time");
                    // The reply's model, network and ip fields fill deviceName, networkType and
                    // loginAddress.
                    detail.deviceName = item.optString("model");
                    detail.networkType = item.optString("network");
                    detail.version = item.optString("version");
                    detail.encrypt = item.optString("encrypt");
                    detail.isAgent = item.optString("is_agent");
                    detail.loginAddress = item.optString("ip");
                    details.add(detail);
                }
                notifier.onQuerySelfLoginDetail(details);
            }

            @Override
            void onFailed(ICoreLayerNotificationOperator notifier, int status) throws RemoteException {
                // A failure is reported through the same callback, with an empty list.
                notifier.onQuerySelfLoginDetail(new ArrayList<LoginDetailItem>());
            }
        });
    }

    public void getConvMsgReceiptSummary(final String convId, long[] msgIds) {
        JSONObject body = new JSONObject();
        try {
            JSONArray ids = new JSONArray();
            for (long msgId : msgIds) {
                ids.put(msgId);
            }
            body.put("conv_id", convId).put("msg_ids", ids);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mPacketSender.send(new QueryPacket("/v1/receipt_summary", body) {
            @Override
            void onResult(ICoreLayerNotificationOperator notifier, JSONObject reply) throws RemoteException {
                notifier.onGetConvMsgReceiptSummaryResponse(convId, toReceiptSummaries(reply.optJSONArray("items")));
            }

            @Override
            void onFailed(ICoreLayerNotificationOperator notifier, int status) throws RemoteException {
                notifier.onGetConvMsgReceiptSummaryFailed();
            }
        });
    }

    private static List<ReceiptSummary> toReceiptSummaries(JSONArray items) {
        List<ReceiptSummary> summaries = new ArrayList<ReceiptSummary>();
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            // Each item becomes one summary built from its msg_id and its read and unread counts,
            // and any missing field reads as 0.
            summaries.add(new ReceiptSummary(item.optLong("msg_id"), item.optInt("read"), item.optInt("unread")));
        }
        return summaries;
    }

    /**
     * 以 onConnectionStatusChanged 回调当前状态
     */
    public void getInitConnectionStatus() {
        // Unlike setStatus, this always notifies, even when the status has not changed.
        final IMConnectionLayerStatus status = mStatus;
        notifyCore(new Notification() {
            @Override
            void send(ICoreLayerNotificationOperator notifier) throws RemoteException {
                notifier.onConnectionStatusChanged(status.getValue());
            }
        });
    }

    /**
     * Tolerates null: a missing array gives an empty list. toReadCursors below follows the same
     * pattern.
     */
    private static List<SDPArriveMessage> toArriveMessages(JSONArray items) {
        List<SDPArriveMessage> messages = new ArrayList<SDPArriveMessage>();
        for (int i = 0; items != null && i < items.length(); i++) {
            messages.add(toArriveMessage(items.optJSONObject(i)));
        }
        return messages;
    }

    private static SDPArriveMessage toArriveMessage(JSONObject json) {
        // Fills the shared conversation fields first, then adds the inbox id.
        SDPArriveMessage message = toConvMessage(json, new SDPArriveMessage());
        message.inboxMsgId = json.optLong("inbox_msg_id");
        return message;
    }

    /**
     * Generic so SDPConvMessage and SDPArriveMessage share one field mapping. Absent fields take
     * the org.json defaults, an empty string or 0.
     */
    private static <T extends SDPConvMessage> T toConvMessage(JSONObject json, T message) {
        message.convId = json.optString("conv_id");
        message.sender = json.optString("sender");
        message.content = json.optString("content");
        message.msgId = json.optLong("msg_id");
        message.convMsgId = json.optLong("conv_msg_id");
        message.time = json.optLong("time");
        message.qosFlag = json.optInt("qos");
        message.convType = json.optInt("type");
        message.recallFlag = json.optInt("recall_flag");
        return message;
    }

    private static List<ConvReadCursor> toReadCursors(JSONArray items) {
        List<ConvReadCursor> cursors = new ArrayList<ConvReadCursor>();
        for (int i = 0; items != null && i < items.length(); i++) {
            cursors.add(toReadCursor(items.optJSONObject(i)));
        }
        return cursors;
    }

    private static ConvReadCursor toReadCursor(JSONObject json) {
        return new ConvReadCursor(json.optString("conv_id"), json.optString("uri"), json.optLong("msg_id"),
                json.optLong("read_time"));
    }

    /**
     * 一次对核心层的回调：没有回调对象时丢弃，回调中的异常交给 onExceptionHappened
     */
    private abstract static class Notification {
        abstract void send(ICoreLayerNotificationOperator notifier) throws RemoteException;
    }

    /**
     * Runs the callback on the calling thread, which may be the login thread, the PacketSender
     * worker or the event loop.
     */
    private void notifyCore(Notification notification) {
        ICoreLayerNotificationOperator notifier = mNotifier;
        if (notifier == null) {
            return;
        }
        try {
            notification.send(notifier);
        } catch (RemoteException e) {
            TransportLogUtils.UploadLogE(TAG, "notify failed: " + e);
        } catch (RuntimeException e) {
            TransportLogUtils.UploadLogE(TAG, "notify failed: " + e);
            // A runtime failure inside the callback is converted into TStackTraceElement entries
            // and reported back through onExceptionHappened. If that report fails too, it is only
            // logged.
            StackTraceElement[] stack = e.getStackTrace();
            TStackTraceElement[] elements = new TStackTraceElement[stack.length];
            for (int i = 0; i < stack.length; i++) {
                elements[i] = new TStackTraceElement(stack[i]);
            }
            try {
                notifier.onExceptionHappened(String.valueOf(e), elements);
            } catch (Exception ignored) {
                TransportLogUtils.UploadLogE(TAG, "exception report failed: " + ignored);
            }
        }
    }

    /**
     * 查询请求：200 的应答交给 onResult，其他应答与失败交给 onFailed
     */
    private abstract class QueryPacket extends SendPacket {
        QueryPacket(String path, JSONObject body) {
            super(path, body);
        }

        abstract void onResult(ICoreLayerNotificationOperator notifier, JSONObject reply) throws RemoteException;

        abstract void onFailed(ICoreLayerNotificationOperator notifier, int status) throws RemoteException;

        @Override
        public void onAck(final int status, final JSONObject reply) {
            notifyCore(new Notification() {
                @Override
                void send(ICoreLayerNotificationOperator notifier) throws RemoteException {
                    if (status == 200) {
                        onResult(notifier, reply);
                    } else {
                        onFailed(notifier, status);
                    }
                }
            });
        }

        @Override
        public void onFail() {
            notifyCore(new Notification() {
                @Override
                void send(ICoreLayerNotificationOperator notifier) throws RemoteException {
                    // When there is no reply, onFailed receives status 0.
                    onFailed(notifier, 0);
                }
            });
        }
    }

    /**
     * IM 服务的一个应答
     */
    static final class Reply {
        /**
         * status is the HTTP code. json is never null: it is an empty object whenever the body is
         * not a JSON object.
         */
        final int status;
        final JSONObject json;

        Reply(int status, JSONObject json) {
            this.status = status;
            this.json = json;
        }
    }

    /**
     * 向 IM 服务发一个请求；地址经 ServerHostUtils 指向配置的服务
     */
    Reply request(String method, String path, JSONObject body) throws IOException, JSONException {
        // Uses mBaseUrl as read at call time, whereas closeSession passes the captured old base
        // URL to the overload below.
        return request(mBaseUrl, method, path, body);
    }

    /**
     * A blocking HTTP call. It writes the body as UTF-8 JSON when one is given, reads the whole
     * response, and disconnects in every case.
     */
    private Reply request(String baseUrl, String method, String path, JSONObject body) throws IOException, JSONException {
        String url = ServerHostUtils.toServerUrl(baseUrl + path);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10 * 1000);
            // The read timeout is 30 seconds, so a 20-second long poll can finish before the read
            // times out.
            connection.setReadTimeout((EVENT_WAIT_SECONDS + 10) * 1000);
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                out.close();
            }
            int status = connection.getResponseCode();
            // Statuses of 400 and above carry their body on the error stream, which can be null,
            // in which case the text stays empty.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = "";
            if (in != null) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
                text = bytes.toString("UTF-8").trim();
            }
            // Text that does not start with "{" becomes an empty object, so callers' opt lookups
            // return their defaults. Text that starts with "{" but is not valid JSON throws
            // JSONException.
            return new Reply(status, text.startsWith("{") ? new JSONObject(text) : new JSONObject());
        } finally {
            // Runs in finally, so the connection is released even when reading or parsing throws.
            connection.disconnect();
        }
    }
}
