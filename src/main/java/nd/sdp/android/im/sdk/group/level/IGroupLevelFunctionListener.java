/*
 * Callback that receives the group level feature's enabled state each time it is fetched.
 */
package nd.sdp.android.im.sdk.group.level;

/**
 * 群等级功能的开关变化
 */
public interface IGroupLevelFunctionListener {
    void onLevelFunctionChanged(boolean enable);
}
