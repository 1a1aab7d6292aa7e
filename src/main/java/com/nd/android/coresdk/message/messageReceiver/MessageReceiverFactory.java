/*
 * Keeps an ordered list of receivers per conversation type in the inherited mMap. Each incoming
 * message goes to the first receiver in its type's list that accepts it. The private constructor
 * seeds type 0 with a P2PMessageReceiver, and registerMessageReceiver appends later receivers
 * behind it, so earlier ones take precedence.
 */
package com.nd.android.coresdk.message.messageReceiver;

import com.nd.android.coresdk.common.AbstractFactory;
import com.nd.android.coresdk.common.singleInstanceInterface.SingleInstantiatable;
import com.nd.android.coresdk.common.tools.ArrayUtils;
import com.nd.android.coresdk.message.impl.IMMessage;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.List;

public class MessageReceiverFactory extends AbstractFactory<Integer, List<IMessageReceiver>> implements SingleInstantiatable{
    private MessageReceiverFactory(){
        List<IMessageReceiver> list = new ArrayList<>();
        list.add(new P2PMessageReceiver());
        mMap.put(0,list);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Null receivers are ignored; duplicates are not checked, so registering the same receiver
     * twice adds it twice.
     */
    public void registerMessageReceiver(int conversationType, IMessageReceiver messageReceiver){
        if(messageReceiver != null){
            List<IMessageReceiver> list = mMap.get(conversationType);
            if(list == null){
                list = new ArrayList<>();
                list.add(messageReceiver);
                mMap.put(conversationType,list);
            }else {
                list.add(messageReceiver);
            }
        }
    }

    public void receiveMessage(IMMessage message){
        if(message != null){
            // Messages whose type has no list, or an empty one, are dropped silently.
            List<IMessageReceiver> list = mMap.get(message.getConversationType());
            if(ArrayUtils.isEmpty(list)){
                return;
            }
            for(IMessageReceiver receiver : list){
                if(receiver.isValid(message)){
                    receiver.onReceiveMessage(message);
                    // Stops at the first match, so at most one receiver handles a message.
                    return;
                }
            }
        }
    }
}
