/*
 * An empty public class that declares no state or behavior.
 */
package com.ta.utdid2.device;

public class Storage {
}
