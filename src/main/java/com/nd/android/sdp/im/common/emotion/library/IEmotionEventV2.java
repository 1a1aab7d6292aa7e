package com.nd.android.sdp.im.common.emotion.library;

/**
 * 表情面板直接发送表情时的回调。
 */
public interface IEmotionEventV2 {

    /**
     * @param emotionText   要发送的表情文本
     * @param clearText     发送后是否清空输入框（非 0 为是）
     * @param sendText      是否连同输入框的文字一起发送（非 0 为是）
     * @param sendClickTime 点击发送的时间（毫秒）
     */
    void onEmotionSend(String emotionText, int clearText, int sendText, long sendClickTime);
}
