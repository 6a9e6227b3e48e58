/*
 * Declares two empty nested interfaces, OnSuccess and OnFailure, with no methods.
 */
package com.ta.utdid2.callback;

public interface Callback {
    public interface OnSuccess {
    }

    public interface OnFailure {
    }
}
