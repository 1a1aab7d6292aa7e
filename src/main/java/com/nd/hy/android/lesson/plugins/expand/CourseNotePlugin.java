/*
 * Decides once per plugin instance when the course counts as started and then posts a study event
 * to the note component. It also turns "add note" and "create question" requests into
 * note-component or Q&A launches for the resource being studied. Resource-open actions feed two
 * fields. mOpenedResource and the mini-screen flag are kept only for video types, and
 * mNewOpenedResource is kept for every opened resource. When the mini-screen flag is set, both
 * request handlers hand the request to the video player through an event. Otherwise they read the
 * last studied resource from the catalog's extra data.
 */
package com.nd.hy.android.lesson.plugins.expand;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.commons.bus.ann.ReceiveEvents;
import com.nd.hy.android.lesson.R;
import com.nd.hy.android.lesson.core.expand.listener.OnResourceListener;
import com.nd.hy.android.lesson.core.expand.plugins.base.AbsCsPlugin;
import com.nd.hy.android.lesson.core.model.ExtendData;
import com.nd.hy.android.lesson.core.model.PlatformCourseInfo;
import com.nd.hy.android.lesson.core.model.PlatformResource;
import com.nd.hy.android.lesson.core.model.ResourceType;
import com.nd.hy.android.lesson.core.model.tree.PlatformChapterTree;
import com.nd.hy.android.lesson.data.model.CourseNote;
import com.nd.hy.android.lesson.model.BizParam;
import com.nd.hy.android.lesson.utils.ActivityLaunchUtil;
import com.nd.hy.android.lesson.utils.CmpLaunchUtil;
import com.nd.hy.android.lesson.utils.NoteUtil;
import com.nd.hy.android.plugin.frame.core.PluginContext;
import com.nd.hy.android.plugin.frame.core.model.PluginEntry;
import com.nd.sdp.android.uc.client.util.UCManagerUtil;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

public class CourseNotePlugin extends AbsCsPlugin {
    private static final String TAG = CourseNote.class.getName();

    // 课程是否已开始学习
    private boolean isStart = false;
    // 是否处于小屏视频播放状态
    private boolean mIsMiniScreenRunning = false;
    // 当前课程已经打开过的课件
    private PlatformResource mOpenedResource = null;
    // 当前打开的资源。（包括小屏和全屏当前资源）
    private PlatformResource mNewOpenedResource = null;

    public CourseNotePlugin(PluginContext pluginContext, PluginEntry pluginEntry) {
        super(pluginContext, pluginEntry);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregisterAnnotatedReceiver(this);

    }

    @Override
    public void onCreated() {
        super.onCreated();
        // This registration is what lets the annotated handlers in this class receive bus events.
        EventBus.registerAnnotatedReceiver(this);

        // 课程已有学习进度时标记为已开始
        PlatformCourseInfo platformCourseInfo = getPlatformCourseInfo();
        if (platformCourseInfo != null) {
            ExtendData extendData = platformCourseInfo.getExData();
            if (extendData != null) {
                int progress = (int) extendData.get("courseInfo_prpgress_status");
                // A course that already has progress is marked started without posting, so
                // refreshNoteFragment and onCourseUpdate will not post the study event for it
                // later.
                if (progress != 0) {
                    isStart = true;
                }
            }
        }

    }

    @Override
    public void onResourceAction(OnResourceListener.Action action, PlatformResource resource) {
        super.onResourceAction(action, resource);
        // 用户切换课件
        if (action == OnResourceListener.Action.OPEN) {
            // Every OPEN records the resource, whatever its type, for the OpenQa handler.
            mNewOpenedResource = resource;
            refreshNoteFragment();
            // 维护打开过的课件
            if (isSupportMiniScreen(resource.getType())) {
                mIsMiniScreenRunning = true;
                mOpenedResource = resource;
            }
        }
        // 非打开操作时重置小屏状态
        else {
            // Any action other than OPEN clears the mini-screen state, so later requests fall back
            // to the catalog path.
            mIsMiniScreenRunning = false;
            mOpenedResource = null;
        }
    }

