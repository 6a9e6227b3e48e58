/*
 * Declares an empty public class that has no fields or methods of its own.
 */
package com.evrenia.compass.tools.leveler;

public class Static 
{
}
