/*
 * Collects display helpers for microblogs: relative times, truncation, long-post and draft checks,
 * and rich content text. resolveAll replaces mention markup with the display name plus a click
 * span, then marks topics and URLs on the rebuilt text, and finally lets the emotion manager turn
 * emoticon codes into images. The report flow takes a dialog choice, runs the network call on the
 * io scheduler and toasts the result on the main thread.
 */
package com.nd.android.weiboui.utils.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nd.android.sdp.im.common.emotion.library.EmotionManager;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.business.MicroblogManager;
import com.nd.android.weiboui.utils.common.JacksonUtil;
import com.nd.android.weiboui.utils.common.NoLineClickSpan;
import com.nd.android.weiboui.utils.common.ToastUtils;
import com.nd.android.weiboui.widget.weibo.ClickWeiboContentListener;
import com.nd.android.weiboui.widget.weibo.MicroblogViewFactory;
import com.nd.android.weiboui.widget.weibo.ViewConfig;
import com.nd.contentService.ContentServiceAvatarManager;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.weibo.GlobalSetting;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import utils.wbAtUtils.WbAtView;

/**
 * 微博显示的常用处理：时间、正文（表情、@、话题、链接）、图片、举报。
 */
public final class WeiboUtil {

    /** 正文中的话题 #名字# */
    private static final Pattern TOPIC = Pattern.compile("#([^#\\s]+)#");
    /**
     * Matches http or https links up to the first character outside the listed set, such as a
     * space or a CJK character, since \w here covers only ASCII letters, digits and underscore.
     */
    private static final Pattern URL = Pattern.compile("https?://[\\w\\-./?=&%#:~+]+");

    private WeiboUtil() {
    }

