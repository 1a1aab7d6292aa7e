/*
 * Declares a flat set of string constants, grouped by feature area in the source: square tabs and
 * buttons, rank periods, detail lists, compose inserts, votes, forward/comment/praise actions,
 * message box, homepage, pictures, friend privacy, and page names. Most values are the lower-case,
 * underscore-joined form of the constant name with a social_weibo_ prefix, and the PAGE_ group
 * uses social_weibo_page_. No field is assigned at run time, so the class carries no state and no
 * call order.
 */
package com.nd.android.weiboui.constant;

import com.nd.sdp.imapp.fix.Hack;

/**
 * Every field is a public static final String set from a literal, so each is a compile-time
 * constant that Java inlines at every use; a caller compiled against an old value keeps it until
 * it is recompiled.
 */
public class StasticsConst {
	//微博广场
	public static final String SOCIAL_WEIBO_SQUARE_VIEW_PUBLIC_MICROBLOG = "social_weibo_square_view_public_microblog";
	/**
	 * Square tab values follow social_weibo_square_view_<tab>_microblog; the tab names are kept as
	 * written in each literal.
	 */
	public static final String SOCIAL_WEIBO_SQUARE_VIEW_HANDPICK_MICROBLOG = "social_weibo_square_view_handpick_microblog";
	public static final String SOCIAL_WEIBO_SQUARE_VIEW_HOT_MICROBLOG = "social_weibo_square_view_hot_microblog";
	public static final String SOCIAL_WEIBO_SQUARE_VIEW_CLASS_MICROBLOG = "social_weibo_square_view_class_microblog";
	public static final String SOCIAL_WEIBO_SQUARE_VIEW_CIRCLE_MICROBLOG = "social_weibo_square_view_circle_microblog";
	/**
	 * The value keeps the capital G of followGroup, and Java string equality is case-sensitive, so
	 * followgroup would not match it.
	 */
	public static final String SOCIAL_WEIBO_SQUARE_VIEW_FOLLOWGROUP_MICROBLOG = "social_weibo_square_view_followGroup_microblog";
	public static final String SOCIAL_WEIBO_SQUARE_VIEW_FOLLOWING_MICROBLOG = "social_weibo_square_view_following_microblog";
	public static final String SOCIAL_WEIBO_SQUARE_VIEW_VIRTUAL_ORG_MICROBLOG = "social_weibo_square_view_virtual_org_microblog";
	/**
	 * This value and the next drop the _microblog suffix the tab values above end with.
	 */
	public static final String SOCIAL_WEIBO_SQUARE_VIEW_FOUR_IN_ONE = "social_weibo_square_view_four_in_one";
	public static final String SOCIAL_WEIBO_SQUARE_VIEW_ADS = "social_weibo_square_view_ads";
	
	/**
	 * Button values use an action segment after square, where the tab values above use view.
	 */
	public static final String SOCIAL_WEIBO_SQUARE_ACTION_CLICK_BARRAGE_BUTTON = "social_weibo_square_action_click_barrage_button";
	
	public static final String SOCIAL_WEIBO_SQUARE_ACTION_CLICK_MESSAGE_BOX = "social_weibo_square_action_click_message_box";
	
	public static final String SOCIAL_WEIBO_SQUARE_ACTION_CLICK_COMPOSE = "social_weibo_square_action_click_compose";
	
	
	/**
	 * Uses view like the tab values above but ends in _section rather than _microblog.
	 */
	public static final String SOCIAL_WEIBO_SQUARE_VIEW_TOPIC_LIST_SECTION = "social_weibo_square_view_topic_list_section";
	//榜单微博
	public static final String SOCIAL_WEIBO_RANK_ACTION_VIEW_NEEDED  = "social_weibo_rank_action_view_needed";
	
