/*
 * An empty class holding an empty static nested Builder, and neither declares any members.
 */
package com.ta.utdid2.text;

public class Options {

    public static class Builder {
    }

}
