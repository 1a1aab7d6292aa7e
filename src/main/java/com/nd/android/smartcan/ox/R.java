package com.nd.android.smartcan.ox;

import com.nd.sdp.imapp.fix.Hack;

public final class R {

    public R() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

	public static final class string {
		
		public string() {
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}

		public final static int app_name = 0x7f0904e0;
	}
}
