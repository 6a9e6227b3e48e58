/*
 * Package-private implementation of FileUtils.OnReplaceListener, which declares no methods.
 */
package com.cc.common.util;

class FileUtilsReplaceListener2 implements FileUtils.OnReplaceListener {
}
