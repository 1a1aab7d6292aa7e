/*
 * Holds the id of the red envelope attached to a surprise. It is Serializable so it can travel
 * inside the serialized surprise content.
 */
package com.nd.module_birthdaywishes.model;

import java.io.Serializable;

/**
 * 惊喜附带的红包。
 */
public class BirthdayWishesBonus implements Serializable {

    private String gath_id;

    public String getGathId() {
        return gath_id;
    }

    public void setGath_id(String gath_id) {
        this.gath_id = gath_id;
    }
}
