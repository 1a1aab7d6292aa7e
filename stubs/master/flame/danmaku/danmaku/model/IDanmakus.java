/*
 * Stand-in for DanmakuFlameMaster (bullet-comment renderer, not served by Maven Central): the
 * members the live chat room calls, written for this project. Not the library.
 */
package master.flame.danmaku.danmaku.model;

/**
 * A collection of bullet comments.
 */
public interface IDanmakus {
}
