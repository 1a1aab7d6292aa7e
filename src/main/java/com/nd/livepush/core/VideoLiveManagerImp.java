/*
 * Makes sure three native libraries exist as files in a private app directory, copying them from
 * the app's assets when needed, and then loads them in a fixed order. It also forwards preview,
 * push, watermark and camera commands to the capture assembler of each session held in the base
 * class's session map. preInit stores the context that buildSession and the assembler calls later
 * receive. The copy runs on an I/O thread and the loading on the main thread, so preInit returns
 * before any library is loaded. buildSession attaches a new session only when the map is empty.
 */
package com.nd.livepush.core;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.nd.livepush.core.config.VideoLivePushConfigurationImp;
import com.nd.sdp.livepush.common.core.VideoLiveCaptureAssembler;
import com.nd.sdp.livepush.common.core.VideoLiveManager;
import com.nd.sdp.livepush.common.core.VideoLiveSession;
import com.nd.sdp.livepush.common.execption.BaseError;
import com.nd.sdp.livepush.common.utils.DebugUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Video Live Manager 实现类
 */
public class VideoLiveManagerImp extends VideoLiveManager<VideoLiveSessionImp, VideoLivePushConfigurationImp> {

    /**
     * Returns a cold Observable, so nothing is copied until it is subscribed. It emits one list
     * holding all three files in array order, or a BaseError if any copy failed.
     */
    private Observable<ArrayList<File>> getAdjustConflictSo(final Context ctx) {
        // The array order is the order in which preInit loads the libraries. Each entry is both
        // the asset path and the destination file name.
        final String[] conflictSoArray = new String[] { "libgnustl_shared.so", "libqupai-media-thirdparty.so", "libqupai-media-jni.so" };

        return Observable.create(new Observable.OnSubscribe<ArrayList<File>>() {

            // Returns the destination file, or null when copying failed. The asset is written to a
            // ".tmp" file and then renamed, so a partly written copy never sits under the final
            // name.
            public File copyConflictSo(Context context, String soFullName) {
                File destFolder = context.getDir("live_libs", Context.MODE_PRIVATE);
                Log.v("VideoLiveManagerImp", "destFolder = " + destFolder.getAbsolutePath());
                File destFile = new File(destFolder.getAbsolutePath() + File.separator + soFullName);
                // A file that exists but has zero length is copied again. A non-empty file is
                // reused without its contents being checked.
                if (destFile.exists() && destFile.length() > 0) {
                    Log.v("VideoLiveManagerImp", "so 存在，不复制 ");
                } else {
                    Log.v("VideoLiveManagerImp", "so 不存在，开始复制 ");
                    InputStream is = null;
                    FileOutputStream fos = null;
                    File tmpFile = new File(destFile.getAbsolutePath() + ".tmp");
                    try {
                        is = context.getAssets().open(soFullName);
                        fos = new FileOutputStream(tmpFile);
                        byte[] buffer = new byte[1024];
                        int byteCount = 0;
                        while ((byteCount = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, byteCount);
                        }
                        fos.flush();
                        // Both streams are closed and set to null before the rename, so the data
                        // is fully written first and the finally block does not close them a
                        // second time.
                        is.close();
                        is = null;
                        fos.close();
                        fos = null;
                        // renameTo reports failure by returning false rather than throwing, so it
                        // is turned into an IOException to reach the same cleanup path.
                        if (!tmpFile.renameTo(destFile)) {
                            throw new IOException("rename failed: " + tmpFile.getAbsolutePath());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Only the temp file is deleted, so a later call starts fresh. Any
                        // existing destination file is left alone.
                        tmpFile.delete();
                        return null;
                    } finally {
                        // These closes only act when read, write or open threw before the streams
                        // were closed above.
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException ignored) {
                            }
                        }
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }

                return destFile;
            }

            @Override
            public void call(Subscriber<? super ArrayList<File>> subscriber) {

                ArrayList<File> files = new ArrayList<File>();

                for (String soName : conflictSoArray) {
                    File f = copyConflictSo(ctx, soName);
                    // a failed copy is left out so that the size check reports it
                    if (f != null) {
                        files.add(f);
                    }
                }

                // For example, if the second copy fails, the list holds 2 files against 3 names,
                // and onError is sent instead of onNext. The subscriber then loads none of the
                // libraries rather than only some of them.
                if (files == null || files.size() != conflictSoArray.length) {
                    subscriber.onError(new BaseError("so copy error"));
                } else {
                    subscriber.onNext(files);
                }
            }
        });
    }

    /**
     * Video 推流库依赖的冲突的而且so库需要按顺序加载
     */
    @Override
    public void preInit(final Context ctx) {
        this.context = ctx;

        // Copying runs on the I/O scheduler and System.load on the main thread. A failure is only
        // logged, so the caller of preInit gets no signal.
        getAdjustConflictSo(ctx).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Action1<ArrayList<File>>() {
                    @Override
                    public void call(ArrayList<File> files) {
                        // Libraries load in the order they appear in the array. System.load needs
                        // the absolute path of the file.
                        for (File f : files) {
                            Log.v("VideoLiveManagerImp", "load " + f.getAbsolutePath());
                            System.load(f.getAbsolutePath());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("VideoLiveManagerImp", "load error:" + throwable.getMessage());
                    }
                });



    }

