/*
 * Fetches read positions for a batch of conversations by passing the id list to
 * getConvReadCursorBatch when the action runs.
 */
package com.nd.sdp.im.imcore.operator;

import android.content.Context;
import android.os.RemoteException;

import com.nd.sdp.imapp.fix.Hack;

import java.util.List;

/**
 *
 *  Conversation的已读点
 *
 */
public class GetConvReadCursorBatch extends BaseCoreAction {
   private List<String> convIds;

   public GetConvReadCursorBatch(Context context, List<String> convIds) {
       super(context);

       // A null or empty list fails at construction. The list is kept by reference, so changes the
       // caller makes before run are what get sent.
       if (convIds == null || convIds.isEmpty()) {
           throw new IllegalArgumentException("convIds can not be empty");
       }

       this.convIds = convIds;
       if (Boolean.FALSE) {
           System.out.println(Hack.class);
       }
   }
   @Override
   protected void doAction() {
       try {
           mCoreLayerOperator.getConvReadCursorBatch(convIds);
       } catch (RemoteException e) {
           e.printStackTrace();
       }
   }
}
