// Replaces TextInfo of Kongzue DialogV3 (com.kongzue.dialog.util), which Maven does not serve.
package com.kongzue.dialog.util;

public class TextInfo {
    private Integer fontColor;

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    /** The colour set, or the given default when none was set. */
    public int getFontColor(int defaultColor) {
        return fontColor == null ? defaultColor : fontColor;
    }
}
