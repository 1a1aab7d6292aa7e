/*
 * Mutable bean for one row of the language list. type is the value LanguageActivity hands to
 * setAppLanguageType when the row is chosen, and translate is the text shown. checked marks the
 * current language, so choosing that row again does nothing.
 */
package com.nd.setting.module.lanuage.model;

/**
 * 语言列表中的一项：语言名（default 为跟随系统）、说明、本地化名称、图标、是否当前语言。
 */
public class LanguageBean {

    private String type;
    private String description;
    private String translate;
    /**
     * A drawableId of 0 shows no icon, because setCompoundDrawablesWithIntrinsicBounds treats 0 as
     * no drawable.
     */
    private int drawableId;
    private boolean checked;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
