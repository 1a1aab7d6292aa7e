/*
 * A serializable condition that supplies one keyword, so it can travel as an Intent extra.
 */
package com.nd.sdp.android.common.search_widget.stateless;

import java.io.Serializable;

/**
 * 无状态搜索的固定条件：界面打开即以此关键词搜索，不显示搜索框
 */
public interface IStateLessSearchCondition extends Serializable {

    String getKeyword();
}
