/*
 * Maps login-error and kick-reason enums to the string resource ids shown to the user; both
 * lookups are static and stateless and switch on a non-null argument.
 */
package com.torsavio.chatroom.core.im.constanct;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.torsavio.chatroom.R;
import com.nd.android.im.chatroom_sdk.sdk.enumConst.KickedReason;

public class EnumDescriptionParser {
    @StringRes
    public static int getErrorContentResBy(@NonNull LoginChatRoomError errorType){
        @StringRes int result;
        switch (errorType){
            case BUSSINESS_ERROR:
            case ROOM_ALREADY_END:
                result = R.string.smart_chat_room_login_failed_room_not_found;
                break;
            case TOKEN_TIMEOUT:
                result = R.string.smart_chat_room_login_failed_time_out;
                break;
            case NOT_CONV_MEMBER:
                result = R.string.smart_chat_room_login_failed_not_conv_member;
                break;
            case IN_BLACK_LIST:
                result = R.string.smart_chat_room_login_failed_in_black_list;
                break;
            case EXCEED_MEMBER_LIMIT:
                result = R.string.smart_chat_room_login_failed_exceed_member_limit;
                break;
            default:
                result = R.string.smart_chat_room_login_failed_general;
        }
        return result;
    }

    @StringRes
    public static int getKickedReasonResBy(@NonNull KickedReason reason){
        int resId;
        switch (reason){
            case KICKED_BY_MASTER:
                resId = R.string.smart_chat_room_kicked_you;
                break;
            case REMOVED_SELF:
                resId = R.string.smart_chat_room_kicked_self;
                break;
            case DESTROY:
                resId = R.string.smart_chat_room_kicked_destory;
                break;
            default:
                resId = -1;
        }
        return resId;
    }
}
