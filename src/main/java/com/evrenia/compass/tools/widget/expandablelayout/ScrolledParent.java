package com.evrenia.compass.tools.widget.expandablelayout;

import android.view.ViewGroup;

    /**
     * Class to remember a parent view and its scroll offset.
     */
    public class ScrolledParent {

        /**
         * scroll offset of the scrolled parent.
         */
        public int scrollOffset;

        /**
         * the scrolled parent view.
         */
        public ViewGroup parent;

    }
