/*
 * Holds integer code constants in three nested groups: errors, informational events and camera
 * device events.
 */
package com.nd.livepush.core.config;

public class LiveCode {

    public static class ErrorCode {

        /**
         * Every error code is negative except ERROR_UNKNOWN, which is 0, and
         * ILLEGAL_OUTPUT_RESOLUTION, which is 10.
         */
        public static final int ERROR_UNKNOWN = 0;

        public static final int ERROR_IO = -5;
        public static final int ERROR_OPERATION_NOT_PERMITTED = -1;
        public static final int ERROR_OUT_OF_MEMORY = -12;
        public static final int ERROR_ILLEGAL_ARGUMENT = -22;
        public static final int ERROR_BROKEN_PIPE = -32;

        public static final int ERROR_NETWORK_UNREACHABLE =-101;
        public static final int ERROR_SERVER_CLOSED_CONNECTION=-104;
        public static final int ERROR_CONNECTION_TIMEOUT=-110;
        public static final int ERROR_CONNECTION_REFUSED=-111;

        public static final int ERROR_AUTH_FAILED=-1313558101;

        public static final int ILLEGAL_OUTPUT_RESOLUTION = 10;

    }

    public static class InfoCode {

        /**
         * The tens digit marks the kind of event: 1x for network state, 2x for connection state
         * and 3x for session attach and detach.
         */
        public static final int NET_BUSY = 11;
        public static final int NET_FREE = 12;
        public static final int NET_RECONNECTION = 13;


        public static final int CONNECTION_UNKNOWN = 20;
        public static final int CONNECTION_START = 21;
        public static final int CONNECTION_ESTABLISHED = 22;
        public static final int CONNECTION_CLOSED = 23;


        public static final int SESSION_ATTACH = 31;
        public static final int SESSION_DETACH = 32;
    }

    public static class DeviceCode {
        /**
         * These values repeat numbers used in other groups, such as 10 in ErrorCode and 11 and 12
         * in InfoCode. A code has to be read together with the group it came from.
         */
        public static final int CAMERA_ATTACH_ERROR = 10;
        public static final int CAMERA_ATTACH = 11;
        public static final int CAMERA_DETACH = 12;
    }
}
