/*
 * Two public Gson arrays, resultList and strokeList, grouped with no behaviour.
 */
package com.evrenia.compass.tools.name;

import com.google.gson.JsonArray;

public class YiShuContant {
    public JsonArray resultList;
    public JsonArray strokeList;
}
