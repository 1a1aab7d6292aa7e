/*
 * Wires group features into the IM core and holds the group data providers, as an eager singleton.
 * init must be called with a context before goToGroupShare or goToGroupShareSpecificDir, because
 * both navigate with the stored context. init registers message processors, the "Content-At"
 * header parser, the conversation @ extension, one conversation creator for each of the CNF and
 * GROUP types, one message receiver for each, and the secret key data provider. Each data provider
 * is kept in a field and added to the app data center only while that field is null. logout
 * delegates to the config, level and recommend functions.
 */
package nd.sdp.android.im.sdk.group;

import android.content.Context;

import com.nd.android.coresdk.CoreSdkImpl;
import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.conversation.impl.creator.ConversationCreatorFactory;
import com.nd.sdp.im.common.utils.ParamUtils;
import com.nd.sdp.im.imcore.IMCore;
import com.nd.smartcan.appfactory.AppFactory;

import nd.sdp.android.im.contact.group.GroupFactory;
import nd.sdp.android.im.contact.group.model.GroupConfig;
import nd.sdp.android.im.core.crossprocess.notification.processor.GetConvMsgReceiptSummaryResponseProcessor;
import nd.sdp.android.im.core.crossprocess.notification.processor.MessageDeliveredNotifyProcessor;
import nd.sdp.android.im.core.im.conversation.conversationExt.ConversationExtFactory;
import nd.sdp.android.im.core.im.conversation.conversationExt.ConversationExt_At;
import nd.sdp.android.im.core.im.conversation.impl.conversationCreator.GRPConversationCreator;
import nd.sdp.android.im.core.im.imCore.messageReceiver.CNFMessageReceiver;
import nd.sdp.android.im.core.im.imCore.messageReceiver.GroupMessageReceiver;
import nd.sdp.android.im.sdk.group.dataProvider.GroupConvInfoDataProvider;
import nd.sdp.android.im.sdk.group.dataProvider.GroupSecretKeySignDataProvider;
import nd.sdp.android.im.sdk.group.dataProvider.GroupSessionDataProvider;
import nd.sdp.android.im.sdk.group.level.GroupLevelFunction;
import nd.sdp.android.im.sdk.group.level.IGroupLevelFunction;
import nd.sdp.android.im.sdk.group.recommend.IRecommendGroupFunction;
import nd.sdp.android.im.sdk.group.recommend.RecommendGroupFunctionImpl;
import nd.sdp.android.im.sdk.group.roles.GroupRoleManager;
import nd.sdp.android.im.sdk.group.sysMsg.GroupSysMsgProcessorFactory;
import nd.sdp.android.im.sdk.im.conversation.IConversationExt_At;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.message.messageHeader.MessageHeaderFactory;
import nd.sdp.android.im.sdk.im.message.messageHeader.MessageHeader_At;

import rx.Observable;

public class GroupManager {

    private static GroupManager instance = new GroupManager();
    private GroupSecretKeySignDataProvider secretKeySignDataProvider;

    public static GroupManager getInstance() {
        return instance;
    }

    private Context context = null;
    private IRecommendGroupFunction recommendFunction = null;
    private GroupConvInfoDataProvider convInfoDataProvider = null;
    private GroupSessionDataProvider sessionDataProvider = null;

    private GroupManager() {
    }



