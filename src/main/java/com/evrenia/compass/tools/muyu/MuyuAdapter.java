/*
 * Adds nothing to BaseMuyuAdapter; all behaviour is inherited unchanged.
 */
package com.evrenia.compass.tools.muyu;

public class MuyuAdapter extends BaseMuyuAdapter {
}
