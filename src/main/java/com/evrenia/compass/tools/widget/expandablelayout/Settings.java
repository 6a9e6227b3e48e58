package com.evrenia.compass.tools.widget.expandablelayout;

    /**
     * Settings class to store the state of the expandable view.
     */
    public class Settings {

        /**
         * Plain mutable fields; nothing here range-checks index or ties flags together.
         */
        public int index;
        public boolean expanded;
        public boolean animated;
    }
