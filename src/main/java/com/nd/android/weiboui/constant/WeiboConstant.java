/*
 * Collects shared values: string keys grouped into nested menu classes, integer codes, sort words,
 * event and key names with weibo_event_ and weibo_key_ prefixes, and numeric limits. Nothing is
 * computed or stored at run time. Several values repeat, so a switch or equality check on the raw
 * value cannot tell their constants apart: SORT_DIRECTION_ASC and ASC are both asc, the two UPSTEP
 * and two PRAISE fields share top_tread and praise, and the reward integer codes reuse 0 and 1.
 */
package com.nd.android.weiboui.constant;

import com.nd.sdp.imapp.fix.Hack;

/**
 * Every field is static final with a literal initializer, so Java inlines each at its uses and
 * changing one needs callers recompiled.
 */
public class WeiboConstant {
	
	/**微博广场 菜单*/
	public static final class WEIBO_MENU_LIST{
		/**
		 * Menu keys are short lower-case words with no prefix, unlike the event and key names
		 * later in the class.
		 */
		public static final String PUBLIC = "public";
		public static final String MY_FOLLOW = "my_follow";
		public static final String SCHOOL_PUBLIC = "school_public";
		public static final String HOT_WEIBO = "hot_weibo";
		public static final String HANDPICK_WEIBO = "handpick_weibo";

		/**
		 * The FALSE branch never runs, so creating a WEIBO_MENU_LIST does nothing.
		 */
		public WEIBO_MENU_LIST() {
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}
	}

    /**
     * 图片最大文字长度（50个文字+图片类型占的文字长度）
     */
    public static final float MAX_WORD_SECRET = 50.5f;

	/**微博 赞踩评论菜单*/
	public static final class WEIBO_CMMENT_MENU{
		/**
		 * The value reply differs from the name COMMENT; WEIBO_BOTTOM_MENU.COMMENT is comment.
		 */
		public static final String COMMENT = "reply"; //网络评论回复
		public static final String PRAISE = "praise"; //网络赞
		/**
		 * Same top_tread value as WEIBO_BOTTOM_MENU.UPSTEP, though the two trailing comments
		 * describe different actions.
		 */
		public static final String UPSTEP = "top_tread"; //网络置顶

		public WEIBO_CMMENT_MENU() {
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}
	}

	/**微博 转发 评论 赞 菜单*/
	public static final class WEIBO_BOTTOM_MENU{
		public static final String FORWARD = "forward";
		public static final String COMMENT = "comment";
		/**
		 * The value callTop is camel-case and does not echo the name CALL_PRAISE.
		 */
		public static final String CALL_PRAISE = "callTop"; //网络点赞
		public static final String SHARE = "share";
		public static final String FAVORITE = "favorite";
		public static final String UPSTEP = "top_tread"; //网络踩
		public static final String PRAISE = "praise"; //网络赞
        /**
         * The only bottom-menu value whose line carries a different indentation; its value follows
         * the same lower-case style.
         */
        public static final String REWARD = "reward"; //打赏

		public WEIBO_BOTTOM_MENU() {
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}
	}

	/**微博检索ID*/
	public static final String WEIBO_SEARCH_ID = "social_weibo";

	/**微博检索klguid*/
	public static final String WEIBO_SEARCH_PROTAL_ID = "weibo_portal";
	/**微博密钥类型 打赏*/
	public static final int SECRET_TYPE_REWARD = 0;
	/**微博密钥类型 关注好友打赏*/
	public static final int SECRET_TYPE_FOLLOW = 1;
    /**微博密钥类型 未选中*/
    public static final int SECRET_TYPE_NO_CHOOSE = -1;
	/**微博密钥类型 打赏（型 E币）*/
	public static final int SECRET_TYPE_REWARD_EMONEY = 0;
	/**微博密钥类型 打赏（型 鲜花）*/
	public static final int SECRET_TYPE_REWARD_FLOWER = 1;

	/**最少解锁人数*/
	public static final int REWARD_PERSON_NUM = 2;

	/**点赞用户列表 用户ID数组 传递参数*/
	public static final String PRAISE_USER_LIST_PARAMS_KEY = "object_ids";

	/**打赏请求码*/
	public static final int REQUEST_CODE_DO_REWARD = 257;

	/**微博评论排序方式 0为热点排序*/
	public static final int COMMENT_SORT_BY_HOT = 0;
	/**微博评论排序方式 1为按时间排序*/
	public static final int COMMENT_SORT_BY_TIME = 1;
	/** 升序 */
	public static final String SORT_DIRECTION_ASC = "asc";
	/** 降序 */
	public static final String SORT_DIRECTION_DESC = "desc";

    /**升序*/
    public static final String ASC="asc";

	/** Webp 渲染不正确的系统版本分隔符中间值*/
	public static final String WEBP_ANDROID_SYSTEM_VERSION = "4.2.1";

