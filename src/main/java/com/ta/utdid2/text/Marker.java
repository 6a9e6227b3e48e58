/*
 * An empty public class, with only the implicit default constructor.
 */
package com.ta.utdid2.text;

public class Marker {
}
