package com.evrenia.compass.tools.widget.expandablelayout;

    /**
     * Has no members; it only shares this package with Utils$1.
     */
    class Utils {
    }
