/*
 * DefaultCallback implements Callback, and its non-static SuccessHandler implements OnSuccess. No
 * methods anywhere.
 */
package com.ta.utdid2.callback;

public class Client {

    public static final class DefaultCallback implements Callback {

        public final class SuccessHandler implements OnSuccess {
        }
    }




}
