/*
 * Parses the text header of an .rdd file into an ArrayDescription and counts the bytes read, so
 * the offset lands on the first raw value. The constructor opens the file, hands the stream to
 * readHeader and always closes it, and the result is then fixed and returned by getDescription.
 * Header lines may come in any order, and a later sizes or type line replaces an earlier one.
 */
package edu.ucla.loni.ccb.arrayio.rdd;

import edu.ucla.loni.ccb.arrayio.ArrayDescription;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Describes the raw array held in an .rdd file. The file starts with a text header of
 * <code>key value...</code> lines: <code>sizes</code> gives the size of each dimension and
 * <code>type</code> the value type, <code>float</code> (4 bytes) or <code>double</code> (8
 * bytes). A line <code>end</code> closes the header, and the raw values start right after it.
 */
public class RddArrayDescription {
	
	private static final String SIZES = "sizes";
	private static final String TYPE = "type";
	private static final String END = "end";
	
	private final ArrayDescription description;
	
	/**
	 * Reads the header of an .rdd file.
	 * @param file The .rdd file.
	 * @throws IOException If the file cannot be read, ends before the <code>end</code> line, gives
	 * no sizes or names a type other than float or double.
	 */
	public RddArrayDescription(File file) throws IOException {
		// Buffered because readHeader pulls one byte per read call.
		InputStream in = new BufferedInputStream(new FileInputStream(file));
		try {
			description = readHeader(in, file);
		} finally {
			in.close();
		}
	} // End of RddArrayDescription constructor
	
	public ArrayDescription getDescription() {
		return description;
	} // End of getDescription method
	
	
	/**
	 * Reads the header lines one byte at a time, so the offset is the number of bytes up to and
	 * including the <code>end</code> line.
	 */
	private static ArrayDescription readHeader(InputStream in, File file)
			throws IOException {
		int[] sizes = null;
		String type = null;
		long offset = 0;
		StringBuffer line = new StringBuffer();
		int c;
		while ((c = in.read()) != -1) {
			// Every byte, newline included, is counted. For "sizes 2 3\ntype float\nend\n" that is
			// 10 + 11 + 4 = 25, so the offset is 25.
			offset++;
			if (c != '\n') {
				// Each byte becomes one char, so only single-byte characters read correctly; a
				// trailing '\r' is removed later by trim.
				line.append((char) c);
				continue;
			}
			// An empty line gives the word "" and matches no key, and lines with unknown keys are
			// skipped.
			String[] words = line.toString().trim().split("\\s+");
			line.setLength(0);
			if (words[0].equals(SIZES)) {
				// A bare "sizes" line gives an empty array, which is rejected at "end"; a word
				// that is not a number throws NumberFormatException.
				sizes = new int[words.length - 1];
				for (int i=0; i<sizes.length; i++) {
					sizes[i] = Integer.parseInt(words[i + 1]);
				}
			} else if (words[0].equals(TYPE) && words.length > 1) {
				// A "type" line with no value is skipped, so any earlier type stands.
				type = words[1];
			} else if (words[0].equals(END)) {
				if (sizes == null || sizes.length == 0) {
					throw new IOException(file + ": the header gives no sizes");
				}
				// The match is exact and case-sensitive, and a missing type reaches the message
				// below as "null".
				if ("float".equals(type)) {
					return new ArrayDescription(sizes, 4, offset);
				}
				if ("double".equals(type)) {
					return new ArrayDescription(sizes, 8, offset);
				}
				throw new IOException(file + ": unknown type " + type
						+ ", expected float or double");
			}
		}
		// Also reached when the final "end" has no newline after it, since a line is only handled
		// at '\n'.
		throw new IOException(file + ": the file ends before the line \"" + END + "\"");
	} // End of readHeader method
	
	
} // End of RddArrayDescription
