/*
 * On component init, copies the configuration's env value into WalletConstants.WALLET_ENV, using 0
 * when it is not a number.
 */
package com.nd.sdp.star.wallet.base;

import com.nd.sdp.star.wallet.utils.WalletConstants;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;

/**
 * 钱包组件（com.nd.sdp.component.wallet）。它的事件只由 iOS 处理，没有页面；支付页以它是否存在
 * 决定是否提供电子货币支付。
 */
public class WalletComponent extends ComponentBase {

    @Override
    public void onInit() {
        try {
            // Integer.parseInt(null) also throws NumberFormatException, so a missing env falls
            // back to 0 as well.
            WalletConstants.WALLET_ENV = Integer.parseInt(AppFactory.instance().getEnvironment("env"));
        } catch (NumberFormatException e) {
            WalletConstants.WALLET_ENV = 0;
        }
    }
}
