package com.talterel.latestislamicnames;

import android.app.Application;

import java.util.ArrayList;

/**
 * The app's Application class. Holds the name lists that Boys, Girls and Detail share.
 */
public class Names_MyApp extends Application {

	/** Rows of the letter index; row p loads the asset file p + 1. */
	public static String[] alphabets = { "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
			"W", "X", "Y", "Z" };
	/** Matched case-sensitively against the first letter typed in the search box. */
	public static char[] ourAlphabet = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
			'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V',
			'W', 'X', 'Y', 'Z' };

	public static String[] boy_name, boy_name_meaning;
	public static String[] girl_name, girl_name_meaning;

	/** The names and meanings that match the search box. */
	public static ArrayList<String> text_name = new ArrayList<String>();
	public static ArrayList<String> text_meaning = new ArrayList<String>();
	public static int textlength;

	/** Store package ids that the rate dialog's Yes button opens, one picked at random. */
	public static String[] pkg = { "com.talterel.latestislamicnames",
			"com.talterel.latestislamicnames", "com.talterel.latestislamicnames",
			"com.talterel.latestislamicnames", "com.talterel.latestislamicnames" };
}
