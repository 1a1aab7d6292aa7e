/*
 * Holds one string constant and a constructor whose body does nothing at run time.
 */
package com.nd.android.weiboui.constant;

import com.nd.sdp.imapp.fix.Hack;

public class TagConstant {
    
    /**网络请求不数据解锁专用*/
    public static final String UNLOCK_PERFORMANCE = "unlock_performance";

    public TagConstant() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
