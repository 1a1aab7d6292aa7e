/*
 * Stand-in for the wallet service (wallet.example), the billing side of the payment component:
 * a replacement written for this project, not the real service. It holds the pay channels of each
 * currency, the users' e-money balances (given with setBalance) and the orders vouchers were asked
 * for. It takes no payment: vouchers stay unpaid and point payments are refused.
 */
package standin;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WalletStandIn extends StandIn {

    private static final ObjectMapper JSON = new ObjectMapper();

    private final UcStandIn mUc;
    private final SecureRandom mRandom = new SecureRandom();
    /**
     * currency type → its channels {channel_name, desc}
     */
    private final Map<String, List<Map<String, String>>> mChannels = new LinkedHashMap<String, List<Map<String, String>>>();
    /**
     * uid/channel → balance
     */
    private final Map<String, String> mBalances = new LinkedHashMap<String, String>();
    /**
     * order id → {order_id, payment_channel, status}
     */
    public final Map<String, Map<String, Object>> orders = new LinkedHashMap<String, Map<String, Object>>();

    public WalletStandIn(UcStandIn uc) {
        mUc = uc;
        addChannel("CHANNEL_CASH", "CHANNEL_ALIPAY", "支付宝");
        addChannel("CHANNEL_CASH", "CHANNEL_WECHAT", "微信支付");
        addChannel("CHANNEL_CASH", "CHANNEL_PAYPAL", "PayPal");
        addChannel("CHANNEL_EMONEY", "CHANNEL_EMONEY", "点币");
        addChannel("CHANNEL_EMONEY_RMB", "CHANNEL_EMONEY_RMB", "余额");
    }

    private void addChannel(String currency, String channel, String desc) {
        if (!mChannels.containsKey(currency)) {
            mChannels.put(currency, new ArrayList<Map<String, String>>());
        }
        Map<String, String> item = new LinkedHashMap<String, String>();
        item.put("channel_name", channel);
        item.put("desc", desc);
        mChannels.get(currency).add(item);
    }

    public synchronized void setBalance(long uid, String channel, String balance) {
        mBalances.put(uid + "/" + channel, balance);
    }

    @Override
    public String[] hosts() {
        return new String[]{"wallet.example"};
    }

    @Override
    public synchronized Reply answer(String method, String host, String path, Map<String, String> query,
                                     Map<String, String> headers, byte[] body) throws Exception {
        // /v0.x/{org}/...
        List<String> parts = Arrays.asList(path.split("/"));
        String last = parts.get(parts.size() - 1);
        if ("GET".equals(method) && path.startsWith("/v0.2/") && path.endsWith("/wallet/queryPayChannel")) {
            Map<String, Object> reply = new LinkedHashMap<String, Object>();
            reply.put("payment_channel", mChannels);
            return Reply.json(200, JSON.writeValueAsString(reply));
        }
        long uid = mUc.userOf(method, host, path, headers);
        if (uid == 0) {
            return Reply.error(401, "WALLET/AUTH_DENIED", "not signed in");
        }
        if ("GET".equals(method) && parts.size() == 6 && "point".equals(parts.get(3)) && "num".equals(last)) {
            String balance = mBalances.get(uid + "/" + parts.get(4));
            return Reply.json(200, "{\"num\":\"" + (balance == null ? "0" : balance) + "\"}");
        }
        if ("POST".equals(method) && "payvoucher".equals(last)) {
            Map<String, Object> request = JSON.readValue(body, Map.class);
            String orderId = String.valueOf(request.get("order_id"));
            String channel = String.valueOf(request.get("payment_channel"));
            Map<String, Object> order = new LinkedHashMap<String, Object>();
            order.put("order_id", orderId);
            order.put("payment_channel", channel);
            order.put("payer", uid);
            order.put("status", "unpaid");
            orders.put(orderId, order);
            Map<String, Object> voucher = new LinkedHashMap<String, Object>();
            voucher.put("Channel", channel);
            voucher.put("OrderNo", orderId);
            voucher.put("PayParams", "order_id=" + orderId + "&channel=" + channel + "&nonce=" + random(8));
            Map<String, Object> reply = new LinkedHashMap<String, Object>();
            reply.put("data", voucher);
            return Reply.json(200, JSON.writeValueAsString(reply));
        }
        if ("GET".equals(method) && "dynamickey".equals(last)) {
            return Reply.json(200, "{\"key\":\"" + random(16) + "\"}");
        }
        if ("POST".equals(method) && "payPointOrder".equals(last)) {
            return Reply.json(200, "{\"result\":false}");
        }
        return Reply.error(404, "WALLET/NOT_FOUND", "no such api: " + method + " " + path);
    }

    private String random(int bytes) {
        byte[] data = new byte[bytes];
        mRandom.nextBytes(data);
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