	// 收藏排行榜
	public static final String SOCIAL_WEIBO_RANK_VIEW_DAILY = "social_weibo_rank_view_daily";
	/**
	 * The six rank values differ only in their last segment: daily, weekly, monthly, quarterly,
	 * yearly and history.
	 */
	public static final String SOCIAL_WEIBO_RANK_VIEW_WEEKLY = "social_weibo_rank_view_weekly";
	public static final String SOCIAL_WEIBO_RANK_VIEW_MONTHLY = "social_weibo_rank_view_monthly";
	public static final String SOCIAL_WEIBO_RANK_VIEW_QUARTERLY = "social_weibo_rank_view_quarterly";
	public static final String SOCIAL_WEIBO_RANK_VIEW_YEARLY = "social_weibo_rank_view_yearly";
	public static final String SOCIAL_WEIBO_RANK_VIEW_HISTORY = "social_weibo_rank_view_history";
	
	
	//微博详情页 对应发表评论按钮
	public static final String SOCIAL_WEIBO_DETAIL_VIEW_COMMENT_LIST = "social_weibo_detail_view_comment_list";
	//微博详情页  对应转发的按钮
	public static final String SOCIAL_WEIBO_DETAIL_VIEW_FORWARD_LIST  = "social_weibo_detail_view_forward_list";
	//微博详情页  对应点赞的按钮
	public static final String SOCIAL_WEIBO_DETAIL_VIEW_PRAISE_LIST  = "social_weibo_detail_view_praise_list";
	
	
	/**
	 * Differs from PAGE_MICROBLOG_DETAIL only in its view segment, which that constant has as
	 * page, so the two are distinct strings.
	 */
	public static final String SOCIAL_WEIBO_VIEW_MICROBLOG_DETAIL = "social_weibo_view_microblog_detail";

	
	//编辑微博
	public static final String SOCIAL_WEIBO_COMPOSE_SELECT_CIRCLE = "social_weibo_compose_select_circle";
	/**
	 * The tabs before the equals sign on these lines sit outside the literal and do not change the
	 * value.
	 */
	public static final String SOCIAL_WEIBO_COMPOSE_ACTION_INSERT_PICTURE	 = "social_weibo_compose_action_insert_picture";
	public static final String SOCIAL_WEIBO_COMPOSE_ACTION_INSERT_EMOJI	 = "social_weibo_compose_action_insert_emoji";
	public static final String SOCIAL_WEIBO_COMPOSE_ACTION_INSERT_AT	 = "social_weibo_compose_action_insert_at";
	public static final String SOCIAL_WEIBO_COMPOSE_ACTION_INSERT_TOPIC	 = "social_weibo_compose_action_insert_topic";
	public static final String SOCIAL_WEIBO_COMPOSE_ACTION_INSERT_VOICE	 = "social_weibo_compose_action_insert_voice";
	public static final String SOCIAL_WEIBO_COMPOSE_ACTION_INSERT_VIDEO	 = "social_weibo_compose_action_insert_video";
	public static final String SOCIAL_WEIBO_COMPOSE_ACTION_INSERT_VOTE	 = "social_weibo_compose_action_insert_vote";
	/**
	 * Same action_insert_ pattern as the lines above, ending in lbs.
	 */
	public static final String SOCIAL_WEIBO_COMPOSE_ACTION_INSERT_LBS = "social_weibo_compose_action_insert_lbs";
	/**
	 * Although it sits in the compose block, its value has no compose segment: it is
	 * social_weibo_view_topic_microblog.
	 */
	public static final String SOCIAL_WEIBO_VIEW_TOPIC_MICROBLOG = "social_weibo_view_topic_microblog";
	

	//投票
	public static final String SOCIAL_WEIBO_COMPOSE_VIEW_MULTILAYOUT = "social_weibo_compose_view_multilayout";
	
	//退出投票页面和投票详情页
	public static final String SOCIAL_WEIBO_ACTION_VOTE = "social_weibo_action_vote";
	/**
	 * Pairs a view value for the vote detail with the action value above it.
	 */
	public static final String SOCIAL_WEIBO_VIEW_VOTE_DETAIL = "social_weibo_view_vote_detail";
	
	
	//转评赞
	public static final String SOCIAL_WEIBO_ACTION_FORWARD = "social_weibo_action_forward";
	/**
	 * Action values share the social_weibo_action_ prefix with no page segment.
	 */
	public static final String SOCIAL_WEIBO_ACTION_SHARE = "social_weibo_action_share";
	public static final String SOCIAL_WEIBO_ACTION_FAVORITE = "social_weibo_action_favorite";
	public static final String SOCIAL_WEIBO_ACTION_TREAD = "social_weibo_action_tread";
	/**
	 * Each cancel value is the matching action value with cancel_ inserted after action_, as
	 * favorite becomes cancel_favorite.
	 */
	public static final String SOCIAL_WEIBO_ACTION_CANCEL_FAVORITE = "social_weibo_action_cancel_favorite";
	public static final String SOCIAL_WEIBO_ACTION_PRAISE = "social_weibo_action_praise";
	public static final String SOCIAL_WEIBO_ACTION_CANCEL_TREAD = "social_weibo_action_cancel_tread";
	public static final String SOCIAL_WEIBO_ACTION_CANCEL_PRAISE = "social_weibo_action_cancel_praise";
	/**
	 * The value keeps camel-case callTop, the same text as
	 * WeiboConstant.WEIBO_BOTTOM_MENU.CALL_PRAISE.
	 */
	public static final String SOCIAL_WEIBO_ACTION_CALLTOP = "social_weibo_action_callTop";
	public static final String SOCIAL_WEIBO_ACTION_SEND_MICROBLOG = "social_weibo_action_send_microblog";
	public static final String SOCIAL_WEIBO_ACTION_REPORT = "social_weibo_action_report";
	public static final String SOCIAL_WEIBO_ACTION_REWARD =  "social_weibo_action_reward";
	/**
	 * Writing a new comment and replying to one are separate values, write_comment and
	 * reply_comment.
	 */
	public static final String SOCIAL_WEIBO_ACTION_WRITE_COMMENT = "social_weibo_action_write_comment";
	public static final String SOCIAL_WEIBO_ACTION_REPLY_COMMENT = "social_weibo_action_reply_comment";
	
	
	//与我相关
	public static final String SOCIAL_WEIBO_MESSAGE_BOX_VIEW_COMMENT = "social_weibo_message_box_view_comment";
	/**
	 * Message box values share social_weibo_message_box_view_; the two at_me values differ only in
	 * their last segment.
	 */
	public static final String SOCIAL_WEIBO_MESSAGE_BOX_VIEW_PRAISE = "social_weibo_message_box_view_praise";
	public static final String SOCIAL_WEIBO_MESSAGE_BOX_VIEW_AT_ME_MICROBLOG = "social_weibo_message_box_view_at_me_microblog";
	public static final String SOCIAL_WEIBO_MESSAGE_BOX_VIEW_AT_ME_COMMENT = "social_weibo_message_box_view_at_me_comment";
	
	
	//移动端私信
	public static final String SOCIAL_WEIBO_VIEW_VOICE = "social_weibo_view_voice";
	/**
	 * Only voice and video entries sit under this heading, both with the view segment.
	 */
	public static final String SOCIAL_WEIBO_VIEW_VIDEO = "social_weibo_view_video";

