/*
 * Single callback that receives push failures as a BaseError, which carries a code and a message.
 */
package com.nd.sdp.livepush.common.core.event;

import com.nd.sdp.livepush.common.execption.BaseError;

/**
 * 推流错误回调
 */
public interface OnLivePushErrorListener {

    void onError(BaseError error);
}
