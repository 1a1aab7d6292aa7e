/*
 * Callbacks a live-push main screen receives from its prepare, display and interaction parts.
 * These cover closing itself, camera switching, starting the live and stopping the push, plus push
 * start, end, error, pause and resume.
 */
package com.nd.sdp.livepush.imp.mlivepush.inf;

public interface IPushMainWorker {

	/**
	 * 完成关闭本界面
	 */
	void iFinishActivity();

	/**
	 * 切換前後置
	 */
	void iCallMainSwitchCamera();

	/**
	 * 准备开始直播
	 */
	void iPrepareCallMainStartLive();

	/**
	 * 告訴主界面彈窗
	 */
	void iInteractionCallMainStopPush(boolean isNeedCommit);

	/**
	 * 推流成功done
	 */
	void iDisplayCallPushIsStart();

	/**
	 * 推流結束done
	 */
	void iDisplayCallPushIsEnd();

	/**
	 * 告訴彈窗推流發生異常
	 */
	void iDisplayCallPushOccurError(int errorType);

	/**
	 * 推流被暫停
	 */
	void iDisplayCallPushIsPause();

	/**
	 * 推流被重啟
	 */
	void iDisplayCallPushIsResume();

}
