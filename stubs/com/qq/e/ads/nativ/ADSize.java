/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no package registry serves. It answers "no ad"
 * and never starts; only the members that the app calls are here.
 */
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}
