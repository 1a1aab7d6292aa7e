/*
 * A microblog's location as bound from JSON: latitude and longitude as strings from lat and lng,
 * the city, and an address field that itself holds JSON text. getGeoExtInfo parses that text on
 * each call into a GeoExtInfo with the address and the place name. Nothing is cached, so repeated
 * calls parse again.
 */
package com.nd.android.weiboui.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * 微博的位置：经纬度、城市，及地址 JSON（{address, addname}）。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class MicroblogGeo implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("lat")
    private String latitude;
    @JsonProperty("lng")
    private String longitude;
    private String city;
    private String address;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    /**
     * @return 地址 JSON 中的地址与地点名，地址为空或不是 JSON 时两项为空
     */
    public GeoExtInfo getGeoExtInfo() {
        GeoExtInfo info = new GeoExtInfo();
        // Null or empty text skips parsing, which leaves both fields of the result null.
        if (address != null && address.length() > 0) {
            try {
                JSONObject json = new JSONObject(address);
                // optString gives an empty string for a missing key, so valid JSON without
                // "addname" yields "" rather than null.
                info.address = json.optString("address");
                info.addName = json.optString("addname");
            } catch (JSONException e) {
                // Text that isn't JSON is logged, and the partly filled result is still returned,
                // so this never throws to the caller.
                e.printStackTrace();
            }
        }
        return info;
    }

    public static class GeoExtInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private String address;
        private String addName;

        public String getAddress() {
            return address;
        }

        public String getAddName() {
            return addName;
        }
    }
}
