/*
 * Declares no members, so it offers neither state nor behaviour.
 */
package com.evrenia.compass.tools.lhl;

public class JsonUtils {
}
