// Stand-in for the outside framework com.thor.*, which cannot be had: string helpers.
package com.thor.commons.util;

public class StringUtil {

    public static boolean isNullOrBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
