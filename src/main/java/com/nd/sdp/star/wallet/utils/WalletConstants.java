package com.nd.sdp.star.wallet.utils;

/**
 * Wallet settings.
 */
public final class WalletConstants {

    /**
     * The app's environment (the configuration's env, 8 for the formal one), set by the wallet
     * component.
     */
    public static int WALLET_ENV;

    private WalletConstants() {
    }
}
