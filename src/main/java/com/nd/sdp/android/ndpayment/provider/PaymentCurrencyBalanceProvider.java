/*
 * Starts a user's balance query for one payment channel and delivers the result later through the
 * provider's change notification instead of as a return value. getString reads the channel from
 * the JSON key and asks PaymentServer for the point balance. On success it builds a JSON string
 * with balance and unit and passes it to notifyChange, keyed by the channel name, so listeners
 * must watch that channel name. Failures are only logged, so no notification is sent.
 */
package com.nd.sdp.android.ndpayment.provider;

import android.content.Context;

import com.nd.sdp.android.ndpayment.R;
import com.nd.sdp.android.ndpayment.entity.QueryPointBalanceResult;
import com.nd.sdp.android.ndpayment.http.PaymentServer;
import com.nd.sdp.android.ndpayment.http.WalletHttpCallback;
import com.nd.smartcan.appfactory.dataProvider.KvDataProviderBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's balance of an e-money channel. getString({"payment_channel": channel}) starts the
 * query and returns null; {"balance", "unit"} arrives through notifyChange under the channel.
 */
public class PaymentCurrencyBalanceProvider extends KvDataProviderBase {

    private static final String PROVIDER_NAME = "com.nd.sdp.component.payment:CurrencyBalance";

    private final Context mContext;

    public PaymentCurrencyBalanceProvider(Context context) {
        mContext = context;
    }

    @Override
    public String getString(String paramKey) {
        final String channel;
        try {
            // A key without payment_channel yields an empty string from optString, and the query
            // still runs with it; only text that is not a JSON object stops here.
            channel = new JSONObject(paramKey).optString("payment_channel");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        PaymentServer server = new PaymentServer(mContext);
        server.queryPointBalance(channel, new WalletHttpCallback<QueryPointBalanceResult>() {
            @Override
            public void onHttpSuccess(QueryPointBalanceResult result) {
                JSONObject value = new JSONObject();
                try {
                    value.put("balance", result.getNum());
                    // Only CHANNEL_EMONEY gets the e-money unit; any other channel, including an
                    // empty one, gets the RMB unit.
                    value.put("unit", mContext.getString("CHANNEL_EMONEY".equals(channel)
                            ? R.string.module_ndpayment_unit_emoney : R.string.module_ndpayment_unit_rmb));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                notifyChange(channel, value.toString());
            }

            @Override
            public void onHttpFail(Exception e) {
                e.printStackTrace();
            }
        }.initDialog(server.getDialog()));
        // Always null; the value arrives asynchronously through notifyChange.
        return null;
    }

    @Override
    public String getProviderName() {
        return PROVIDER_NAME;
    }
}
