/*
 * Holds three raw ArrayList fields, sexes, methods and types, with no methods.
 */
package com.evrenia.compass.tools.fs;

import java.util.ArrayList;

public class BzppConstants {
    public ArrayList sexes;
    public ArrayList methods;
    public ArrayList types;
}
