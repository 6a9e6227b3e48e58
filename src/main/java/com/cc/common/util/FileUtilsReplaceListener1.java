/*
 * Package-private implementation of FileUtils.OnReplaceListener, which declares no methods.
 */
package com.cc.common.util;

class FileUtilsReplaceListener1 implements FileUtils.OnReplaceListener {
}
