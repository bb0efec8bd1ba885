// Stand-in for the outside framework com.thor.*, which cannot be had: argument checks.
package com.thor.commons.util;

public class Assert {

    public static void assertArgumentNotNull(Object argument, String name) {
        if (argument == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
    }
}
