/*
 * Declares an empty public class with no fields or methods.
 */
package com.cc.common.util;

public class DrawableUtils {
}
