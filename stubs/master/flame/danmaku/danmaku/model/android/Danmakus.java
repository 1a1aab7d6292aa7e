/*
 * Stand-in for DanmakuFlameMaster (bullet-comment renderer, not served by Maven Central): the
 * members the live chat room calls, written for this project. Not the library.
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.IDanmakus;

/**
 * Bullet comments (the live chat room starts with none).
 */
public class Danmakus implements IDanmakus {
}
