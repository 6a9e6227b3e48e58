/*
 * An empty public class that declares no fields, methods or constructors.
 */
package com.evrenia.compass.tools;

public class Constants {

}
