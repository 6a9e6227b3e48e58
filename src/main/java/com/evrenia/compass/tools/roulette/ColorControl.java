/*
 * Empty class in the roulette package, with no fields or methods.
 */
package com.evrenia.compass.tools.roulette;

public class ColorControl {
}