    /**
     * Runs on each resource open and posts the study event only on the first open while the course
     * progress status is still 0 and a user is logged in. For example, with progress 0 the first
     * open sets isStart and posts true, and every later open returns at the first check.
     */
    private void refreshNoteFragment() {
        if (isStart || !UCManagerUtil.isUserLogin()) {
            return;
        }
        PlatformCourseInfo platformCourseInfo = getPlatformCourseInfo();
        if (platformCourseInfo == null) {
            return;
        }
        ExtendData extendData = platformCourseInfo.getExData();
        if (extendData == null) {
            return;
        }
        int progress = (int) extendData.get("courseInfo_prpgress_status");
        if (progress != 0) {
            return;
        }
        isStart = true;
        EventBus.postEvent("ele_note_cmp.EVENT_NOTE_COURSE_STUDY", true);
    }

    @Override
    public void onCourseUpdate(PlatformCourseInfo platformCourseInfo) {
        super.onCourseUpdate(platformCourseInfo);
        // 非 true 且登录后再进行逻辑处理
        if (isStart || !UCManagerUtil.isUserLogin()) {
            return;
        }

        if (platformCourseInfo != null) {
            ExtendData extendData = platformCourseInfo.getExData();
            if (extendData != null) {
                int progress = (int) extendData.get("courseInfo_prpgress_status");
                if (progress != 0) {
                    isStart = true;
                    EventBus.postEvent("ele_note_cmp.EVENT_NOTE_COURSE_STUDY", true);
                }
            }
        }
    }

    /**
     * 判断视频是否支持小屏显示。
     */
    private boolean isSupportMiniScreen(ResourceType type) {
        return type == ResourceType.LESSON_VIDEO || type == ResourceType.LESSON_NDR_VIDEO;
    }

    /**
     * 处理添加笔记事件。
     */
    @ReceiveEvents(name = "ele_note_cmp.EVENT_ASK_COURSE_TO_ADD_NOTE")
    private void handleNewNoteEvent() {
        // Clears the sticky copy so that this request is not delivered again to a receiver that
        // registers later.
        EventBus.clearStickyEvents("ele_note_cmp.EVENT_ASK_COURSE_TO_ADD_NOTE");
        if (mIsMiniScreenRunning) {
            if (mOpenedResource != null) {
                // The mini-screen flag is only ever set for the two video types, so only they post
                // the add-video-note event. Any other type does nothing.
                switch (mOpenedResource.getType()) {
                    case LESSON_VIDEO:
                    case LESSON_NDR_VIDEO:
                        EventBus.postEvent("com.nd.sdp.android.e-course.AddVideoNote");
                        break;
                    default:
                        break;
                }
            }
        } else {
            PlatformCourseInfo courseInfo = getPlatformCourseInfo();
            PlatformChapterTree chapterTree = getPlatformCatalog();
            if (chapterTree == null) {
                return;
            }
            // If the catalog has no last studied resource, or the stored value is not a
            // PlatformResource, the request is dropped silently.
            Object object = chapterTree.getExData().get("courseCatalog_last_study_resource");
            if (object instanceof PlatformResource) {
                PlatformResource resource = (PlatformResource) object;
                if (!isSupportNote(resource.getType())) {
                    // The resource type's toString value is formatted into the unsupported-note
                    // message.
                    String hint = String.format(getContext().getString(R.string.ele_lesson_unsupport_note_tip), resource
                            .getType().toString());
                    Toast.makeText(getContext(), hint, Toast.LENGTH_SHORT).show();
                } else {
                    // The target id combines the RESOURCE target kind, the resource type and the
                    // resource id.
                    String targetId = NoteUtil.formatTagetId(new NoteUtil.Target(NoteUtil.TargetType.RESOURCE,
                            resource.getType()), ((PlatformResource) object).getResourceId());
                    String targetName = courseInfo.getTitle();
                    String contextId = NoteUtil.getContextId(courseInfo);
                    String courseId = courseInfo.getCourseId();
                    String resourceId = ((PlatformResource) object).getResourceId();
                    int resourceTypeValue = ((PlatformResource) object).getOriginalType();
                    // The note position sent to the component is the resource's duration,
                    // converted to a string.
                    String position = String.valueOf(((PlatformResource) object).getDuration());
                    BizParam bizParam = new BizParam(courseId, resourceId, resourceTypeValue, 0L);
                    // Text, image, PDF, audio and animation resources get location 1, and every
                    // other supported type gets 0. For example, a LESSON_PDF gives location 1 and
                    // a LESSON_VIDEO gives 0.
                    switch (resource.getType()) {
                        case LESSON_TEXT:
                        case LESSON_IMAGE:
                        case LESSON_PDF:
                        case LESSON_AUDIO:
                        case LESSON_ANIMATION:
                            bizParam.setLocation(1L);
                            break;
                        default:
                            bizParam.setLocation(0L);
                            break;
                    }
                    Gson gson = new Gson();

                    // Gson serialises the business parameters to JSON and passes them along with
                    // the "course2_biz_view" view name, the business URL and the context id.
                    CmpLaunchUtil.cmpLaunchAddNote(getContext(), targetId, targetName, "course2_biz_view",
                            gson.toJson(bizParam), NoteUtil.getBizUrl(), contextId, position);
                }
            }
        }
    }

