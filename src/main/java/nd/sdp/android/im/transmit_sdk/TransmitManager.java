/*
 * Static entry point for file transfers. taskBuilder binds a content-service name and hands it to
 * an UploadTaskBuilder. queryBuilder looks up a running task in TaskCache by the id that submit
 * returned. Neither builder shares state beyond its own field.
 */
package nd.sdp.android.im.transmit_sdk;

import nd.sdp.android.im.transmit_sdk.task.TaskCache;
import nd.sdp.android.im.transmit_sdk.task.UploadTaskBuilder;
import nd.sdp.android.im.transmit_sdk.task.interfaces.data.ITransmitTaskInfo;
import nd.sdp.android.im.transmit_sdk.task.interfaces.task.IAsyncTask;

/**
 * 文件传输：建立到内容服务的传输任务，按任务id查询进行中的任务
 */
public final class TransmitManager {

    private TransmitManager() {
    }

    /**
     * @param serviceName 内容服务的服务名
     */
    public static TaskBuilder taskBuilder(String serviceName) {
        return new TaskBuilder(serviceName);
    }

    public static QueryBuilder queryBuilder() {
        return new QueryBuilder();
    }

    public static final class TaskBuilder {
        private final String mServiceName;

        TaskBuilder(String serviceName) {
            mServiceName = serviceName;
        }

        public UploadTaskBuilder forUpload() {
            return UploadTaskBuilder.create(mServiceName);
        }
    }

    public static final class QueryBuilder {
        private String mTaskId;

        public QueryBuilder byTaskId(String taskId) {
            mTaskId = taskId;
            return this;
        }

        /**
         * @return 进行中的任务，没有时为 null
         */
        public IAsyncTask<ITransmitTaskInfo> queryCachedTask() {
            // A null or never-set id gives null, and a task is found only from submit until it
            // ends or is stopped, when it leaves the cache.
            return TaskCache.get(mTaskId);
        }
    }
}