	//我的主页
	public static final String SOCIAL_WEIBO_HOMEPAGE_ACTION_SETTING = "social_weibo_homepage_action_setting";
	/**
	 * Homepage values use an action segment; follow and unfollow form a pair, as do view_following
	 * and view_follower.
	 */
	public static final String SOCIAL_WEIBO_HOMEPAGE_ACTION_VIEW_FOLLOWING = "social_weibo_homepage_action_view_following";
	public static final String SOCIAL_WEIBO_HOMEPAGE_ACTION_VIEW_FOLLOWER = "social_weibo_homepage_action_view_follower";
	public static final String SOCIAL_WEIBO_HOMEPAGE_ACTION_FOLLOW = "social_weibo_homepage_action_follow";
	public static final String SOCIAL_WEIBO_HOMEPAGE_ACTION_UNFOLLOW = "social_weibo_homepage_action_unfollow";
	public static final String SOCIAL_WEIBO_HOMEPAGE_ACTION_CHAT = "social_weibo_homepage_action_chat";
	
	//全文原文
	public static final String SOCIAL_WEIBO_VIEW_ORIGINAL_PICTURE = "social_weibo_view_original_picture";
	/**
	 * The save and praise values extend the picture value with one more segment.
	 */
	public static final String SOCIAL_WEIBO_VIEW_ORIGINAL_PICTURE_SAVE = "social_weibo_view_original_picture_save";
	public static final String SOCIAL_WEIBO_VIEW_ORIGINAL_PICTURE_PRAISE = "social_weibo_view_original_picture_praise";

	
	//打开关闭好友可见
	public static final String SOCIAL_WEIBO_FRIENDS_PRIVACY_ADD = "social_weibo_friends_privacy_add";
	/**
	 * Privacy values drop the view and action segments and read social_weibo_friends_privacy_ plus
	 * a verb.
	 */
	public static final String SOCIAL_WEIBO_FRIENDS_PRIVACY_DELETE = "social_weibo_friends_privacy_delete";
	public static final String SOCIAL_WEIBO_FRIENDS_PRIVACY_SAVE = "social_weibo_friends_privacy_save";
	public static final String SOCIAL_WEIBO_FRIENDS_PRIVACY_CLOSE = "social_weibo_friends_privacy_close";
	public static final String SOCIAL_WEIBO_FRIENDS_PRIVACY_OPEN = "social_weibo_friends_privacy_open";
	public static final String SOCIAL_WEIBO_FRIENDS_PRIVACY_NOT_LET_BROWSE = "social_weibo_friends_privacy_not_let_browse";
	/**
	 * Pairs with SOCIAL_WEIBO_FRIENDS_PRIVACY_NOT_LET_BROWSE, but its name and value spell FIRENDS
	 * and firends as written, so a search on the FRIENDS prefix does not find it.
	 */
	public static final String SOCIAL_WEIBO_FIRENDS_PRIVACY_NOT_BROWSE = "social_weibo_firends_privacy_not_browse";
	
