/*
 * File filter that accepts only existing regular files and rejects directories and missing paths.
 */
package com.cc.common.util;

import java.io.File;
import java.io.FileFilter;

class FileIsFileFilter implements FileFilter {
    FileIsFileFilter() {
    }

    @Override
    public final boolean accept(File pathname) {
        return pathname.isFile();
    }
}
