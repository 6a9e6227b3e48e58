/*
 * Declares an empty utility class with no members.
 */
package com.evrenia.compass.tools.fs.core.liuyao;

public class LiuYaoUtil {}