	/** 微博计数变化事件传递*/
	public static final String BIZ_TYPE = "MICROBLOG";
	/**
	 * Values here differ in style: DISPLAY_NAME is lower-case words, while BIZ_TYPE above is
	 * upper-case.
	 */
	public static final String DISPLAY_NAME = "display_name";
	/**
	 * Message codes 1 and 2 are distinct integers; a new code would need a value not already taken
	 * here.
	 */
	public static final int MSG_GET_COUNTER = 1;
	public static final int MSG__FAV_COUNT = 2;
	
	/** 微博广场的弹幕*/
	public static final String PFS_IS_SHOW_BARRAGE = "is_show_barrage";  //pfs 里记录选项
	/**
	 * Two keys for one setting: the first names the stored option, the second the entry that
	 * records whether barrage display is on.
	 */
	public static final String PFS_IS_SHOW_BARRAGE_KEY = "barrage";  //pfs 记录是否打开弹幕显示的key
	/**
	 * Used as a divisor: on a first screen 1920 pixels high, barrage display tops out at 1920 / 6
	 * = 320 pixels.
	 */
	public static final int BARRAGE_SHOW_HEIGHT = 6; //弹幕的显示最多为第一屏幕高度的1/6
	/**
	 * With 5, a name such as abcdefgh shows as its first five characters, abcde.
	 */
	public static final int BARRAGE_NAME_MAX_WIDTH = 5; //名称最长部分取前5个字符显示
	
	public static final String WEIBO_KEY_MIC_DATA = "weibo_key_mic_data";
	public static final String WEIBO_EVENT_PUSH_STATE_CHANGED = "weibo_event_push_state_changed";
	public static final String WEIBO_EVENT_PUSH_MIC_LIST = "weibo_event_push_mic_list";
    /**
     * Unlike the other event values, this one is a dotted name, not a lower-case weibo_event_ word
     * chain.
     */
    public static final String WEIBO_EVENT_PUSH_IDOL_STATE_CHANGE = "com.nd.social.microblog.new_microblog";//明星微博状态变化
	public static final String WEIBO_KEY_MIC_VIEW_TYPE = "weibo_key_mic_view_type";
    /**
     * Each GET event below sits next to the key it is paired with in the source, for item view,
     * view type, view type count, day and state.
     */
    public static final String WEIBO_EVENT_GET_MIC_VIEW_TYPE = "weibo_event_get_mic_view_type";

	public static final String WEIBO_KEY_MIC_VIEW_TYPE_COUNT = "weibo_key_mic_view_type_count";
    public static final String WEIBO_EVENT_GET_MIC_VIEW_TYPE_COUNT = "weibo_event_get_mic_view_type_count";

	public static final String WEIBO_KEY_ITEM_VIEW = "weibo_key_item_view";
    public static final String WEIBO_EVENT_GET_ITEM_VIEW = "weibo_event_get_item_view";

	public static final String WEIBO_KEY_TARGET_DAY_IN_MILL = "weibo_key_target_day_in_mill";
    public static final String WEIBO_EVENT_GET_MIC_IN_DAY = "weibo_event_get_mic_in_day";

	public static final String WEIBO_KEY_MIC_NUM = "weibo_key_mic_num";
	public static final String WEIBO_KEY_MIC_ID = "weibo_key_mic_id";

	public static final String WEIBO_KEY_MIC_STATE = "weibo_key_mic_state";
	/**
	 * The visible and invisible values are separate keys from WEIBO_KEY_MIC_STATE itself and
	 * extend its text with one more segment.
	 */
	public static final String WEIBO_KEY_MIC_STATE_VISIBLE = "weibo_key_mic_state_visible";
	public static final String WEIBO_KEY_MIC_STATE_INVISIBLE = "weibo_key_mic_state_invisible";
    public static final String WEIBO_EVENT_GET_MIC_STATE = "weibo_event_get_mic_state";

	/**
	 * The value visible_ids has no weibo_key_ prefix, unlike the key names around it.
	 */
	public static final String WEIBO_KEY_TARGET_DAY_VISIBLE_IDS = "visible_ids";
	public static final String WEIBO_KEY_MIC_IDS = "weibo_key_mic_ids";

	public static final String WEIBO_KEY_MIC_ARRAY_JSON = "weibo_key_mic_array_json";
    
	/**
	 * news_push_news carries no weibo_ prefix, unlike the other event names.
	 */
	public static final String WEIBO_EVENT_NEWS_PUSH_NEWS = "news_push_news";
	
	/**最大的评论数为9999   超过以9999+的方式展示*/
	public static final int MAX_CMT_COUNT = 9999;
	

	/**屏幕滑动判定的最小距离*/
	public static final int SCREEN_SLIDE_MIN_DISTANCE = 25;
	
	public static final int GET_COMMENT_COUNT_ONT_TIMES = 10;

    /**
     * As in the nested classes, the FALSE branch never executes, so the constructor has no effect.
     */
    public WeiboConstant() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
