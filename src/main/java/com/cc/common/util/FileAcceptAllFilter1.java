/*
 * File filter whose accept method returns true for every path, without examining its argument.
 */
package com.cc.common.util;

import java.io.File;
import java.io.FileFilter;

class FileAcceptAllFilter1 implements FileFilter {
    FileAcceptAllFilter1() {
    }

    @Override
    public final boolean accept(File pathname) {
        return true;
    }
}
