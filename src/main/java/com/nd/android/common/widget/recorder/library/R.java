package com.nd.android.common.widget.recorder.library;

public final class R {
    public R() {
        if(false) {
            System.out.println(com.nd.sdp.imapp.fix.Hack.class);
        }

    }

    public static final class color {
        public static final int audio_record_bg_cancel_text = 2131689532;

        public color() {
            if(false) {
                System.out.println(com.nd.sdp.imapp.fix.Hack.class);
            }

        }
    }

    public static final class drawable {
        public static final int audio_record_bg_cancel_text = 2130837726;
        public static final int audio_record_bg_recording_popup = 2130837727;
        public static final int audio_record_cancel_arrow = 2130837728;
        public static final int audio_record_default_play = 2130837729;
        public static final int audio_record_phone_hint = 2130837730;
        public static final int audio_record_playing_01 = 2130837731;
        public static final int audio_record_playing_02 = 2130837732;
        public static final int audio_record_playing_03 = 2130837733;
        public static final int audio_record_volume_1 = 2130837734;
        public static final int audio_record_volume_2 = 2130837735;
        public static final int audio_record_volume_3 = 2130837736;
        public static final int audio_record_volume_4 = 2130837737;
        public static final int audio_record_volume_5 = 2130837738;
        public static final int audio_record_volume_6 = 2130837739;
        public static final int audio_record_volume_7 = 2130837740;

        public drawable() {
            if(false) {
                System.out.println(com.nd.sdp.imapp.fix.Hack.class);
            }

        }
    }

    public static final class id {
        public static final int ivCancel = 2131755744;
        public static final int llMobileHint = 2131755742;
        public static final int tvMoveFingerHint = 2131755745;
        public static final int tvReleaseHint = 2131755746;
        public static final int tvRemaining = 2131755741;
        public static final int volume_view = 2131755743;

        public id() {
            if(false) {
                System.out.println(com.nd.sdp.imapp.fix.Hack.class);
            }

        }
    }

    public static final class layout {
        public static final int audio_record_popup = 2130968716;

        public layout() {
            if(false) {
                System.out.println(com.nd.sdp.imapp.fix.Hack.class);
            }

        }
    }

    public static final class string {
        public static final int audio_record_failed = 2131300084;
        public static final int audio_record_file_not_exist = 2131297935;
        public static final int audio_record_file_null = 2131297936;
        public static final int audio_record_finger_move_to_cancel = 2131297937;
        public static final int audio_record_finger_release_to_cancell = 2131297938;
        public static final int audio_record_no_record_permission = 2131300600;
        public static final int audio_record_oper_cancel = 2131297939;
        public static final int audio_record_too_long = 2131297940;
        public static final int audio_record_too_short = 2131297941;

        public string() {
            if(false) {
                System.out.println(com.nd.sdp.imapp.fix.Hack.class);
            }

        }
    }
}
