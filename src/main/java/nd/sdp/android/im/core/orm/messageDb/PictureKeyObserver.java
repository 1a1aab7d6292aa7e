/*
 * Message observer that keeps the picture index table in step with message events. Picture and
 * video messages are saved when they are received, or when they are sent with status 3. Recalled
 * and deleted messages are removed by local id. Connection and offline events are ignored.
 */
package nd.sdp.android.im.core.orm.messageDb;

import com.nd.android.coresdk.common.ICommonObserver;
import com.nd.android.coresdk.message.body.impl.transmitMessageBody.PictureBody;
import com.nd.android.coresdk.message.body.impl.transmitMessageBody.TransmitBody;
import com.nd.android.coresdk.message.body.impl.transmitMessageBody.VideoBody;
import com.nd.android.coresdk.message.impl.IMMessage;

import nd.sdp.android.im.core.im.messageImpl.PictureKeyMessage;

/**
 * 图片索引的维护：收到或发出的图片、视频消息记入索引，删除、撤回的移出。
 * 由应用 meta-data 的 picture_key 登记给消息分发
 */
public class PictureKeyObserver implements ICommonObserver {

    private static void save(IMMessage message) {
        // Messages with other body types are not indexed.
        if (message.getBody() instanceof PictureBody || message.getBody() instanceof VideoBody) {
            TransmitBody body = (TransmitBody) message.getBody();
            // The local path comes from the "local_path" extra value, and the url column stores
            // the body's dentry id.
            PictureKeyTableOperator.saveOrUpdate(new PictureKeyMessage(message.getLocalMsgID(), message.getConversationId(),
                    body.getName(), message.getExtValue("local_path"), body.getDentryId(), body.getMd5(), message.getTime()));
        }
    }

    @Override
    public void onMessageReceived(IMMessage message) {
        save(message);
    }

    @Override
    public void onMessageRecalled(IMMessage message) {
        // Deletes by local id. A message that was never indexed just matches no row.
        PictureKeyTableOperator.delete(message.getLocalMsgID());
    }

    @Override
    public void onMessageDeleted(IMMessage message, String conversationId) {
        PictureKeyTableOperator.delete(message.getLocalMsgID());
    }

    @Override
    public void onIMConnectionStatusChanged(int status) {
    }

    @Override
    public void onMessageSend(IMMessage message) {
        // Only a sent message whose status equals 3 is indexed.
        if (message.getStatus() == 3) {
            save(message);
        }
    }

    @Override
    public void onForceOffLine() {
    }
}
