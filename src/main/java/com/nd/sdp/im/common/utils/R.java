package com.nd.sdp.im.common.utils;

/**
 * 伪R类， 存放一些资源id号码
 */
public final class R {

    public static final class string {
        public static final int im_chat_network_unavailable = 2131299233;
    }
    
    public static final class array {
        public static final int error_code_string = 2131361844;
        public static final int error_code_message = 2131361843;
        public static final int status_code_values = 2131361857;
    }
}
