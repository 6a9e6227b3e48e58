/*
 * Subclasses the AndroidX FileProvider but overrides nothing, so it inherits all of its behaviour.
 */
package com.cc.common.util;

import androidx.core.content.FileProvider;

public class CommonFileProvider extends FileProvider {
}