    /**
     * 处理创建提问事件。
     */
    @ReceiveEvents(name = "creat_question")
    private void handleCreatQiestionEvent() {
        EventBus.clearStickyEvents("creat_question");

        // Uses the same mini-screen rule as the note handler, but posts the video question event
        // instead.
        if (mIsMiniScreenRunning) {
            if (mOpenedResource != null) {
                switch (mOpenedResource.getType()) {
                    case LESSON_VIDEO:
                    case LESSON_NDR_VIDEO:
                        EventBus.postEvent("event_create_video_question");
                        break;
                    default:
                        break;
                }
            }
        } else {
            PlatformCourseInfo courseInfo = getPlatformCourseInfo();
            PlatformChapterTree chapterTree = getPlatformCatalog();
            PlatformResource resource = null;
            // videoType stays 0 unless the last studied resource is text, image, PDF, audio or
            // animation, in which case it becomes 1.
            long videoType = 0L;
            if (chapterTree != null) {
                Object object = chapterTree.getExData().get("courseCatalog_last_study_resource");
                if (object instanceof PlatformResource) {
                    resource = (PlatformResource) object;
                    switch (resource.getType()) {
                        case LESSON_TEXT:
                        case LESSON_IMAGE:
                        case LESSON_PDF:
                        case LESSON_AUDIO:
                        case LESSON_ANIMATION:
                            videoType = 1L;
                            break;
                        default:
                            break;
                    }
                }
            }

            // This launch also runs when the catalog or the last studied resource is missing,
            // passing a null resource and videoType 0.
            ActivityLaunchUtil.launchQaActivity(getContext(), courseInfo, resource, videoType);
        }
    }

    @ReceiveEvents(name = "com.nd.hy.android.platform.course.OpenQa")
    private void handleCreateQuestionEvent(MapScriptable mapScriptable) {
        String typeId = (String) mapScriptable.get("type_id");

        PlatformCourseInfo courseInfo = getPlatformCourseInfo();
        // Acts only when the event's type_id equals the current course id and a resource has been
        // opened in this instance.
        if (!TextUtils.isEmpty(typeId) && typeId.equals(courseInfo.getCourseId())) {

            if (mNewOpenedResource != null) {
                int time = 0;
                try {
                    // current_position is divided by 1000 to get seconds, so 95000 gives 95. If
                    // the value is missing or not an Integer, the exception is logged and time
                    // stays 0.
                    time = (int) mapScriptable.get("current_position") / 1000;
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
                ActivityLaunchUtil.launchQaActivity(getContext(), courseInfo, mNewOpenedResource, time);
            }
        }
    }

    /**
     * Returns true for exactly twelve listed types and false for every other ResourceType, because
     * the switch has no default.
     */
    private boolean isSupportNote(ResourceType resourceType) {
        boolean isSupport = false;
        switch (resourceType) {
            case LESSON_VIDEO:
            case LESSON_NDR_VIDEO:
            case LESSON_TEXT:
            case LESSON_IMAGE:
            case LESSON_PDF:
            case LESSON_AUDIO:
            case LESSON_ANIMATION:
            case LESSON_ACTIVITY:
            case OFFLINE_COURSE_VIDEO:
            case OFFLINE_COURSE_AUDIO:
            case OFFLINE_COURSE_IMAGE:
            case OFFLINE_COURSE_PDF:
                isSupport = true;
                break;
        }
        return isSupport;
    }

}
