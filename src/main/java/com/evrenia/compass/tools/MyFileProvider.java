/*
 * Subclasses androidx FileProvider without overriding anything, so all of its behavior comes from
 * FileProvider.
 */
package com.evrenia.compass.tools;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
