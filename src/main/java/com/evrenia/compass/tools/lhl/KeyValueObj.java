/*
 * Data row pairing a display text and a key with a view id resource; NavAdapter shows the text and
 * reports the id on tap.
 */
package com.evrenia.compass.tools.lhl;

import androidx.annotation.IdRes;

public class KeyValueObj {
    public String text;
    public String key;
    public @IdRes int viewId;
}
