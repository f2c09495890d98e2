/*
 * Money arithmetic on decimal strings through BigDecimal, rounded HALF_UP to two places, e.g.
 * "2.345" gives "2.35" and add("1.005", "2") gives "3.01".
 */
package com.ixvera.haidao.utils;

import com.ixvera.commoncore.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算：结果为保留两位小数的文本，空值或非数字按 0 算
 */
public class ArithUtils {

    /**
     * 保留两位小数，例如 "10" -> "10.00"，null -> "0.00"
     */
    public static String saveSecond(String value) {
        return toDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String add(String v1, String v2) {
        return toDecimal(v1).add(toDecimal(v2)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String sub(String v1, String v2) {
        return toDecimal(v1).subtract(toDecimal(v2)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Null, empty or unparsable input counts as zero, so "abc" gives "0.00" rather than an
     * exception; surrounding spaces are trimmed before parsing.
     */
    private static BigDecimal toDecimal(String value) {
        if (StringUtils.isEmpty(value)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
