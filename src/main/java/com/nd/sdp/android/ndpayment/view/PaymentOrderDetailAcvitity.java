/*
 * Shows an order and lets the user pick a payment channel, then hands the payment to
 * PaymentHelper. onCreate reads two JSON extras: pay_params gives the channel, pay type and order
 * id, and order_detail fills the header. Two key-value data providers are then queried. The
 * balance observer fills the emoney row. The supported-channel observer reveals rows, narrows them
 * by the order's channel and enables confirmation. selectCashItem keeps paymentChannel and the
 * single checked box in step, and the confirm button dispatches on paymentChannel. Both observers
 * are kept in fields so onDestroy can unregister them.
 */
package com.nd.sdp.android.ndpayment.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.paysdk.Pay;
import com.nd.sdp.android.ndpayment.R;
import com.nd.sdp.star.starmodule.util.ToastUtil;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.dataProvider.KvDataProviderBase;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataObserver;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataProvider;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base class supplies setToolbar, findView and backAction, which this activity calls during
 * setup.
 */
public class PaymentOrderDetailAcvitity extends BaseActivity {
    // 定义全局控件
    private TextView price, theme, describe, payWay, insufficientBalance, amount;
    private ImageView image;// 显示商品或服务的图片
    private Button confirmButton;// 确认付款按钮

    private PaymentHelper payHelper = null;
    private String sourceComId = null;
    private String payParams = null;
    private String order_detail = null;
    private Intent intent = null;
    private LinearLayout cashPayLin = null;
    private LinearLayout alipayLin = null;
    private LinearLayout wechatPayLin = null;
    private LinearLayout paypalPayLin=null;
    private CheckBox alipayCheckbox = null;
    private CheckBox wechatpayCheckbox = null;
    private CheckBox paypalpayCheckbox=null;
    private View alipay_line = null;
    private View wechatpay_line = null;
    private View paypal_line=null;

    private LinearLayout emoneyLin = null;
    private CheckBox emoneyCheckBox = null;
    private TextView tvEmoneyBalance = null;
    private ImageView imgEmoneyIcon = null;
    private View emoneyLine = null;
    private TextView tvPaytotal = null;
    private TextView tvNdPay = null;

    /**
     * Starts as the channel parsed from pay_params; once the user or initPayPanel picks a row,
     * selectCashItem overwrites it with the chosen channel name.
     */
    private String paymentChannel = null;
    private String paymentType = null;
    /**
     * Stays empty when pay_params is missing or unparsable; it is sent as order_id to the result
     * page.
     */
    private String mstrOrderId = "";

    /**
     * The provider, key and observer are stored as triples so onDestroy can remove exactly the
     * observer that was added under that key.
     */
    private IKvDataProvider mBalanceProvider = null;
    private String mBalanceKey = null;
    private IKvDataObserver mBalanceObserver = null;
    private IKvDataProvider mChannelProvider = null;
    private String mChannelKey = null;
    private IKvDataObserver mChannelObserver = null;

