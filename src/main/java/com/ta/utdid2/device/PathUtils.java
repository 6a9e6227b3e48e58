/*
 * Declares no members. Its static initializer only reads File.separator when the class loads.
 */
package com.ta.utdid2.device;

import java.io.File;

public class PathUtils {

    static {
        String separator = File.separator;
    }

}
