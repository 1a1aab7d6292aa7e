package com.nd.cloud.base.adapter.tree;

import java.util.ArrayList;

/**
 * 树的顶层节点列表。
 */
public class TreeList extends ArrayList<TreeItem> {
}
