/*
 * String checks that treat null and "" alike through TextUtils.isEmpty, except equalsSafe, which
 * compares nulls exactly.
 */
package com.privetix.zhw.util;

import android.text.TextUtils;

public class StringUtils2 {

  public static boolean allNotEmpty(String... phrases) {
    // A null or empty array counts as all non-empty and yields true. For example, ("a", "") yields
    // false.
    if (phrases != null) {
      for (String phrase : phrases) {
        if (TextUtils.isEmpty(phrase)) {
          return false;
        }
      }
    }
    return true;
  }

  public static String emptyIfNull(String source) {
    return defaultIfEmpty(source, "");
  }

  public static String defaultIfEmpty(String source, String defaultValue) {
    return TextUtils.isEmpty(source) ? defaultValue : source;
  }

  /**
   *
   * @return true if both phrases are null or both are equal,
   *         false otherwise
   */
  public static boolean equalsSafe(String s1, String s2) {
    return s1 == null ? s2 == null : s1.equals(s2);
  }

}