    @Override
    public void buildSession(VideoLivePushConfigurationImp pushConfig) {

        // The configured name becomes the key under which the session is attached and later looked
        // up by getLiveSession.
        String sessionName = pushConfig.getName();

        VideoLiveSessionImp session = VideoLiveSessionImp.newInstance(context, sessionName, pushConfig);

        // When a session already exists, the newly built one is dropped and only an error is
        // logged. A failure to attach is printed and not rethrown.
        if (getLiveSessionList().size() == 0) {//没有session
            try {
                attachSession(sessionName,session);
            } catch (BaseError baseError) {
                baseError.printStackTrace();
            }
        } else {
            DebugUtils.get().loges(getClass().getSimpleName(),"阿里直播已经有一路直播");
        }
    }

    @Override
    public VideoLiveSessionImp getLiveSession(String sessionName) {
        // Looks up a session by the name used as its key in buildSession.
        return getLiveSessionList().get(sessionName);
    }

    @Override
    public void startPreview(ViewGroup container) throws BaseError {
        // Each session's assembler is initialised with the stored context and then starts its
        // preview. The container argument is not passed on. Null sessions and sessions without an
        // assembler are skipped, as in every method below.
        for (Map.Entry<String, VideoLiveSessionImp> sessionEntry : getLiveSessionList().entrySet()) {
            VideoLiveSession session = sessionEntry.getValue();
            if (session != null) {
                VideoLiveCaptureAssembler tempAssembler = session.getInnerCaptureAssembler();
                if (tempAssembler != null) {
                    tempAssembler.init(context);
                    tempAssembler.startPreview();
                }
            }
        }
    }

    @Override
    public void stopPreview() throws BaseError {
        // Stops the preview on each session's assembler.
        for (Map.Entry<String, VideoLiveSessionImp> sessionEntry : getLiveSessionList().entrySet()) {
            VideoLiveSession session = sessionEntry.getValue();
            if (session != null) {
                VideoLiveCaptureAssembler tempAssembler = session.getInnerCaptureAssembler();
                if (tempAssembler != null) {
                    tempAssembler.stopPreview();
                }
            }
        }
    }

    @Override
    public void startPush() throws BaseError {
        // Unlike the other push calls, startPush hands the stored context to the assembler.
        for (Map.Entry<String, VideoLiveSessionImp> sessionEntry : getLiveSessionList().entrySet()) {
            VideoLiveSession session = sessionEntry.getValue();
            if (session != null) {
                VideoLiveCaptureAssembler tempAssembler = session.getInnerCaptureAssembler();
                if (tempAssembler != null) {
                    tempAssembler.startPush(context);
                }
            }
        }
    }

    @Override
    public void stopPush() throws BaseError {
        // Stops pushing on each session's assembler.
        for (Map.Entry<String, VideoLiveSessionImp> sessionEntry : getLiveSessionList().entrySet()) {
            VideoLiveSession session = sessionEntry.getValue();
            if (session != null) {
                VideoLiveCaptureAssembler tempAssembler = session.getInnerCaptureAssembler();
                if (tempAssembler != null) {
                    tempAssembler.stopPush();
                }
            }
        }
    }

    @Override
    public void pausePush() throws BaseError {
        // Pauses pushing on each session's assembler.
        for (Map.Entry<String, VideoLiveSessionImp> sessionEntry : getLiveSessionList().entrySet()) {
            VideoLiveSession session = sessionEntry.getValue();
            if (session != null) {
                VideoLiveCaptureAssembler tempAssembler = session.getInnerCaptureAssembler();
                if (tempAssembler != null) {
                    tempAssembler.pausePush();
                }
            }
        }
    }

    @Override
    public void resumePush() throws BaseError {
        // Resumes pushing on each session's assembler.
        for (Map.Entry<String, VideoLiveSessionImp> sessionEntry : getLiveSessionList().entrySet()) {
            VideoLiveSession session = sessionEntry.getValue();
            if (session != null) {
                VideoLiveCaptureAssembler tempAssembler = session.getInnerCaptureAssembler();
                if (tempAssembler != null) {
                    tempAssembler.resumePush();
                }
            }
        }
    }

    @Override
    @Deprecated
    public void showWaterMark() {
        // Forwards to the assembler's showWaterMask.
        for (Map.Entry<String, VideoLiveSessionImp> sessionEntry : getLiveSessionList().entrySet()) {
            VideoLiveSession session = sessionEntry.getValue();
            if (session != null) {
                VideoLiveCaptureAssembler tempAssembler = session.getInnerCaptureAssembler();
                if (tempAssembler != null) {
                    tempAssembler.showWaterMask();
                }
            }
        }
    }

    @Override
    @Deprecated
    public void hideWaterMark() {
        // Forwards to the assembler's hideWaterMask.
        for (Map.Entry<String, VideoLiveSessionImp> sessionEntry : getLiveSessionList().entrySet()) {
            VideoLiveSession session = sessionEntry.getValue();
            if (session != null) {
                VideoLiveCaptureAssembler tempAssembler = session.getInnerCaptureAssembler();
                if (tempAssembler != null) {
                    tempAssembler.hideWaterMask();
                }
            }
        }
    }

    @Override
    public void switchCamera() {
        // Switches the camera on each session's assembler.
        for (Map.Entry<String, VideoLiveSessionImp> sessionEntry : getLiveSessionList().entrySet()) {
            VideoLiveSession session = sessionEntry.getValue();
            if (session != null) {
                VideoLiveCaptureAssembler tempAssembler = session.getInnerCaptureAssembler();
                if (tempAssembler != null) {
                    tempAssembler.switchCamera();
                }
            }
        }
    }



}
