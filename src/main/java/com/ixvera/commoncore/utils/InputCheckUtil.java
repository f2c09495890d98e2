/*
 * Static input checks: regex tests for a phone number and for a string mixing letters and digits,
 * plus an InputFilter that refuses emoji typed or pasted into an EditText.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * 输入校验工具类
 */
public class InputCheckUtil {

    /**
     * 11 位手机号，1 开头
     */
    public static boolean checkPhoneNum(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /**
     * 只含字母和数字，且两者都有
     */
    public static boolean isLetterDigit(String str) {
        // The two lookaheads require at least one digit and one letter; "abc123" passes, while
        // "abc" and "123" fail.
        return str != null && Pattern.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]+$", str);
    }

    /**
     * 输入框不接受表情符号
     */
    public static void filterEmoji(EditText editText, Context context) {
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    int type = Character.getType(source.charAt(i));
                    // Emoji outside the BMP arrive as surrogate pairs, and many inside it are
                    // OTHER_SYMBOL. If any char matches, returning "" drops the whole inserted
                    // chunk; returning null keeps the input unchanged.
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                }
                return null;
            }
        };
        // Appends to the existing filters instead of replacing them, so a length limit or other
        // filter stays active.
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = emojiFilter;
        editText.setFilters(filters);
    }
}
