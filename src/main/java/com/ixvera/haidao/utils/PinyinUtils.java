/*
 * Gives the uppercase first letter of a pinyin string, e.g. "yang" gives "Y", while "1abc", null
 * or "" give "#".
 */
package com.ixvera.haidao.utils;

import com.ixvera.commoncore.utils.StringUtils;

/**
 * 拼音首字母
 */
public class PinyinUtils {

    /**
     * 拼音的大写首字母 (与 SideLetterBar 的字母一致)，不是字母时返回 "#"
     */
    public static String getFirstLetter(String pinyin) {
        if (StringUtils.isEmpty(pinyin)) {
            return "#";
        }
        char c = Character.toUpperCase(pinyin.charAt(0));
        if (c >= 'A' && c <= 'Z') {
            return String.valueOf(c);
        }
        return "#";
    }
}
