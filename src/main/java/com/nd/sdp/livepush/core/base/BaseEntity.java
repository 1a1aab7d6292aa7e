/*
 * Common serializable base for response types; the DAO base class requires its responses to extend
 * it.
 */
package com.nd.sdp.livepush.core.base;

import com.nd.sdp.imapp.fix.Hack;

import java.io.Serializable;

public abstract class BaseEntity implements Serializable {
    public BaseEntity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
