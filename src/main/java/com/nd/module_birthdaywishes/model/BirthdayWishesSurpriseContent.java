/*
 * The body of a surprise: its text, a list of images and a bonus. Every field type must stay
 * Serializable, because BirthdayWishesSurprise writes this object into a Parcel through Java
 * serialization.
 */
package com.nd.module_birthdaywishes.model;

import java.io.Serializable;
import java.util.List;

/**
 * 惊喜内容：寄语、图片与红包。
 */
public class BirthdayWishesSurpriseContent implements Serializable {

    private String text;
    private List<BirthdayWishesFile> images;
    private BirthdayWishesBonus bonus;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<BirthdayWishesFile> getImages() {
        return images;
    }

    public void setImages(List<BirthdayWishesFile> images) {
        this.images = images;
    }

    public BirthdayWishesBonus getBonus() {
        return bonus;
    }

    public void setBonus(BirthdayWishesBonus bonus) {
        this.bonus = bonus;
    }
}
