/*
 * Contract for an action performed from a context on one microblog.
 */
package com.nd.android.weiboui.business.interaction;

import android.content.Context;

import com.nd.android.weiboui.bean.MicroblogInfoExt;

public interface IAbstractInterAction {
    public void doBussiness(Context context, MicroblogInfoExt mMicroblog);
}
