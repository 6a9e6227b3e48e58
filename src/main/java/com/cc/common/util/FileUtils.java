/*
 * A static initializer reads the line separator property and discards the result, and the class
 * declares an empty nested listener interface.
 */
package com.cc.common.util;

public final class FileUtils {
    static {
        System.getProperty("line.separator");
    }

    public interface OnReplaceListener {
    }
}
