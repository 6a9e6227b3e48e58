/*
 * A package-private empty class, visible only inside the callback package.
 */
package com.ta.utdid2.callback;

class Internal {
}
