/*
 * Its static initializer compiles a pattern for runs of tab, carriage return or newline when the
 * class loads, and does not store the result.
 */
package com.ta.utdid2.text;

import java.util.regex.Pattern;

public class WhitespaceNormalizer {

    static {
        Pattern.compile("([\t\r\n])+");
    }

}
