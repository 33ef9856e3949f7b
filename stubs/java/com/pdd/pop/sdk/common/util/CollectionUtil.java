package com.pdd.pop.sdk.common.util;

import org.springframework.util.CollectionUtils;

import java.util.Collection;

/**
 * Stand-in for the PDD pop SDK's collection helper, handing on to Spring's.
 */
public class CollectionUtil {
    public static boolean isEmpty(Collection<?> collection) {
        return CollectionUtils.isEmpty(collection);
    }
}
