/*
 * Holds one shared string constant, TAG, for this package.
 */
package com.nd.smartcan.appfactory.demo;

import com.nd.sdp.imapp.fix.Hack;

public class Const {
    public static final String TAG = "e240d0657d2fb4a49aa0ceb231037561";

    public Const() {
        if (Boolean.FALSE) System.out.println(Hack.class);
    }
}
