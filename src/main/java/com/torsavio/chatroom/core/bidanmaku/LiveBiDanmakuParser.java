/*
 * A danmaku parser whose parse step reads no input and returns a new, empty Danmakus collection.
 */
package com.torsavio.chatroom.core.bidanmaku;

import com.nd.sdp.imapp.fix.Hack;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class LiveBiDanmakuParser extends BaseDanmakuParser {
    Danmakus danmakus;

    public LiveBiDanmakuParser() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected IDanmakus parse() {
        // Each call replaces the field with a fresh empty collection and returns that same
        // instance.
        danmakus = new Danmakus();
        return danmakus;
    }
}
