package com.nd.sdp.userinfoview.sdk.process;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.userinfoview.sdk.internal.entity.DBUserInfo;

/**
 * 用户信息条目接口
 */
public interface UserInfoItem {
    /**
     * 内容类型
     * <br/>
     * {@link #TYPE_AVATAR}
     * <br/>
     * {@link #TYPE_NAME}
     * <br/>
     * {@link #TYPE_ORG_USER_CODE}
     * <br/>
     * {@link #TYPE_LABEL}
     * <br/>
     * {@link #TYPE_ICON}
     * <br/>
     * {@link #TYPE_ICON_TEXT}
     * <br/>
     * {@link #TYPE_MUL_TEXT}
     */
    String getType();

    /**
     * 源类型
     * <br/>
     * {@link #UC_AVATAR}
     * <br/>
     * {@link #UC_USER_NAME}
     * <br/>
     * {@link #UC_NICKNAME}
     * <br/>
     * {@link #UC_ORG_USER_CODE}
     * <br/>
     * {@link #UC_GENDER}
     * <br/>
     * {@link #UC_BIRTHDAY}
     * <br/>
     * {@link #UC_ORG_NAME}
     * <br/>
     * {@link #IM_REMARK}
     * <br/>
     * {@link #ORG_ROOT}
     * <br/>
     * {@link #ORG_LEAF}
     * <br/>
     * {@link #ORG_LAYER_01}
     * <br/>
     * {@link #ORG_LAYER_02}
     * <br/>
     * {@link #ORG_LAYER_03}
     * <br/>
     * {@link #ORG_LAYER_04}
     * <br/>
     * {@link #ORG_LAYER_05}
     * <br/>
     * {@link #ORG_LAYER_06}
     * <br/>
     * {@link #ORG_LAYER_07}
     * <br/>
     * {@link #ORG_LAYER_08}
     * <br/>
     * {@link #ORG_LAYER_09}
     * <br/>
     * {@link #RELATION}
     * <br/>
     * {@link #PBL_TITLE}
     * <br/>
     * {@link #PBL_LEVEL}
     * <br/>
     * {@link #ERP_MEDAL_00}
     * <br/>
     * {@link #ERP_MEDAL_01}
     * <br/>
     * {@link #ERP_MEDAL_02}
     * <br/>
     * {@link #ERP_MEDAL_03}
     * <br/>
     * {@link #ERP_MEDAL_04}
     * <br/>
     * {@link #ERP_MEDAL_05}
     * <br/>
     * {@link #ERP_MEDAL_06}
     * <br/>
     * {@link #ERP_MEDAL_07}
     * <br/>
     * {@link #ERP_MEDAL_08}
     * <br/>
     * {@link #ERP_MEDAL_09}
     * <br/>
     * {@link #ERP_MEDAL_10}
     * <br/>
     * {@link #OTHERS}
     */
    String getSourceType();

    /**
     * 内容
     */
    String getText();

    /**
     * Builds a copy of an existing item in which only the text can differ. The text starts as the
     * source item's text, so calling build() without setText gives an item equal field for field.
     */
    final class Builder {
        private final DBUserInfo mUserInfoItem;
        private String mText;

        public Builder(UserInfoItem item) {
            // Only DBUserInfo is accepted because build() reads every field through DBUserInfo
            // getters. Null also fails this check, so any other implementation or null throws
            // IllegalStateException.
            if (!(item instanceof DBUserInfo)) {
                throw new IllegalStateException("item must be an instance of DBUserInfo.");
            }
            mUserInfoItem = (DBUserInfo) item;
            mText = item.getText();
            // Boolean.FALSE unboxes to false, so this print never runs; the line only keeps a
            // reference to Hack.
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        public Builder setText(String text) {
            // Any value, including null, is stored and handed to the new item unchanged.
            mText = text;
            return this;
        }

        // 复制原条目的所有字段,仅替换内容
        public UserInfoItem build() {
            // A new DBUserInfo is created, so the wrapped item is not modified here. The arguments
            // are positional, and several share a type, so swapping two getters would still
            // compile but would mix up fields.
            return new DBUserInfo(mUserInfoItem.getMangoId(), mUserInfoItem.getErrorCode(), mUserInfoItem.getOrder(),
                    mUserInfoItem.getComponentKey(), mUserInfoItem.getUid(), mUserInfoItem.getType(), mText,
                    mUserInfoItem.getSourceType(), mUserInfoItem.getDentryId(), mUserInfoItem.getFontSize(),
                    mUserInfoItem.getIconSize(), mUserInfoItem.getFgColor(), mUserInfoItem.getBgColor(),
                    mUserInfoItem.getMask(), mUserInfoItem.isMono(), mUserInfoItem.isAuto(),
                    mUserInfoItem.getUpdatedTime(), mUserInfoItem.getExtParamsString());
        }
    }

