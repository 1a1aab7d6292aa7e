/*
 * Stand-in for SwipyRefreshLayout 1.2 (not on Maven Central): the members the project calls.
 * Not the real library.
 */
package com.orangegangsters.github.swipyrefreshlayout.library;

/**
 * 可以拉动刷新的方向。
 */
public enum SwipyRefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}