    /**
     * @return 相对现在的时间（刚刚、n 分钟前……）
     */
    public static String format2HumanTime(Context context, long time) {
        long now = System.currentTimeMillis();
        // Anything under a minute old, including a future time, is "just now". Anything older gets
        // the platform's minute-resolution text, such as "5 minutes ago".
        if (now - time < DateUtils.MINUTE_IN_MILLIS) {
            return context.getString(R.string.weibo_time_just_now);
        }
        return DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * @return 超过 length 个字符时截断并加省略号
     */
    public static String getFormatStringByDefine(String text, int length) {
        if (text == null || text.length() <= length) {
            return text;
        }
        // For example, "abcdef" with length 4 gives "abcd...", so the result can be length plus
        // three characters. A negative length makes substring throw.
        return text.substring(0, length) + "...";
    }

    public static int getStateBarHeight(Resources resources) {
        // Looks up the platform dimension by name. If it is absent, the id is 0 and the height
        // falls back to 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * @return 正文被截断的长微博（全文在 article 中）
     */
    public static boolean isLongWeibo(MicroblogInfoExt microblog) {
        // A microblog is long only when both texts exist and the article is strictly longer than
        // the content. Equal lengths do not count as long.
        return microblog != null && !TextUtils.isEmpty(microblog.getArticle())
                && microblog.getContent() != null && microblog.getArticle().length() > microblog.getContent().length();
    }

    /**
     * @return 还没发出的本地微博（草稿）
     */
    public static boolean isLocalMicroblog(MicroblogInfoExt microblog) {
        // A mid of 0 marks an unposted draft. A null microblog is not local.
        return microblog != null && microblog.getMid() == 0;
    }

    /**
     * @return 登录的用户可以发微博
     */
    public static boolean isHavePostWeiboPermission() {
        return !GlobalSetting.isGuestMode();
    }

    /**
     * @return 表情已转换的正文
     */
    public static SpannableString resolveSmiley(String content, int textSize) {
        // Null content is treated as empty, and textSize serves as both emoticon width and height.
        CharSequence decoded = EmotionManager.getInstance().decode(content == null ? "" : content, textSize, textSize);
        return new SpannableString(decoded);
    }

    /**
     * @return 表情、@（点击打开其主页）、话题（点击打开话题）与链接都已转换的正文
     */
    public static SpannableString resolveAll(Context context, String content, int emotionWidth, int emotionHeight,
                                             final ClickWeiboContentListener listener) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        String text = content == null ? "" : content;
        // Mentions are handled first because they change the text: the markup is replaced by group
        // 2, the display name, so every later offset is computed on the rebuilt text.
        Matcher at = WbAtView.M_TAG.matcher(text);
        int last = 0;
        while (at.find()) {
            sb.append(text, last, at.start());
            // Group 1 must parse as a long. A non-numeric id throws NumberFormatException and
            // aborts the whole conversion.
            final long uid = Long.parseLong(at.group(1));
            int start = sb.length();
            sb.append(at.group(2));
            // Each span captures its own uid, so a click passes that user to the listener.
            sb.setSpan(new NoLineClickSpan(at.group(2)) {
                @Override
                public void onClick(View widget) {
                    listener.onClickAt(widget.getContext(), uid);
                }
            }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = at.end();
        }
        // Copies the text after the last mention, or all of it when there were no mentions.
        sb.append(text.substring(last));
        // Topic and URL matching run on this snapshot. Its offsets equal those of sb because spans
        // do not change the text.
        String plain = sb.toString();
        Matcher topic = TOPIC.matcher(plain);
        // For example, "hi #news# now" marks "#news#" at positions 3 to 9 and passes "news" to
        // onClickTopic.
        while (topic.find()) {
            final String name = topic.group(1);
            sb.setSpan(new NoLineClickSpan(topic.group()) {
                @Override
                public void onClick(View widget) {
                    listener.onClickTopic(widget.getContext(), name);
                }
            }, topic.start(), topic.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Matcher url = URL.matcher(plain);
        while (url.find()) {
            sb.setSpan(new URLSpan(url.group()), url.start(), url.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Emoticons are applied after every span is placed. A width of 0 or less skips them and
        // leaves their codes as text.
        if (emotionWidth > 0) {
            EmotionManager.getInstance().apply(sb, emotionWidth, emotionHeight);
        }
        return new SpannableString(sb);
    }

    /**
     * 浏览数：“n 次浏览”。
     */
    public static void setGlanceView(Context context, TextView textView, int glanceNum) {
        textView.setText(context.getString(R.string.weibo_glance_num, glanceNum));
    }

    /**
     * 选择举报原因后举报微博。
     */
    public static void report(final Activity activity, final String id) {
        // Reasons come from the weibo_report_reasons array. The chosen index plus one is sent as
        // the reason type, so position 0 becomes type 1, together with the reason text.
        new MaterialDialog.Builder(activity).title(R.string.weibo_report_weibo).items(R.array.weibo_report_reasons)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, final int position, final CharSequence text) {
                        Observable.create(new Observable.OnSubscribe<Boolean>() {
                            @Override
                            public void call(Subscriber<? super Boolean> subscriber) {
                                // Only DaoException becomes a false result and the failure toast.
                                try {
                                    MicroblogManager.INSTANCE.getMicroBlogService().reportMicroblog(id, position + 1,
                                            String.valueOf(text));
                                    subscriber.onNext(true);
                                } catch (DaoException e) {
                                    subscriber.onNext(false);
                                }
                                subscriber.onCompleted();
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<Boolean>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onNext(Boolean success) {
                                        // Success and failure each get one toast, built on the
                                        // activity's application context.
                                        ToastUtils.display(activity, success ? R.string.weibo_report_success
                                                : R.string.weibo_report_fail);
                                    }
                                });
                    }
                }).negativeText(R.string.weibo_cancel).show();
    }

    /**
     * @param props 微博的 JSON
     */
    public static MicroblogInfoExt getMicroblogInfo(String props) {
        // Parses the JSON into a MicroblogInfoExt through the project's Jackson wrapper.
        return JacksonUtil.readValue(props, MicroblogInfoExt.class);
    }

    /**
     * @param withFooter 带底部操作栏
     * @return 显示一条微博的视图，微博为 null 时为 null
     */
    public static View generateWeiboView(Context context, MicroblogInfoExt microblog, boolean withFooter) {
        if (microblog == null) {
            return null;
        }
        ViewConfig config = new ViewConfig();
        // Only the footer bar option is set. The other ViewConfig fields keep their defaults.
        config.isNeedFooterBar = withFooter;
        return MicroblogViewFactory.getMicroblogView(context, microblog, config).getView();
    }

    /**
     * @return 图片地址（内容服务的下载地址原样使用）
     */
    public static String appendExtInfoAfterImageUrl(String url) {
        return url;
    }

    public static void avatarLoader(Context context, long uid, ImageView imageView) {
        // The avatar is looked up by uid through the content-service avatar manager.
        ContentServiceAvatarManager.displayAvatar(uid, imageView);
    }

    public static void displayImageByUri(String uri, ImageView imageView) {
        // Uses the shared microblog cache options from GlobalSetting so all microblog images are
        // cached the same way.
        ImageLoader.getInstance().displayImage(uri, imageView, GlobalSetting.getWeiboCacheOpt());
    }
}
