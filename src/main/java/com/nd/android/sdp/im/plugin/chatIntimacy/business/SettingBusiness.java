/*
 * Contract for reading whether chat developing is enabled, as a boolean stream.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import rx.Observable;

public interface SettingBusiness {
    Observable<Boolean> getChatDevelopingEnabled();
}
