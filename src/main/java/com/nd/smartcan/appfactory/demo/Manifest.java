/*
 * Holds permission names as string constants in a nested class: two platform permissions and two
 * under the application's own package prefix.
 */
package com.nd.smartcan.appfactory.demo;

import com.nd.sdp.imapp.fix.Hack;

public final class Manifest {
    /**
     * The Hack reference sits in a branch that never runs, because Boolean.FALSE unboxes to false,
     * so construction prints nothing.
     */
    public Manifest() {if (Boolean.FALSE) System.out.println(Hack.class);}

    public static final class permission {
        public static final String ACCESS_MOCK_LOCATION = "android.permission.ACCESS_MOCK_LOCATION";
        public static final String CORE_SERVICE = "com.nd.sdp.component.cxzwds.permission.CORE_SERVICE";
        public static final String NOTIFY_SERVICE = "com.nd.sdp.component.cxzwds.permission.NOTIFY_SERVICE";
        public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
        public permission() {if (Boolean.FALSE) System.out.println(Hack.class);}
    }
}
