/*
 * Writes a float matrix as text: a comment line marked with AsciiArrayIO.COMMENT, then the rows
 * formatted by AsciiArrayIO.writeArray.
 */
package edu.ucla.loni.ccb.arrayio.ascii;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * Writes a 2D array to a file in the text form that AsciiArrayIO reads: a comment line, then one
 * row per line.
 */
public class AsciiArrayWriter {
	
	/**
	 * Writes the comment as a line starting with <code>COMMENT</code>, then the rows of the array
	 * delimited by <code>SPACE</code>, and closes the file.
	 * @param destination The file to be written.
	 * @param data The array to be written.
	 * @param comment The text of the comment line.
	 * @throws IOException If the file cannot be opened or the array cannot be written.
	 */
	public void write(File destination, float[][] data, String comment)
			throws IOException {
		PrintStream writer = new PrintStream(new FileOutputStream(destination));
		try {
			// The space separates the marker from the text; a null comment prints as "null".
			writer.println(AsciiArrayIO.COMMENT + " " + comment);
			AsciiArrayIO.writeArray(data, writer);
		} finally {
			// Closing in finally releases the file even when writing the rows throws.
			writer.close();
		}
	} // End of write method
	
	
} // End of AsciiArrayWriter
