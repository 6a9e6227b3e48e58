package com.evrenia.compass.tools.muyu;

/**
 * Wooden-fish settings, stored as JSON (Gson) under the "puzzle" pref muyu_setting_pre_key.
 */
public class MuyuSetting {
    /**
     * The fields keep one-letter names because Gson maps JSON keys to field names, so renaming one
     * changes the stored format.
     */
    public int a;    // vibrate on tap, 0/1
    public int b;    // tap sound on, 0/1
    public int c;    // merit count
    public String d; // floating label
    public String e; // custom background path
    public int f;    // fish index 0..15 (tb_<f>)
    public int g;    // tap sound index 0..9 (my_<g>)
    public int h;    // music index 0..2 (my_music_<h>)
}