    //----------------------条目类型----------------------

    String TYPE_AVATAR        = "AVATAR";
    String TYPE_NAME          = "NAME";
    String TYPE_ORG_USER_CODE = "ORG_USER_CODE";
    String TYPE_LABEL         = "LABEL";
    String TYPE_ICON          = "ICON";
    String TYPE_ICON_TEXT     = "ICON_TEXT";
    String TYPE_MUL_TEXT      = "MUL_TEXT";
    String TYPE_TEXT          = "TEXT";
    String TYPE_BIRTHDAY      = "BIRTHDAY";

    //----------------------蒙层类型----------------------

    String MASK_FILLET   = "fillet";
    String MASK_CIRCLE   = "circular";

    //----------------------溢出类型----------------------

    String OVERFLOW_NONE   = "NONE";
    String OVERFLOW_RESIZE = "RESIZE";

    //----------------------数据类型----------------------

    String UC_AVATAR         = "UC_AVATAR";
    String UC_USER_NAME      = "UC_USER_NAME";
    String UC_NICKNAME       = "UC_NICKNAME";
    String UC_ORG_USER_CODE  = "UC_ORG_USER_CODE";
    String UC_GENDER         = "UC_GENDER";
    String UC_BIRTHDAY       = "UC_BIRTHDAY";
    String UC_ORG_NAME       = "UC_ORG_NAME";
    String IM_REMARK         = "IM_REMARK";

    String RELATION          = "RELATION";
    String PBL_TITLE         = "PBL_TITLE";
    String PBL_LEVEL         = "PBL_LEVEL";

    //组织机构
    String ORG_ROOT          = "ORG_ROOT";
    String ORG_LEAF          = "ORG_LEAF";
    String ORG_LAYER_01      = "ORG_LAYER_01";
    String ORG_LAYER_02      = "ORG_LAYER_02";
    String ORG_LAYER_03      = "ORG_LAYER_03";
    String ORG_LAYER_04      = "ORG_LAYER_04";
    String ORG_LAYER_05      = "ORG_LAYER_05";
    String ORG_LAYER_06      = "ORG_LAYER_06";
    String ORG_LAYER_07      = "ORG_LAYER_07";
    String ORG_LAYER_08      = "ORG_LAYER_08";
    String ORG_LAYER_09      = "ORG_LAYER_09";

    // 自有勋章
    String ERP_MEDAL_00      = "ERP_MEDAL_00";
    String ERP_MEDAL_01      = "ERP_MEDAL_01";
    String ERP_MEDAL_02      = "ERP_MEDAL_02";
    String ERP_MEDAL_03      = "ERP_MEDAL_03";
    String ERP_MEDAL_04      = "ERP_MEDAL_04";
    String ERP_MEDAL_05      = "ERP_MEDAL_05";
    String ERP_MEDAL_06      = "ERP_MEDAL_06";
    String ERP_MEDAL_07      = "ERP_MEDAL_07";
    String ERP_MEDAL_08      = "ERP_MEDAL_08";
    String ERP_MEDAL_09      = "ERP_MEDAL_09";
    String ERP_MEDAL_10      = "ERP_MEDAL_10";
    // 会员勋章
    String VIP               = "VIP";

    String OTHERS            = "OTHERS";
}
