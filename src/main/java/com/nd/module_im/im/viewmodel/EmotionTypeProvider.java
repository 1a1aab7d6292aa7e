/*
 * Declares one getter reporting which emotion type an implementer uses.
 */
package com.nd.module_im.im.viewmodel;

/**
 * Emotion 表情的获取
 */
public interface EmotionTypeProvider {
    int getEmotionType();

}
