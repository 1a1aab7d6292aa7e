/*
 * Entry point of the skin library. init passes the context to the SkinManager singleton and then
 * marks the library as set up.
 */
package com.nd.android.skin;

import android.content.Context;

import com.nd.android.skin.loader.SkinManager;

/**
 * 换肤库入口：应用启动时 init 一次，之后控件按皮肤取资源。
 */
public final class Skin {

    /**
     * 初始化状态：INIT 为尚未初始化。
     */
    public enum InitStatus {
        INIT, SUCCESS
    }

    /**
     * volatile, so a status written by init on one thread is seen by readers on other threads.
     */
    public static volatile InitStatus sInitStatus = InitStatus.INIT;

    private Skin() {
    }

    /**
     * 初始化皮肤：当前只有应用自带的系统皮肤。
     */
    public static void init(Context context) {
        SkinManager.getInstance().init(context);
        sInitStatus = InitStatus.SUCCESS;
    }
}
