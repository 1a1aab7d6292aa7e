/*
 * Describes a product with its id, name, description, status, type, price and size. The fields are
 * public, and Jackson binds each one from its annotated key.
 */
package com.nd.sdp.livepush.core.mlivepush.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.imapp.fix.Hack;

public class Product {
    @JsonProperty("pid")
    public int pid;
    @JsonProperty("name")
    public String name;
    @JsonProperty("desc")
    public String desc;
    @JsonProperty("status")
    public int status;
    @JsonProperty("type")
    public int type;
    /**
     * Bound as a float, so a JSON price is held with single precision.
     */
    @JsonProperty("price")
    public float price;
    @JsonProperty("width")
    public int width;
    @JsonProperty("height")
    public int height;
    @JsonProperty("update_time")
    public String update_time;

    public Product() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
