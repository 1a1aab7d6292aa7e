/*
 * Declares the group level feature: an asynchronous enabled check, registration of change
 * listeners, and logout.
 */
package nd.sdp.android.im.sdk.group.level;

import rx.Observable;

/**
 * 群等级功能
 */
public interface IGroupLevelFunction {
    Observable<Boolean> isEnable();

    void addFunctionChangedListener(IGroupLevelFunctionListener listener);

    void removeFunctionChangedListener(IGroupLevelFunctionListener listener);

    void logout();
}
