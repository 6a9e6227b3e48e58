/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no package registry serves. It starts and answers
 * every ad request with "no ad"; only the members that the app calls are here.
 */
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}
