/*
 * Small string helpers: read a whole stream as UTF-8 text, parse an int with a fallback, test for
 * blank text, and check trimmed input against a mobile-number pattern and a numeric-code pattern.
 * The validators return false on null and never throw.
 */
package com.dravotor.property.customer.tools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class ToolString {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern CAPTCHA = Pattern.compile("^\\d{4,6}$");

    public static String convertStreamToString(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = is.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        // All the bytes are decoded at once at the end, so a multibyte character split across two
        // 4096-byte reads still decodes whole. The stream is left open for the caller.
        return out.toString("UTF-8");
    }

    public static int toInt(String value, int defValue) {
        try {
            // A null value or non-numeric text falls into the catch and returns defValue. " 42 "
            // gives 42, and "4.2" gives defValue.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defValue;
        }
    }

    public static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    /**
     * 11位手机号码
     */
    public static boolean isPhone(String value) {
        // Input is trimmed first. A match needs 11 digits: a 1, then a digit from 3 to 9, then
        // nine more digits.
        return value != null && PHONE.matcher(value.trim()).matches();
    }

    /**
     * 短信验证码：4到6位数字
     */
    public static boolean isCaptcha(String value) {
        // "1234" and "123456" match, while "123" and "12a4" do not.
        return value != null && CAPTCHA.matcher(value.trim()).matches();
    }
}
