/*
 * Heading row in a people list: an OrgPeople that carries only a letter and reports type 1.
 */
package com.nd.cloud.org.entity;

/**
 * 人员列表中的首字母标题行。
 */
public class OrgLetter extends OrgPeople {

    private final String mLetter;

    public OrgLetter(String letter) {
        mLetter = letter;
    }

    public String getLetter() {
        return mLetter;
    }

    @Override
    public int getType() {
        return 1;
    }
}
