package nd.sdp.android.im.sdk.group.verifyStrategy.param;

import java.io.Serializable;

/**
 * 加群条件的参数
 */
public interface IJoinParam extends Serializable {
}
