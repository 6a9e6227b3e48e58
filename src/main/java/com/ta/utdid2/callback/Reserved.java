/*
 * An empty public class with no fields, methods or declared constructors.
 */
package com.ta.utdid2.callback;

public class Reserved {
}
