/*
 * Stand-in for DanmakuFlameMaster (bullet-comment renderer, not served by Maven Central): the
 * members the live chat room calls, written for this project. Not the library.
 */
package master.flame.danmaku.danmaku.model;

/**
 * One bullet comment: its text, style and the time (ms on the danmaku clock) it appears.
 */
public class BaseDanmaku {

    /** scrolls from right to left */
    public static final int TYPE_SCROLL_RL = 1;

    public CharSequence text;
    public int padding;
    public float textSize;
    public int textColor;
    public int textShadowColor;
    public int borderColor;
    public boolean isLive;
    public byte priority;

    private long time;

    public BaseDanmaku() {
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
