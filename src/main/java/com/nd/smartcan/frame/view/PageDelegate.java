/*
 * Runs a request command and hands its outcome to a data-retrieve listener on that listener's
 * handler, or on the main thread when it gives none. Success goes to onServerDataRetrieve and
 * failure to onException, and on both paths done follows in the same posted runnable, so done is
 * the last call a listener sees for one command.
 */
package com.nd.smartcan.frame.view;

import android.os.Handler;
import android.os.Looper;

import com.nd.smartcan.frame.command.CommandCallback;
import com.nd.smartcan.frame.command.RequestCommand;
import com.nd.smartcan.frame.dao.CacheDefine.IDataRetrieveListener;

/**
 * 页面的命令代理：在后台执行页面的命令，把结果交给数据回调。
 */
public class PageDelegate {

    /**
     * Kept only to be handed back by getPage.
     */
    private final Object mPage;

    /**
     * @param page 命令所属的页面或模块
     */
    public PageDelegate(Object page) {
        mPage = page;
    }

    public Object getPage() {
        return mPage;
    }

    /**
     * 执行命令：结果作为服务端数据交给 listener，然后 done。
     *
     * @param tag      命令标记，可为 null
     * @param useCache 保留给有缓存的命令，本实现总是执行命令
     */
    public <T> void postCommand(RequestCommand<T> command, final IDataRetrieveListener listener, Object tag, boolean useCache) {
        // Resolved once before posting, so both callbacks below run on the same handler.
        final Handler handler = listener.getCallBackLooperHandler() == null
                ? new Handler(Looper.getMainLooper()) : listener.getCallBackLooperHandler();
        command.post(new CommandCallback<T>() {
            @Override
            public void onSuccess(final T result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onServerDataRetrieve(result);
                        listener.done();
                    }
                });
            }

            @Override
            public void onFail(final Exception e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onException(e);
                        listener.done();
                    }
                });
            }
        });
    }
}