    /**
     * Decides whether the wallet row means the emoney currency or its RMB variant; it is
     * recomputed in getIntentData before any view reads it.
     */
    private boolean isCurrentOrderEmoney = true;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // getIntentData must run before init, because initView and getEmoneyBalance read
        // isCurrentOrderEmoney, which only getIntentData sets.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_order_detail);
        // 获取意图对象以及传入参数
        getIntentData();
        // 初始化
        init();
        // 绑定事件
        initEvent();
    }

    // 获取意图对象以及传入参数
    private void getIntentData() {
        intent = getIntent();
        if (intent != null) {
            sourceComId = intent.getStringExtra("source_component_id");
            payParams = intent.getStringExtra("pay_params");
            order_detail = intent.getStringExtra("order_detail");
            // payHelper is only created when an intent exists; every pay method below calls it
            // without a check.
            payHelper = new PaymentHelper(PaymentOrderDetailAcvitity.this);
        }
        // Parsing pay_params fills paymentChannel, which the emoney flag below is derived from.
        getPayParams();

        // Only the exact channel CHANNEL_EMONEY counts as emoney; any other value, including
        // CHANNEL_EMONEY_RMB, null or empty, makes the flag false.
        if ("CHANNEL_EMONEY".equals(paymentChannel)) {
            isCurrentOrderEmoney = true;
        } else {
            isCurrentOrderEmoney = false;
        }

    }

    // 从参数中获取支付渠道、支付类型和订单号
    private void getPayParams() {
        if (payParams != null) {
            try {
                JSONObject obj = new JSONObject(payParams);

                // optString returns an empty string for a missing key, so these fields become
                // empty rather than null; if parsing fails they keep their defaults.
                paymentChannel = obj.optString("payment_channel");
                paymentType = obj.optString("pay_type");
                mstrOrderId = obj.optString("order_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void init() {
        initView();
        initTopInfo();
        // The wallet check runs before the channel query, so it only hides the emoney row up
        // front; a later channel response listing an emoney channel makes that row visible again.
        initCashPayChannel();

        // Runs last, after every view is bound, because the observer it registers touches the
        // payment rows and the confirm button.
        getCurrentOrderSupportChannels();
    }

    // 初始化控件
    private void initView() {
        price = (TextView) findViewById(R.id.tv_order_detail_price);
        theme = (TextView) findViewById(R.id.tv_order_detail_theme);
        describe = (TextView) findViewById(R.id.tv_order_detail_describe);
        payWay = (TextView) findViewById(R.id.tv_order_detail_way);
        insufficientBalance = (TextView) findViewById(R.id.tv_order_detail_insufficient_balance);
        amount = (TextView) findViewById(R.id.tv_order_detail_amount);
        image = (ImageView) findViewById(R.id.iv_order_detail_image);
        confirmButton = (Button) findViewById(R.id.bnt_order_detail_confirm);
        cashPayLin = (LinearLayout) findViewById(R.id.cash_pay_channel);
        alipayLin = (LinearLayout) findViewById(R.id.ll_order_detail_aliplay);
        wechatPayLin = (LinearLayout) findViewById(R.id.ll_order_detail_wechat);
        paypalPayLin=(LinearLayout) findViewById(R.id.ll_order_detail_paypal);
        alipayCheckbox = (CheckBox) findViewById(R.id.alipay_checkbox);
        wechatpayCheckbox = (CheckBox) findViewById(R.id.wechatpay_checkbox);
        paypalpayCheckbox=(CheckBox) findView(R.id.paypalpay_checkbox);
        alipay_line = findViewById(R.id.payment_alipay_line);
        wechatpay_line = findViewById(R.id.payment_wechant_line);
        paypal_line=findView(R.id.payment_paypal_line);

        emoneyLin = (LinearLayout) findViewById(R.id.ll_order_detail_ndcoinpay);
        emoneyCheckBox = (CheckBox) findViewById(R.id.ndcoinpay_checkbox);
        imgEmoneyIcon = (ImageView) findViewById(R.id.ndpaycoin_img);
        // Picks the icon variant from the flag computed in getIntentData.
        if (isCurrentOrderEmoney) {
            imgEmoneyIcon.setImageResource(R.drawable.general_pay_mall_ndintegral);
        } else {
            imgEmoneyIcon.setImageResource(R.drawable.payment_general_pay_mall_rmb);
        }
        tvEmoneyBalance = (TextView) findViewById(R.id.tv_emoney_balance);
        emoneyLine = findViewById(R.id.payment_ndpay_line);
        tvPaytotal = (TextView) findViewById(R.id.payment_total);
        setToolbar(R.string.module_ndpayment_order_detail);

        tvNdPay = (TextView) findView(R.id.tv_ndcoin_pay);

        // Starts the balance query once tvNdPay and tvEmoneyBalance are bound, since its observer
        // writes to them.
        getEmoneyBalance();
    }

    // 从参数中获取订单信息，初始化页头
    private void initTopInfo() {
        String order_detail = this.order_detail;
        try {
            if (order_detail != null) {
                JSONObject obj = new JSONObject(this.order_detail);
                String picUrl = obj.optString("pic");
                if (!TextUtils.isEmpty(picUrl)) {
                    image.setVisibility(View.VISIBLE);
                    // A value starting with http is loaded remotely; anything else is looked up as
                    // a drawable resource name in this package, and getIdentifier yields 0 when no
                    // drawable has that name.
                    if (picUrl.startsWith("http")) {
                        // The loader is configured here, just before first use, on every header
                        // render that has a remote picture.
                        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(PaymentOrderDetailAcvitity.this));
                        ImageLoader.getInstance().displayImage(picUrl, image);
                    } else {
                        int resId = getResources().getIdentifier(picUrl, "drawable", getPackageName());
                        image.setImageResource(resId);
                    }
                } else {
                    image.setVisibility(View.GONE);
                }
                // The same money string fills both the price and the total, and payEmoney and
                // gotoPayResultPage later read it back from price.
                String money = obj.optString("money");
                price.setText(money);
                tvPaytotal.setText(money);
                String name = obj.optString("name");
                theme.setText(name);
                String desc = obj.optString("desc");
                describe.setText(desc);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 根据订单的支付渠道初始化支付面板
    private void initPayPanel() {
        // Called only after the supported-channel response has made rows visible, so these
        // branches only hide rows and preselect one. For either emoney channel, emoney is
        // preselected unless the lock check already fell back to Alipay.
        if ("CHANNEL_EMONEY".equals(paymentChannel) || "CHANNEL_EMONEY_RMB".equals(paymentChannel)) {
            if (!isNeedTodisableEmoneyPay()) {
                selectCashItem(2);
            }
        } else if ("CHANNEL_CASH".equals(paymentChannel)) {
            emoneyLin.setVisibility(View.GONE);
            emoneyLine.setVisibility(View.GONE);
            paypalPayLin.setVisibility(View.GONE);
            paypal_line.setVisibility(View.GONE);
            selectCashItem(1);
        } else if ("CHANNEL_WECHAT".equals(paymentChannel)) {
            emoneyLin.setVisibility(View.GONE);
            emoneyLine.setVisibility(View.GONE);
            alipayLin.setVisibility(View.GONE);
            alipay_line.setVisibility(View.GONE);
            paypalPayLin.setVisibility(View.GONE);
            paypal_line.setVisibility(View.GONE);
            selectCashItem(0);
        } else if ("CHANNEL_ALIPAY".equals(paymentChannel)) {
            emoneyLin.setVisibility(View.GONE);
            emoneyLine.setVisibility(View.GONE);
            alipay_line.setVisibility(View.GONE);
            wechatPayLin.setVisibility(View.GONE);
            wechatpay_line.setVisibility(View.GONE);
            paypalPayLin.setVisibility(View.GONE);
            selectCashItem(1);
        } else if("CHANNEL_PAYPAL".equals(paymentChannel) || "CASH_GBP".equals(paymentChannel)||"CASH_THB".equals(paymentChannel)||"CASH_TWD".equals(paymentChannel)||"CASH_USD".equals(paymentChannel)){
            paymentChannel="CHANNEL_PAYPAL";
            emoneyLin.setVisibility(View.GONE);
            emoneyLine.setVisibility(View.GONE);
            wechatPayLin.setVisibility(View.GONE);
            wechatpay_line.setVisibility(View.GONE);
            alipayLin.setVisibility(View.GONE);
            alipay_line.setVisibility(View.GONE);
            selectCashItem(3);
        }
    }


    private void initCashPayChannel() {
        // The emoney row is hidden when the wallet component is not registered in the app factory.
        if (AppFactory.instance().getComponent("com.nd.sdp.component.wallet") == null) {
            emoneyLin.setVisibility(View.GONE);
            emoneyLine.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true and disables the emoney row when pay_params carries this exact status_code. It
     * greys the icon and label, unchecks the box and switches the selection to Alipay. Any other
     * code, a missing code or a parse failure returns false and changes nothing.
     */
    private boolean isNeedTodisableEmoneyPay() {
        boolean isLock = false;
        try {
            JSONObject json = new JSONObject(payParams);
            String statusCode = json.optString("status_code");
            if ("20010001".equals(statusCode)) {
                emoneyLin.setEnabled(false);
                emoneyCheckBox.setEnabled(false);
                emoneyCheckBox.setChecked(false);
                if (isCurrentOrderEmoney) {
                    imgEmoneyIcon.setImageResource(R.drawable.general_pay_mall_ndintegral_not);
                } else {
                    imgEmoneyIcon.setImageResource(R.drawable.payment_general_pay_mall_rmb_not);
                }
                tvNdPay.setTextColor(getResources().getColor(R.color.payment_color4));
                isLock = true;
                selectCashItem(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isLock;
    }

    /**
     * Each row has two handlers: a click on the row and a touch on its checkbox. Both go through
     * selectCashItem, so the checkboxes act like one radio group.
     */
    private void initEvent() {
        alipayLin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                selectCashItem(1);

            }
        });

        // Returning true consumes every touch event, so the checkbox never toggles itself. An
        // unchecked box selects its channel on the first event, later events see it checked, and a
        // checked box cannot be unchecked by touch.
        alipayCheckbox.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                if (!alipayCheckbox.isChecked()) {
                    selectCashItem(1);
                }
                return true;
            }
        });

        wechatPayLin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                selectCashItem(0);

            }
        });

        wechatpayCheckbox.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                if (!wechatpayCheckbox.isChecked()) {
                    selectCashItem(0);
                }
                return true;
            }
        });
        paypalPayLin.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                selectCashItem(3);
            }
        });
        paypalpayCheckbox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!paypalpayCheckbox.isChecked()) {
                    selectCashItem(3);
                }
                return true;
            }
        });
        emoneyLin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                selectCashItem(2);
            }
        });

        emoneyCheckBox.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                if (!emoneyCheckBox.isChecked()) {
                    selectCashItem(2);
                }
                return true;
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                // paymentChannel is null only when pay_params was absent or failed to parse and no
                // row was selected since. The button stays disabled until the channel response
                // lists at least one channel.
                if (paymentChannel == null) {
                    ToastUtil.show(R.string.module_ndpayment_please_select_pay_way);
                } else {
                    // paymentChannel holds a single value, so at most one of these calls runs; a
                    // value matching none of them, such as CHANNEL_CASH, does nothing.
                    if ("CHANNEL_EMONEY".equals(paymentChannel) || "CHANNEL_EMONEY_RMB".equals(paymentChannel)) {
                        payEmoney();
                    }

                    if ("CHANNEL_ALIPAY".equals(paymentChannel)) {
                        peyAlipay();
                    }

                    if ("CHANNEL_WECHAT".equals(paymentChannel)) {
                        payWechatPay();
                    }
                    if("CHANNEL_PAYPAL".equals(paymentChannel)){
                        payPaypal();
                    }
                }
            }
        });
        // Wires the toolbar back action after the payment handlers.
        backAction();
    }

    private void payEmoney() {
        MapScriptable<String, Object> param = new MapScriptable<String, Object>();
        param.put("source_component_id", sourceComId);
        param.put("pay_params", payParams);
        // The amount is the text shown in the price view, taken from the order_detail money, not a
        // value from pay_params.
        param.put("payment_amount", price.getText().toString());
        param.put("payment_from_orderpage", true);
        payHelper.payEmoney(param);
    }

    private void peyAlipay() {
        try {
            MapScriptable<String, Object> param = new MapScriptable<String, Object>();
            param.put("source_component_id", sourceComId);

            // The order id is read again from pay_params rather than from mstrOrderId.
            // paymentChannel is forwarded as the current selection, for example CHANNEL_ALIPAY.
            JSONObject obj = new JSONObject(payParams);
            String orderId = obj.optString("order_id");

            param.put("order_id", orderId);
            param.put("payment_channel", paymentChannel);
            payHelper.payAlipay(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void payWechatPay() {
        try {
            MapScriptable<String, Object> param = new MapScriptable<String, Object>();
            param.put("source_component_id", sourceComId);

            // Same pattern as the Alipay call: the order id comes from pay_params and the channel
            // is the current selection.
            JSONObject obj = new JSONObject(payParams);
            String orderId = obj.optString("order_id");

            param.put("order_id", orderId);
            param.put("payment_channel", paymentChannel);
            payHelper.payWechat(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void payPaypal(){
        try{
            MapScriptable<String,Object> param=new MapScriptable<String, Object>();
            param.put("source_component_id",sourceComId);

            // When PayPal is selected, paymentChannel is always the normalized CHANNEL_PAYPAL,
            // even if pay_params named a currency channel.
            JSONObject obj=new JSONObject(payParams);
            String orderId=obj.optString("order_id");

            param.put("order_id",orderId);
            param.put("payment_channel",paymentChannel);
            payHelper.payPaypal(param);

        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    // 0: 微信, 1: 支付宝, 2: 电子货币, 3: PayPal
    private void selectCashItem(final int channel) {
        // Each branch sets paymentChannel and unchecks the other three boxes before checking its
        // own, so exactly one box ends checked.
        if (channel == 0) {
            paymentChannel = "CHANNEL_WECHAT";
            alipayCheckbox.setChecked(false);
            emoneyCheckBox.setChecked(false);
            paypalpayCheckbox.setChecked(false);
            wechatpayCheckbox.setChecked(true);
        } else if (channel == 1) {
            paymentChannel = "CHANNEL_ALIPAY";
            emoneyCheckBox.setChecked(false);
            wechatpayCheckbox.setChecked(false);
            paypalpayCheckbox.setChecked(false);
            alipayCheckbox.setChecked(true);
        }else if(channel==3){
            paymentChannel="CHANNEL_PAYPAL";
            emoneyCheckBox.setChecked(false);
            wechatpayCheckbox.setChecked(false);
            alipayCheckbox.setChecked(false);
            paypalpayCheckbox.setChecked(true);
        } else if (channel == 2) {
            if (isCurrentOrderEmoney) {
                paymentChannel = "CHANNEL_EMONEY";
            } else {
                paymentChannel = "CHANNEL_EMONEY_RMB";
            }
            alipayCheckbox.setChecked(false);
            wechatpayCheckbox.setChecked(false);
            paypalpayCheckbox.setChecked(false);
            emoneyCheckBox.setChecked(true);
        } else {
            // Any other index falls back to the Alipay channel but leaves every checkbox as it is.
            paymentChannel = "CHANNEL_ALIPAY";
        }

    }

    private void getEmoneyBalance() {
        IKvDataProvider balanceProvider;
        try {
            // The balance provider is asked for the channel that matches the order. The observer
            // key is that channel name, for example CHANNEL_EMONEY, while the request string is
            // the full JSON object.
            balanceProvider = AppFactory.instance().getDataCenter().getKvProvider("com.nd.sdp.component.payment:CurrencyBalance");
            final JSONObject param = new JSONObject();
            if (isCurrentOrderEmoney) {
                param.put("payment_channel", "CHANNEL_EMONEY");
            } else {
                param.put("payment_channel", "CHANNEL_EMONEY_RMB");
            }

            mBalanceKey = param.optString("payment_channel");
            // Expects a JSON value with balance and unit, and chooses the label and format from
            // the key.
            mBalanceObserver = new IKvDataObserver() {

                @Override
                public void onChange(final KvDataProviderBase provider, final String key, final String value) {

                    try {
                        JSONObject retValue = new JSONObject(value);
                        if (key.equals("CHANNEL_EMONEY")) {
                            tvNdPay.setText(getResources().getString(R.string.module_ndpayment_emoney_pay));
                            String ndmoney = retValue.optString("balance");
                            // The emoney balance is cut to a whole number before the unit is
                            // appended: a balance of 12.75 shows as 12 followed by the unit. A
                            // non-numeric balance throws NumberFormatException, which is caught,
                            // leaving the text as it was.
                            int emoneyBalance = new Double(Double.parseDouble(ndmoney)).intValue();
                            tvEmoneyBalance.setText(emoneyBalance + retValue.optString("unit"));
                        } else if (key.equals("CHANNEL_EMONEY_RMB")) {
                            tvNdPay.setText(getResources().getString(R.string.module_ndpayment_emoneyrmb_pay));
                            // The RMB balance string is shown unchanged, keeping its decimals.
                            tvEmoneyBalance.setText(retValue.optString("balance") + retValue.optString("unit"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            };
            // Registration happens before the request, so a change the request reports under this
            // key reaches the observer. The return value of getString is ignored and the display
            // is filled only from the observer.
            balanceProvider.addObserver(mBalanceKey, mBalanceObserver);
            mBalanceProvider = balanceProvider;

            balanceProvider.getString(param.toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void getCurrentOrderSupportChannels() {
        try {
            // Disabled first, so nothing can be paid until a response lists at least one supported
            // channel.
            confirmButton.setEnabled(false);
            IKvDataProvider provider = AppFactory.instance().getDataCenter().getKvProvider("com.nd.sdp.component.payment:support_payment_channel");
            JSONObject payCert = new JSONObject();
            payCert.put("source_component_id", sourceComId);
            // paymentChannel may still be null here, and JSONObject.put with a null value leaves
            // that key out of the request.
            payCert.put("payment_channel", paymentChannel);
            payCert.put("pay_type", paymentType);

            // The same JSON string is used as the observer key and as the request. Both must stay
            // identical or the observer will not receive the answer.
            mChannelKey = payCert.toString();
            mChannelObserver = new IKvDataObserver() {

                @Override
                public void onChange(KvDataProviderBase kvDataProviderBase, String key, String value) {
                    // A non-empty data array reveals the payment section, sets up its rows and
                    // enables confirmation. Otherwise the section is hidden and the button stays
                    // disabled.
                    if (havaChannels(value)) {
                        cashPayLin.setVisibility(View.VISIBLE);
                        initPaypanelWithSurpportChannel(value);
                        confirmButton.setEnabled(true);
                    } else {
                        cashPayLin.setVisibility(View.GONE);
                    }
                }
            };
            provider.addObserver(mChannelKey, mChannelObserver);
            mChannelProvider = provider;

            provider.getString(payCert.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only for JSON whose data array has at least one element. A null string, a parse
     * error or a missing or empty array gives false.
     */
    private boolean havaChannels(String jsonStr) {
        boolean hasChannel = false;
        if (jsonStr != null) {
            try {
                JSONObject obj = new JSONObject(jsonStr);

                JSONArray data = obj.optJSONArray("data");
                if (data != null && data.length() > 0) {
                    hasChannel = true;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return hasChannel;
    }

    // 根据支持的支付渠道初始化支付方式
    private void initPaypanelWithSurpportChannel(final String channels) {
        // Rows are only made visible here, then initPayPanel hides rows by the order's channel.
        // Running them in the other order would show rows that the order's channel is meant to
        // hide.
        if (!TextUtils.isEmpty(channels)) {
            if (containsTheChannel(channels, "CHANNEL_EMONEY") || containsTheChannel(channels, "CHANNEL_EMONEY_RMB")) {
                emoneyLin.setVisibility(View.VISIBLE);
                emoneyLine.setVisibility(View.VISIBLE);
            }

            if (containsTheChannel(channels, "CHANNEL_ALIPAY")) {
                alipayLin.setVisibility(View.VISIBLE);
                alipay_line.setVisibility(View.VISIBLE);
            }

            if (containsTheChannel(channels, "CHANNEL_WECHAT")) {
                wechatPayLin.setVisibility(View.VISIBLE);
                wechatpay_line.setVisibility(View.VISIBLE);
            }
            if(containsTheChannel(channels,"CHANNEL_PAYPAL")){
                paypalPayLin.setVisibility(View.VISIBLE);
                paypal_line.setVisibility(View.VISIBLE);
            }

            initPayPanel();
        }
    }

    /**
     * Reparses the whole string on each call and compares each element's payment_channel to the
     * name exactly. An element that is not an object throws JSONException, which ends the search
     * with false.
     */
    private boolean containsTheChannel(final String jsonStr, final String channel) {
        boolean hasChannel = false;
        if (jsonStr != null) {
            try {
                JSONObject obj = new JSONObject(jsonStr);
                JSONArray data = obj.optJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject temp = data.getJSONObject(i);
                    String channelTemp = temp.optString("payment_channel");
                    if (channelTemp.equals(channel)) {
                        hasChannel = true;
                        break;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return hasChannel;
    }

    /**
     * Passes the displayed price text and the order id from pay_params to the success page.
     */
    public void gotoPayResultPage() {
        Intent intent = new Intent(PaymentOrderDetailAcvitity.this, PaymentSuccessPage.class);
        intent.putExtra("payment_order_amount", price.getText().toString());
        intent.putExtra("order_id", mstrOrderId);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Removes each observer only if its registration was reached, so the providers stop
        // calling back into this activity after it is destroyed.
        if (mBalanceProvider != null) {
            mBalanceProvider.removeObserver(mBalanceKey, mBalanceObserver);
        }
        if (mChannelProvider != null) {
            mChannelProvider.removeObserver(mChannelKey, mChannelObserver);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Sets the application class loader on the result so its extras can be unpacked with
            // the app's own classes before Pay reads them.
            data.setExtrasClassLoader(getApplicationContext().getClassLoader());
        }
        // Forwards every result to the Pay library, whatever the request code, so payment results
        // reach it through this activity.
        Pay.onActivityResult(PaymentOrderDetailAcvitity.this, requestCode, resultCode, data);
    }

}
