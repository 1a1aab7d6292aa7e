package com.nd.sdp.uc.utils;

import com.nd.smartcan.accountclient.UcSDKJsInterfaceImp;
import com.nd.smartcan.frame.util.AppContextUtils;

/**
 * 注册给 H5 页面的 UC 对象（JS 名 sdp.uc）。
 */
public class UcJsInterface extends UcSDKJsInterfaceImp {

    public UcJsInterface() {
        super(AppContextUtils.getContext());
    }
}
