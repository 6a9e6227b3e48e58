/*
 * A public class with no members beyond the implicit default constructor.
 */
package com.ta.utdid2.text;

public class Token {
}
