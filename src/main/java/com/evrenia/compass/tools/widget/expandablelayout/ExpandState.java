/*
 * Declares an empty package-private type with no fields or methods.
 */
package com.evrenia.compass.tools.widget.expandablelayout;

    @SuppressWarnings("WeakerAccess")
    class ExpandState {
    }