	/**
	 * Values from here to TYPE_WEIBO_INFO_CATEGORY have no social_weibo_ prefix; TYPE is the plain
	 * word type, and the values after it are short words.
	 */
	public static final String TYPE = "type";
	public static final String TYPE_NORMAL = "normal" ;//好友可见
	public static final String  TYPE_PRIVILEGE = "privilege";//单独好友可见
	public static final String TYPE_CLOSE = "close";//关闭可见
	public static final String TYPE_OPEN = "open";//全部好友可见
	/**
	 * notBrowse and notLetBrowse are camel-case, unlike the lower-case privacy values above, and
	 * must be used with that exact case.
	 */
	public static final String TYPE_NOT_BROWSE = "notBrowse";//此人不可见我的微博
	public static final String TYPE_NOT_LET_BROWSE = "notLetBrowse";//不让此人看我的微博
	/**
	 * scopeId, groupId and category follow the short type values and also carry no prefix.
	 */
	public static final String TYPE_SCOPEID = "scopeId";
	public static final String TYPE_GROUPID = "groupId";
	public static final String TYPE_WEIBO_INFO_CATEGORY ="category";
	
	//微博页面Page
	public static final String PAGE_SQUARE = "social_weibo_page_square";
	/**
	 * Page values use social_weibo_page_ and most add a microblog segment; PAGE_SQUARE above has
	 * none.
	 */
	public static final String PAGE_MICROBLOG_DETAIL = "social_weibo_page_microblog_detail";
	public static final String PAGE_MICROBLOG_TOPIC_SECTION = "social_weibo_page_microblog_topic_section";
	public static final String PAGE_MICROBLOG_MOOD = "social_weibo_page_microblog_mood";
	public static final String PAGE_MICROBLOG_GROUP_LIST = "social_weibo_page_microblog_group_list";
	public static final String PAGE_MICROBLOG_VIRTUAL_ORG = "social_weibo_page_microblog_virtual_org";
	public static final String PAGE_MICROBLOG_HOT= "social_weibo_page_microblog_hot";
	public static final String PAGE_MICROBLOG_COMPOSE= "social_weibo_page_microblog_compose";
	/**
	 * The vote pages and the select-circle page leave out the microblog segment.
	 */
	public static final String PAGE_CREATE_VOTE= "social_weibo_page_create_vote";
	public static final String PAGE_DO_VOTE = "social_weibo_page_do_vote";
	public static final String PAGE_SELECT_CIRCLE = "social_weibo_page_select_circle";
	public static final String PAGE_RELATIONSHIP= "social_weibo_page_relationship";
	public static final String PAGE_MESSAGE_CENTER= "social_weibo_page_message_center";
	public static final String PAGE_COMPOSE_COMMENT = "social_weibo_page_compose_comment";
	public static final String PAGE_MICROBLOG_PHOTO_PICKER = "social_weibo_page_microblog_photo_picker";
	/**
	 * The longest page value, naming a picture privilege publish page.
	 */
	public static final String PAGE_MICROBLOG_PIC_PRIVILEGE_PUBLISH = "social_weibo_page_microblog_pic_privilege_publish";
	public static final String PAGE_MICROBLOG_HOME = "social_weibo_page_microblog_home";
	public static final String PAGE_MICROBLOG_HISTORY_LIST = "social_weibo_page_microblog_history_list";
	public static final String PAGE_MICROBLOG_TOPIC_LIST = "social_weibo_page_microblog_topic_list";
	public static final String PAGE_MICROBLOG_SELECT_TOPIC = "social_weibo_page_microblog_select_topic";
	public static final String PAGE_MICROBLOG_REPORT = "social_weibo_page_microblog_report";
	public static final String PAGE_MICROBLOG_MY_HISTORY = "social_weibo_page_microblog_my_history";
	public static final String PAGE_MICROBLOG_HISTORY_SELECT = "social_weibo_page_microblog_history_select";

	/**
	 * The privacy pages here pair with the friend privacy values above, but their values use the
	 * page prefix.
	 */
	public static final String PAGE_MICROBLOG_PRIVACY_SETTING = "social_weibo_page_microblog_privacy_setting";
	public static final String PAGE_MICROBLOG_PRIVACY_MEMBER_MANAGER = "social_weibo_page_microblog_privacy_member_manager";
    public static final String PAGE_MICROBLOG_BARRAGE_SETTING = "social_weibo_page_microblog_barrage_setting";
    
    /**
     * The last constant, with the same page pattern as those above.
     */
    public static final String PAGE_MICROBLOG_FOLD = "social_weibo_page_microblog_fold";

    /**
     * Boolean.FALSE unboxes to false, so the println never runs and constructing the class has no
     * effect; it is the only use of the Hack import.
     */
    public StasticsConst() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
