/*
 * Checks phone numbers and email addresses against two precompiled static patterns, trimming the
 * input first and treating null or empty input as no match. The instance holds no state, so the
 * lazily created shared instance and any directly constructed one behave the same.
 */
package com.valvidex.hiwork.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {

    /**
     * 中国大陆手机号：1 开头、第二位 3~9、共 11 位
     */
    private static final Pattern TEL = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 邮箱：name@domain.tld
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private static RegexUtils instance;

    public RegexUtils() {
    }

    /**
     * The outer null test skips locking once the instance exists; the inner test stops two threads
     * that both passed the outer test from each creating one.
     */
    public static RegexUtils getIntance() {
        if (instance == null) {
            synchronized (RegexUtils.class) {
                if (instance == null) {
                    instance = new RegexUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 是否为手机号，如 13812345678；空白会先去掉首尾
     */
    public boolean isTel(String tel) {
        return !TextUtils.isEmpty(tel) && TEL.matcher(tel.trim()).matches();
    }

    /**
     * 是否为邮箱地址，如 zhang.san@example.com
     */
    public boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email.trim()).matches();
    }
}
