/*
 * Holds fixed version numbers and credit text for the library, and main prints the version string.
 * version() joins major, minor and patch level with dots, and appends the code and release number
 * unless the code is "f".
 */
package edu.ucla.loni.ccb.arrayio;

/**
 * Introduces the ArrayIO library
 * 
 */
public class About {
	private static int _major = 1;
	private static int _minor = 0;
	private static int _patchlevel = 2;
	// "f" marks a final version, which is shown without code and release number
	private static String _code = "d";
	private static int _release = 0;
	
	public static void main(String[] args) {
		System.out.println("ArrayIO library version " + version());
	}
	
	public static String version() {
		if (_code == "f") {
			return _major + "." + _minor + "." + _patchlevel; 
		} else {		
			// With the values above this yields 1.0.2d0.
			return _major + "." + _minor + "." + _patchlevel + _code + _release; 
		}
	}
	
	public static int getMajorVersionNumber() {
		return _major; 
	}

	public static int getMinorVersionNumber() {
		return _minor; 
	}
	
	
	public static String authors() {
		StringBuffer auth = new StringBuffer();
		auth.append("Alex Sample");
		auth.append(", Jordan Example");
		
		return auth.toString();
	}
	
	public static String copyrights() {
		// Uses the platform line separator, so the trailing line break matches the host system.
		String newline = System.getProperty("line.separator");
		StringBuffer copyrightText = new StringBuffer();
		copyrightText.append("ArrayIO: Copyright 2007,2008,2009  Sample "
				+ "Research Group.");
		copyrightText.append(newline);
		
		return copyrightText.toString();
	}
	
}
