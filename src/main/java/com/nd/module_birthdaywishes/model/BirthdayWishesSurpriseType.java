/*
 * Renaming a constant changes the string that name() returns.
 */
package com.nd.module_birthdaywishes.model;

/**
 * 惊喜类型：寄语、蛋糕、购买蛋糕；名称即请求参数的值。
 */
public enum BirthdayWishesSurpriseType {
    placed, cake, cake_purchase
}
