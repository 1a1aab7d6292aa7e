/*
 * Stand-in for DanmakuFlameMaster (bullet-comment renderer, not served by Maven Central): the
 * members the live chat room calls, written for this project. Not the library.
 */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

/**
 * Source of the comments a danmaku view starts with.
 */
public abstract class BaseDanmakuParser {

    protected abstract IDanmakus parse();
}
