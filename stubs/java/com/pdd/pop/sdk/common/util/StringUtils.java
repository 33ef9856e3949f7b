package com.pdd.pop.sdk.common.util;

/**
 * Stand-in for the PDD pop SDK's string helper, handing on to Spring's.
 */
public class StringUtils {
    public static boolean isEmpty(String str) {
        return !org.springframework.util.StringUtils.hasLength(str);
    }
}