    /**
     * 初始化
     * @param context 上下文
     */
    public void init(Context context) {
        // The stored context comes from the check call, which also carries the message for a null
        // argument.
        this.context = ParamUtils.checkNotNull(context, "init context can not be null");

        // 初始化业务消息处理器
        GroupSysMsgProcessorFactory.getInstance().init();

        // 调用业务初始化接口
        getRecommendFunction().init(GroupFactory.getRecommendBaseUrl(), this.context);

        //注册消息头解析类
        Instance.get(MessageHeaderFactory.class).register("Content-At", MessageHeader_At.class);

        // 注册各种底层回调和接收器
        IMCore.instance.registerProcessor(new MessageDeliveredNotifyProcessor(this.context, 20001));//注册消息送达回调处理器
        // Both processors get the stored context and a numeric argument; the numbers are passed
        // through unchanged.
        IMCore.instance.registerProcessor(new GetConvMsgReceiptSummaryResponseProcessor(this.context,20002));

        // Maps the @ extension interface to its implementation class.
        ConversationExtFactory.INSTANCE.addMap(IConversationExt_At.class,ConversationExt_At.class);//注册会话消息@解析类

        // CNF and GROUP conversations use the same creator class, each with its own instance.
        Instance.get(ConversationCreatorFactory.class).register(EntityGroupType.CNF.getValue(), new GRPConversationCreator());//注册conversationcreator
        Instance.get(ConversationCreatorFactory.class).register(EntityGroupType.GROUP.getValue(), new GRPConversationCreator());

        // Receivers are registered per entity type value, with a separate receiver class for CNF
        // and for GROUP.
        CoreSdkImpl.getExtensionService().registerMessageReceiver(EntityGroupType.CNF.getValue(), new CNFMessageReceiver());//应用层注册messageReceiver进extenstionService
        CoreSdkImpl.getExtensionService().registerMessageReceiver(EntityGroupType.GROUP.getValue(), new GroupMessageReceiver());

        // Runs last; the null check inside means a repeated init adds no second secret key
        // provider, although the registrations above run again.
        initSecretKeyDataProvider();
    }

    /**
     * 群组等级功能是否开启
     * @return 开启状态
     */
    public Observable<Boolean> isLevelFunctionEnable(){
        // Delegates to the same singleton that getLevelFunction returns.
        return GroupLevelFunction.getInstance().isEnable();
    }


    /**
     * 获取群推荐功能接口
     * @return
     */
    public IRecommendGroupFunction getRecommendFunction() {
        // Lazily created, so the call inside init and any later caller share one instance.
        if (recommendFunction == null) {
            recommendFunction = new RecommendGroupFunctionImpl();
        }
        return recommendFunction;
    }

    /**
     * 获取群组等级功能接口
     * @return
     */
    public IGroupLevelFunction getLevelFunction() {
        return GroupLevelFunction.getInstance();
    }

    /**
     * Resets the group config, level and recommend state; registrations made by init and
     * registerDataProvider stay in place.
     */
    public void logout(){
        GroupConfig.getInstance().logout();
        getLevelFunction().logout();
        getRecommendFunction().logout();
    }

    /**
     * Uses its own context argument rather than the one stored by init, so it does not depend on
     * init having run.
     */
    public void registerDataProvider(Context context) {

        // Each provider is created and added only on the first call; later calls skip it because
        // the field is already set.
        if (convInfoDataProvider == null) {
            convInfoDataProvider = new GroupConvInfoDataProvider(context);
            AppFactory.instance().getDataCenter().addKvDataProvider(convInfoDataProvider);
        }

        if (sessionDataProvider == null) {
            sessionDataProvider = new GroupSessionDataProvider(context);
            AppFactory.instance().getDataCenter().addKvDataProvider(sessionDataProvider);
        }

        // Delegated on every call, with no guard here.
        GroupRoleManager.INSTANCE.registerDataProvider(context);
    }

    //跳转到群共享
    public void goToGroupShare(long gid) {
        // The gid is appended in decimal, for example gid 123 ends the url with "?gid=123"; the
        // context stored by init is used to navigate.
        String url = "cmp://com.nd.sdp.component.groupshareplug-in/groupshare?gid=" + gid;
        AppFactory.instance().goPage(context, url);
    }

    //跳转到群共享的某个文件夹
    public void goToGroupShareSpecificDir(long bizId ,long entityId) {
        // Both ids are appended in decimal as query parameters; like goToGroupShare it navigates
        // with the context stored by init.
        String url = "cmp://com.nd.sdp.component.groupshareplug-in/jump_to_specific_dir?bizId=" + bizId + "&entityId=" + entityId;
        AppFactory.instance().goPage(context, url);
    }

    private void initSecretKeyDataProvider() {
        // Guarded by the field, so the secret key provider is added to the data center at most
        // once per field value.
        if (secretKeySignDataProvider == null) {
            secretKeySignDataProvider = new GroupSecretKeySignDataProvider();
            AppFactory.instance().getDataCenter().addKvDataProvider(secretKeySignDataProvider);
        }
    }
}
