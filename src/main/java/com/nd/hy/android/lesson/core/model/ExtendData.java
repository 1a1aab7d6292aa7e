package com.nd.hy.android.lesson.core.model;

import java.util.HashMap;

/**
 * 课程、目录的扩展数据：键 → 值。
 */
public class ExtendData extends HashMap<String, Object> {
}
