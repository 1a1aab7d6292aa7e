/*
 * Reads the language resource header as JSON, parsing mValue again on each call. Text that is not
 * a JSON object is treated as an empty object, so both getters then return empty results instead
 * of failing.
 */
package nd.sdp.android.im.sdk.im.message.messageHeader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 多语言消息用到的资源id与参数：头部值为 JSON {"res_ids":[...],"params":{...}}
 */
public class MessageHeader_LanguageResource extends MessageHeader {

    private JSONObject json() {
        try {
            // Because each getter parses again, the results always reflect the latest parse call.
            return new JSONObject(mValue.isEmpty() ? "{}" : mValue);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public Collection<String> getResIds() {
        List<String> ids = new ArrayList<String>();
        JSONArray array = json().optJSONArray("res_ids");
        // A missing res_ids gives an empty list, and non-string entries become text through
        // optString.
        for (int i = 0; array != null && i < array.length(); i++) {
            ids.add(array.optString(i));
        }
        return ids;
    }

    /**
     * @return 模板中参数的值
     */
    public Map<String, String> getResourceMap() {
        // Each value becomes text through optString, so a number 3 becomes "3"; missing params
        // gives an empty map.
        Map<String, String> map = new LinkedHashMap<String, String>();
        JSONObject params = json().optJSONObject("params");
        if (params != null) {
            for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, params.optString(key));
            }
        }
        return map;
    }
}
