/*
 * Word and Symbol both extend the abstract Kind, and none of the three declares any members.
 */
package com.ta.utdid2.text;

public class Tokens {

    public static class Word extends Kind {
    }

    public static class Symbol extends Kind {
    }

    public static abstract class Kind {
    }


}
