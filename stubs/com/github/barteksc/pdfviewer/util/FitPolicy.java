/*
 * Stand-in for android-pdf-viewer (com.github.mhiew:android-pdf-viewer 3.2.0-beta.3, package
 * com.github.barteksc.pdfviewer), whose native pdfium renderer cannot load on the JVM. Only the
 * members the app calls, with the real names.
 */
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    BOTH
}
