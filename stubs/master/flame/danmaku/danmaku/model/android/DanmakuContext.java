/*
 * Stand-in for DanmakuFlameMaster (bullet-comment renderer, not served by Maven Central): the
 * members the live chat room calls, written for this project. Not the library.
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.parser.DanmakuFactory;

/**
 * Settings of one danmaku view, and the factory that makes its comments.
 */
public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
}
