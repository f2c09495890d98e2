/*
 * Decimal helpers that take amounts as strings, read null or empty input as "0", and return a
 * string or a BigDecimal. Every cut to two decimals uses ROUND_DOWN, which drops extra digits
 * toward zero instead of rounding and pads shorter values with zeros. to2DecimalSmart also gives
 * the part from the decimal point on a smaller text size for display. Text that is not a number
 * makes the BigDecimal constructor throw NumberFormatException.
 */
package com.ixvera.haidao.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.blankj.utilcode.util.SizeUtils;

import java.math.BigDecimal;

public class BigDecimalUtils {

    /**
     * @param data 要添加的数据
     * @return 小数点保留2位 , 多余位数直接舍去，不足的补零
     */
    public static String to2Decimal(String data) {
        if (TextUtils.isEmpty(data)) {
            data = "0";
        }
        // Example: "12.349" gives "12.34", "-1.239" gives "-1.23", and "5" gives "5.00".
        return new BigDecimal(data).setScale(2, BigDecimal.ROUND_DOWN).toString();
    }

    /*
      数字小数点后保留2位小数 小数点右边的转为小号字体 12sp
     */
    public static SpannableString to2DecimalSmart(String data) {
        if (TextUtils.isEmpty(data)) {
            data = "0";
        }
        String s = new BigDecimal(data).setScale(2, BigDecimal.ROUND_DOWN).toString();
        // With a scale of 2, toString always writes plain notation with a point, so index is never
        // -1: for "12.345" the string is "12.34" and the span covers ".34", from index 2 to 5.
        int index = s.indexOf(".");
        SpannableString spannableString = new SpannableString(s);
        // AbsoluteSizeSpan takes pixels here, so sp2px converts 12sp for the current display
        // first.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(12));
        spannableString.setSpan(sizeSpan, index, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /*
      小数点右边的转为小号字体 xsp
     */
    public static SpannableString to2DecimalSmart(String data, int xSize) {
        if (TextUtils.isEmpty(data)) {
            data = "0";
        }
        String s = new BigDecimal(data).setScale(2, BigDecimal.ROUND_DOWN).toString();
        int index = s.indexOf(".");
        SpannableString spannableString = new SpannableString(s);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(xSize));
        spannableString.setSpan(sizeSpan, index, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static int compare(String data1, String data2) {
        if (TextUtils.isEmpty(data1)) {
            data1 = "0";
        }
        if (TextUtils.isEmpty(data2)) {
            data2 = "0";
        }
        BigDecimal bigDecimal1 = new BigDecimal(data1);
        BigDecimal bigDecimal2 = new BigDecimal(data2);
        // compareTo ignores scale, so "2.0" and "2.00" compare as 0; the result is -1, 0 or 1.
        return bigDecimal1.compareTo(bigDecimal2);
    }

    public static BigDecimal getBigDecimal(String value) {
        // Unlike the other methods, empty input is not mapped to "0", so "" makes the constructor
        // throw NumberFormatException.
        return new BigDecimal(value);
    }

    public static String minus(String data1, String data2) {
        if (TextUtils.isEmpty(data1)) {
            data1 = "0";
        }
        if (TextUtils.isEmpty(data2)) {
            data2 = "0";
        }
        BigDecimal bigDecimal1 = new BigDecimal(data1);
        BigDecimal bigDecimal2 = new BigDecimal(data2);
        // The result keeps the larger scale of the two inputs: "5" minus "1.25" gives "3.75", and
        // "1.50" minus "0.5" gives "1.00".
        return bigDecimal1.subtract(bigDecimal2).toString();
    }

    public static String multiply(String data1, String data2) {
        if (TextUtils.isEmpty(data1)) {
            data1 = "0";
        }
        if (TextUtils.isEmpty(data2)) {
            data2 = "0";
        }
        BigDecimal bigDecimal1 = new BigDecimal(data1);
        BigDecimal bigDecimal2 = new BigDecimal(data2);
        // The result scale is the sum of both scales and nothing is cut: "1.5" times "2.0" gives
        // "3.00".
        return bigDecimal1.multiply(bigDecimal2).toString();
    }

    public static BigDecimal multiplys(String data1, String data2) {
        if (TextUtils.isEmpty(data1)) {
            data1 = "0";
        }
        if (TextUtils.isEmpty(data2)) {
            data2 = "0";
        }
        BigDecimal bigDecimal1 = new BigDecimal(data1);
        BigDecimal bigDecimal2 = new BigDecimal(data2);
        // Same product as multiply, returned as a BigDecimal so callers can keep computing without
        // parsing it again.
        return bigDecimal1.multiply(bigDecimal2);
    }

    public static String divide(String data1, String data2) {
        if (TextUtils.isEmpty(data1)) {
            data1 = "0";
        }
        if (TextUtils.isEmpty(data2)) {
            data2 = "0";
        }
        BigDecimal bigDecimal1 = new BigDecimal(data1);
        BigDecimal bigDecimal2 = new BigDecimal(data2);
        // Two decimals, cut not rounded: "10" divided by "3" gives "3.33". An empty or zero
        // divisor throws ArithmeticException.
        return bigDecimal1.divide(bigDecimal2, 2, BigDecimal.ROUND_DOWN).toString();
    }

    public static BigDecimal divides(String data1, String data2) {
        if (TextUtils.isEmpty(data1)) {
            data1 = "0";
        }
        if (TextUtils.isEmpty(data2)) {
            data2 = "0";
        }
        BigDecimal bigDecimal1 = new BigDecimal(data1);
        BigDecimal bigDecimal2 = new BigDecimal(data2);

        // Same two-decimal ROUND_DOWN quotient as divide, returned as a BigDecimal.
        return bigDecimal1.divide(bigDecimal2, 2, BigDecimal.ROUND_DOWN);
    }

    /**
     * 加法
     */
    public static String add(String data1, String data2) {
        if (TextUtils.isEmpty(data1)) {
            data1 = "0";
        }
        if (TextUtils.isEmpty(data2)) {
            data2 = "0";
        }
        BigDecimal bigDecimal1 = new BigDecimal(data1);
        BigDecimal bigDecimal2 = new BigDecimal(data2);
        // The sum is exact in decimal, so "0.1" plus "0.2" gives "0.3", with no binary
        // floating-point error.
        return bigDecimal1.add(bigDecimal2).toString();
    }
}
