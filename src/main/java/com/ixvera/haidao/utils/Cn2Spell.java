/*
 * Turns Chinese text into toneless lowercase pinyin with pinyin4j, one character at a time. A
 * single lazily created instance holds the output format, which is set once in the constructor and
 * reused for every conversion.
 */
package com.ixvera.haidao.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音 (pinyin4j)：小写、不带声调，多音字取第一个读音，非汉字原样保留
 */
public class Cn2Spell {
    private static Cn2Spell sInstance;
    private final HanyuPinyinOutputFormat mFormat = new HanyuPinyinOutputFormat();

    private Cn2Spell() {
        mFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        mFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as the letter v.
        mFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static synchronized Cn2Spell getInstance() {
        if (sInstance == null) {
            sInstance = new Cn2Spell();
        }
        return sInstance;
    }

    /**
     * 例如 "北京" -> "beijing"
     */
    public String getSelling(String chs) {
        StringBuilder builder = new StringBuilder();
        // chs must not be null, because toCharArray would throw.
        for (char c : chs.toCharArray()) {
            String[] spells = null;
            try {
                spells = PinyinHelper.toHanyuPinyinStringArray(c, mFormat);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            // A character with several readings keeps only the first one, and a character with no
            // reading (a null or empty array) is appended unchanged, so "A1" stays "A1".
            if (spells != null && spells.length > 0) {
                builder.append(spells[0]);
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
