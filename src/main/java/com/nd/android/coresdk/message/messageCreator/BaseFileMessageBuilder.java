/*
 * Builds file-style messages. The constructor creates the body through ReflectUtils from the
 * concrete builder's class. byPath or byInfo then fills that body from a local path or from a file
 * info object. build adds the path as a delayed "local_path" extension when byPath supplied one.
 */
package com.nd.android.coresdk.message.messageCreator;

import android.text.TextUtils;

import com.nd.android.coresdk.exception.IMCoreException;
import com.nd.android.coresdk.message.body.impl.transmitMessageBody.FileBody;
import com.nd.android.coresdk.message.body.interfaces.IMessageBody;
import com.nd.android.coresdk.message.ext.MessageExtDelayed;
import com.nd.android.coresdk.message.file.interfaces.fileinfo.IMessageFileInfo;
import com.nd.android.coresdk.message.impl.IMMessage;
import com.nd.android.coresdk.message.interfaces.IMessage;
import com.nd.sdp.im.common.utils.reflect.ReflectUtils;
import com.nd.sdp.imapp.fix.Hack;

/**
 * <p> 消息体创建者
 */
abstract class BaseFileMessageBuilder<BODY extends FileBody, FILE_INFO extends IMessageFileInfo> extends BaseMessageBuilder {

    private String localPath;//消息本地路径

    BaseFileMessageBuilder(){
        body = (IMessageBody) ReflectUtils.createTypicalInstance(this.getClass());
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public IMessageBuilder byPath(String path) throws IMCoreException {
        ((FileBody) body).initFromPath(path);
        // Recorded only after initFromPath returns; if that throws, no local path is kept and
        // build adds no extension for it.
        localPath = path;
        return this;
    }

    public IMessageBuilder byInfo(FILE_INFO info) throws IMCoreException {
        ((FileBody) body).initFromInfo(info);
        return this;
    }

    @Override
    public IMessage build() {
        // The cast assumes the superclass build returns an IMMessage.
        IMMessage message = (IMMessage) super.build();

        // A null or empty path, as after using only byInfo, adds no extension.
        if(!TextUtils.isEmpty(localPath)) {
            message.addExt(new MessageExtDelayed("local_path", localPath));
        }
        return message;
    }
}
