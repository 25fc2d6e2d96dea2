/*
 * Collection helpers that treat null as empty. asList always returns a fresh ArrayList, so the
 * list can grow and never writes through to the caller's array.
 */
package com.privetix.zhw.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CollectionUtils {

    public static <T> List<T> asList(T... elements) {
        List<T> list;
        if (elements == null) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>(elements.length);
            Collections.addAll(list, elements);
        }
        return list;
    }

    public static boolean isEmpty(Collection c) {
        return c == null || c.size() == 0;
    }
}
