/*
 * Posts events to a caller-supplied Handler as Messages taken from the Message pool: an event
 * carries its EventInfo under code 12345, and a stop-all request carries no payload under code
 * 12300.
 */
package com.nd.android.smartcan.datacollection;

import android.os.Handler;
import android.os.Message;

import com.nd.android.smartcan.datacollection.help.EventInfo;
import com.nd.sdp.imapp.fix.Hack;

public final class EventController {
	private EventController() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	public static void postEventInfo(Handler handler, EventInfo eventInfo) {
    	// Null arguments make the call a silent no-op.
    	if(handler == null || eventInfo == null) {
    		return;
    	}
    	Message msg = Message.obtain();
    	msg.what = 12345;
    	msg.obj = eventInfo;
    	handler.sendMessage(msg);
    }
    
    public static void postAllStop(Handler handler) {
    	if(handler == null) {
    		return;
    	}
    	Message msg = Message.obtain();
    	msg.what = 12300;
    	handler.sendMessage(msg);
    }
}
