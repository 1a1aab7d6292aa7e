/*
 * Jackson-mapped entry of an IP location lookup that holds only the address text; unknown JSON
 * fields are ignored, so extra server fields do not make parsing fail.
 */
package com.nd.android.coresdk.business.ip;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.android.unclemock.annotations.Return;
import com.nd.sdp.android.unclemock.annotations.Setter;
import com.nd.sdp.imapp.fix.Hack;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class IpLocationInfo {

    public IpLocationInfo() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Bound to the JSON key "address" and stays null when that key is absent.
     */
    @JsonProperty("address")
    private String address;

    @Return("address")
    public String getAddress() {
        return address;
    }

    @Setter(to = "address")
    public void setAddress(String address) {
        this.address = address;
    }
}
