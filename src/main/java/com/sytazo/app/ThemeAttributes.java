/*
 * Holds two constant int arrays of attribute ids, with six and two entries.
 */
package com.sytazo.app;

/**
 * Styleable attribute id arrays.
 */
public final class ThemeAttributes {
	public static final int[] hostAttrs = new int[]{16843105,16843106,16843107,16843108,2130969595,2130969596};
	public static final int[] extraAttrs = new int[]{2130969597,2130969598};
}
