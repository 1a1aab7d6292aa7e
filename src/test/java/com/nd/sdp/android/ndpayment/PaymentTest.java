/*
 * Drives the order payment screen under Robolectric, the way a shop component would reach it.
 * signIn starts the login service with one account, serves a WalletStandIn through StandInServer,
 * starts the host app and logs alice in. openOrder then fires the consume-pay-order event and
 * waits for the order page. Each test checks which channel rows and checkboxes the page shows for
 * the event's channel, presses confirm, and reads the latest toast or the next screen. Pay's
 * biller is static state that a test may replace, so the @After hook puts it back to null for the
 * next test.
 */
package com.nd.sdp.android.ndpayment;

import android.widget.CheckBox;

import com.nd.paysdk.Pay;
import com.nd.sdp.android.ndpayment.view.PaymentOrderDetailAcvitity;
import com.nd.sdp.android.ndpayment.view.PaymentSuccessPage;
import com.nd.sdp.uc.UcTestSupport;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.HostDriver;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import standin.StandIn;
import standin.StandInServer;
import standin.WalletStandIn;

import static com.nd.sdp.uc.UcTestSupport.assertScreen;
import static com.nd.sdp.uc.UcTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The order payment screen opened by another component's event, its channels and balance from the
 * wallet stand-in, and each pay method answered unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Drives the running app: finds views by id name, clicks, and waits with settle; created fresh
     * in each signIn.
     */
    private HostDriver host;
    /**
     * Kept so a test can set a user's balance before the order opens and read back the orders the
     * wallet received.
     */
    private WalletStandIn wallet;

    /**
     * The steps run in a fixed order: start the login service, serve the wallet built on it, start
     * the app, then log in through the running host.
     */
    private void signIn() throws Exception {
        wallet = new WalletStandIn(UcTestSupport.start("alice:secret1:Alice"));
        StandInServer.start(Collections.<StandIn>singletonList(wallet));
        host = new HostDriver();
        host.startApp();
        UcTestSupport.login(host, "alice", "secret1");
    }

    private void openOrder(String channel, String orderId) {
        MapScriptable<String, Object> param = new MapScriptable<String, Object>();
        param.put("source_component_id", "com.nd.sdp.component.shop");
        // The JSON is built by concatenation with no escaping, so channel and orderId must not
        // contain quotes; openOrder("CHANNEL_CASH", "o2") gives
        // {"payment_channel":"CHANNEL_CASH","pay_type":"CHANNEL_CASH","order_id":"o2"}.
        param.put("pay_params", "{\"payment_channel\":\"" + channel + "\",\"pay_type\":\"" + channel
                + "\",\"order_id\":\"" + orderId + "\"}");
        // The name becomes the order page's title, and money "30" reappears on the success page.
        param.put("order_detail", "{\"name\":\"作文批改\",\"desc\":\"一篇\",\"money\":\"30\"}");
        AppFactory.instance().triggerEvent(host.current(), "payment_event_consume_pay_order", param);
        host.settle(3000);
        assertScreen(host, PaymentOrderDetailAcvitity.class);
    }

    /**
     * Casts whatever view has this id name to CheckBox, so the id must name a checkbox or the cast
     * throws.
     */
    private boolean checked(String id) {
        return ((CheckBox) host.find(id)).isChecked();
    }

    @After
    public void unpaid() {
        Pay.setBiller(null);
    }

    @Test
    public void emoneyOrderShowsTheBalanceAndIsLeftUnpaid() throws Exception {
        signIn();
        // The balance "12.9" shows as "12点", so the fraction is dropped rather than rounded up to
        // 13.
        wallet.setBalance(UCManager.getInstance().getCurrentUserId(), "CHANNEL_EMONEY", "12.9");
        openOrder("CHANNEL_EMONEY", "o1");
        assertEquals("作文批改", text(host, "tv_order_detail_theme"));
        assertEquals("12点", text(host, "tv_emoney_balance"));
        assertTrue(checked("ndcoinpay_checkbox"));
        // An e-money order shows the coin checkbox ticked and hides the Alipay row.
        assertFalse(host.find("ll_order_detail_aliplay").isShown());

        host.click("bnt_order_detail_confirm");
        // No biller is installed, so confirm ends in the failure toast and the order page stays
        // open.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertScreen(host, PaymentOrderDetailAcvitity.class);
    }

    @Test
    public void cashOrderPaysThroughTheChosenChannel() throws Exception {
        signIn();
        openOrder("CHANNEL_CASH", "o2");
        // A cash order starts with Alipay ticked, shows the WeChat row and hides the coin row.
        assertTrue(checked("alipay_checkbox"));
        assertTrue(host.find("ll_order_detail_wechat").isShown());
        assertFalse(host.find("ll_order_detail_ndcoinpay").isShown());

        host.click("bnt_order_detail_confirm");
        // The wallet records the checked channel CHANNEL_ALIPAY for o2, not the CHANNEL_CASH that
        // the event carried.
        assertEquals("CHANNEL_ALIPAY", wallet.orders.get("o2").get("payment_channel"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // a billing service that takes the payment: the result page follows the order page
        Pay.setBiller(new Pay.Biller() {
            @Override
            public int pay(String channel, String payParams) {
                return Pay.RESULT_SUCCESS;
            }
        });
        // The same order o2 is confirmed again, now answered RESULT_SUCCESS. The success page then
        // shows the money from order_detail and the order id with its label.
        host.click("bnt_order_detail_confirm");
        assertScreen(host, PaymentSuccessPage.class);
        assertEquals("30", text(host, "tv_payment_success_amount"));
        assertEquals("订单号：o2", text(host, "tv_payment_success_order"));
        // Leaving the success page first means the next openOrder fires from the screen
        // underneath.
        host.click("btn_payment_success_done");

        // WeChat is not installed: the order page closes
        openOrder("CHANNEL_CASH", "o3");
        // Clicking the row itself moves the tick to the WeChat checkbox.
        host.click("ll_order_detail_wechat");
        assertTrue(checked("wechatpay_checkbox"));
        host.click("bnt_order_detail_confirm");
        assertEquals("PLEASE_INSTALLED_WECHAT_APP", ShadowToast.getTextOfLatestToast());
        assertFalse(host.current() instanceof PaymentOrderDetailAcvitity);
    }

    @Test
    public void cashCertificateWithoutItsVoucherIsAnsweredFailed() throws Exception {
        signIn();
        // The certificate event names the channel and order but carries no voucher field; it is
        // answered with the failure toast and the open order page closes.
        openOrder("CHANNEL_CASH", "o4");
        MapScriptable<String, Object> param = new MapScriptable<String, Object>();
        param.put("source_component_id", "com.nd.sdp.component.shop");
        param.put("payment_channel", "CHANNEL_ALIPAY");
        param.put("order_id", "o4");
        AppFactory.instance().triggerEvent(host.current(), "payment_event_pay_certificate", param);
        host.settle(1000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(host.current() instanceof PaymentOrderDetailAcvitity);
    }
}
