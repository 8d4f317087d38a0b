package edu.ucla.loni.ccb.arrayio.ascii;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Static helpers that read and write numeric arrays as text, one row per line, with '#' starting a
 * comment that runs to the end of the line. Readers reject NaN and infinite values, and writers
 * refuse to print them.
 */
public class AsciiArrayIO {
	
	private static final int ZERO = 0;
	public static final char COMMENT = '#';
	public static final char TAB = '\t';
	public static final char SPACE = ' ';
	/**
	 * Only the first character of the platform line separator, so on a platform using "\r\n" this
	 * holds '\r'.
	 */
	public static final char NEWLINE = System.getProperty("line.separator").charAt(ZERO);
	public static final char DEFAULT_DELIMITER = SPACE;
	public static final boolean STRICT = true;
	
	/**
	 * Reads an array from a BufferedReader. The array is assumed to be two 
	 * dimensional with an equal length in each dimension. The data delimiter is 
	 * <code>SPACE</code>.  Any number of delimiters in a row
	 * may be interpreted as a single delimiter.
	 * <p>
	 * This method reads the appropriate sized array and then checks the sizes.
	 * 
	 * @param reader BufferedReader to read the array.
	 * @return array
	 * @throws IOException If the array cannot be read.
	 */
	public static float[][] readFloatArray2D(BufferedReader reader)
			throws IOException {
		// SPACE with runs allowed, so any number of spaces in a row separate two values.
		return readFloatArray2D(reader, AsciiArrayIO.SPACE, true);
	} // End of readFloatArray2D method
	
	public static float[][] readFloatArray2D(BufferedReader reader, char delimiter)
			throws IOException {
		return readFloatArray2D(reader, delimiter, true);
	} // End of readFloatArray2D method
	
	
	
	/**
	 * Reads rows until readLine returns null, so the rest of the reader is consumed. The first
	 * data row fixes the width and every later row must match it. allowDelimiterRuns is passed on
	 * to the one-row readers. Input with no data rows, including input of only blank or comment
	 * lines, raises IOException.
	 */
	public static float[][] readFloatArray2D(BufferedReader reader, 
			char delimiter, boolean allowDelimiterRuns) throws IOException {

	    List<float[]> data = new LinkedList<float[]>();
		float[] array = readFloatArray(reader, delimiter, allowDelimiterRuns);
		if (array == null) {
			throw new IOException("No array found.");
		}
		int length = array.length;
		
		while (array != null){
			data.add(array);
			// The row is added before the check, so data.size() is the 1-based count of data rows,
			// which excludes skipped lines and can differ from the file line number; a short third
			// data row reports "Error at array 3".
			if (array.length != length) {
				throw new IOException("Error at array "+ data.size() + 
					".  Expected all arrays to have equal length");
			}
			array = readFloatArray(reader, delimiter, allowDelimiterRuns);
		}
		// Sized exactly to the list, so toArray fills this array instead of allocating a new one;
		// the inner rows created here are replaced by the rows read.
		float[][] output = new float[data.size()][length];
		return data.toArray(output);
	} // End of readFloatArray2D method
	
	
	
	
	
	
	
	
	
	/**
	 * Reads an array from a BufferedReader. The array is assumed to be two 
	 * dimensional with an equal length in each dimension. The data delimiter is 
	 * a <i>user defined</i> String.  Any number of delimiters in a row
	 * may be interpreted as a single delimiter.
	 * <p>
	 * This method reads the appropriate sized array and then checks the sizes.
	 * 
	 * @param reader BufferedReader to read the array.
	 * @return array
	 * @throws IOException If the array cannot be read.
	 */
	public static float[][] readFloatArray2D(BufferedReader reader, 
			String delimiter) throws IOException {
		return readFloatArray2D(reader, delimiter, true);
	} // End of readFloatArray2D method
	
	
	/**
	 * Same rules as the char version; how the delimiter string splits a line is set by
	 * readFloatArray(BufferedReader, String, boolean).
	 */
	public static float[][] readFloatArray2D(BufferedReader reader, 
			String delimiter, boolean allowDelimiterRuns) throws IOException {
		List<float[]> data = new LinkedList<float[]>();
		float[] array = readFloatArray(reader, delimiter, allowDelimiterRuns);
		if (array == null) {
			throw new IOException("No array found.");
		}
		int length = array.length; 
		
		while (array != null){
			data.add(array);
			if (array.length != length) {
				throw new IOException("Error at array " + data.size() + 
					".  Expected all arrays to have equal length");
			}
			array = readFloatArray(reader, delimiter, allowDelimiterRuns);
		}
		float[][] output = new float[data.size()][length];
		return data.toArray(output);		
	} // End of readFloatArray2D method
	
	

	
	/**
	 * Reads an array from a BufferedReader. The array is assumed to be two 
	 * dimensional with an equal length in each dimension. The data delimiter is 
	 * <code>SPACE</code>.  Any number of delimiters in a row
	 * may be interpreted as a single delimiter.
	 * <p>
	 * This method reads the appropriate sized array and then checks the sizes.
	 * 
	 * @param reader BufferedReader to read the array.
	 * @return array
	 * @throws IOException If the array cannot be read.
	 */
	public static double[][] readDoubleArray2D(BufferedReader reader) 
		throws IOException {
		return readDoubleArray2D(reader, SPACE, true);
	} // End of readDoubleArray2D method
	

	/**
	 * Reads an array from a BufferedReader. The array is assumed to be two 
	 * dimensional with an equal length in each dimension. The data delimiter is 
	 * a <i>user defined</i> character.  
	 * <p>
	 * This method reads the appropriate sized array and then checks the sizes.
	 * 
	 * @param reader BufferedReader to read the array.
	 * @param delimiter The Character that is used to split tokens.
	 * @return array
	 * @throws IOException If the array cannot be read.
	 */
	public static double[][] readDoubleArray2D(BufferedReader reader, 
			char delimiter) throws IOException {
		return readDoubleArray2D(reader, delimiter, true);
	} // End of readDoubleArray2D method
	

	/**
	 * Reads an array from a BufferedReader. The array is assumed to be two 
	 * dimensional with an equal length in each dimension. The data delimiter is 
	 * a <i>user defined</i> character.  
	 * <p>
	 * This method reads the appropriate sized array and then checks the sizes.
	 * 
	 * @param reader BufferedReader to read the array.
	 * @param delimiter The Character that is used to split tokens.
	 * @param allowDelimiterRuns The boolean that indicate whether or not multiple 
	 * delimiters in a row should be used as a single delimiter.
	 * @throws IOException If the array cannot be read.
	 * @return array
	 */
	public static double[][] readDoubleArray2D(BufferedReader reader, 
			char delimiter, boolean allowDelimiterRuns) throws IOException {
		// Double counterpart of readFloatArray2D with the same width, error count and empty-input
		// rules.
		List<double[]> data = new LinkedList<double[]>();
		double[] array = readDoubleArray(reader, delimiter, allowDelimiterRuns);
		
		if (array == null) {
			throw new IOException("No array found.");
		}
		
		int length = array.length; 

		while (array != null){
			data.add(array);
			if (array.length != length) {
				throw new IOException("Error at array " + data.size() + 
					".  Expected all arrays to have equal length");
			}
			array = readDoubleArray(reader, delimiter, allowDelimiterRuns);
		}
		
		double[][] output = new double[data.size()][length];
		return data.toArray(output);

	} // End of readDoubleArray2D method
	
	
	/**
	 * Reads an array from a BufferedReader. The array is assumed to be two 
	 * dimensional with an equal length in each dimension. The data delimiter is 
	 * a <i>user defined</i> String.  Any number of delimiters in a row
	 * may be interpreted as a single delimiter.
	 * <p>
	 * This method reads the appropriate sized array and then checks the sizes.
	 * 
	 * @param reader BufferedReader to read the array.
	 * @param delimiter The String that is used to split tokens.
	 * @return array
	 * @throws IOException If the array cannot be read.
	 */
	public static double[][] readDoubleArray2D(BufferedReader reader, 
			String delimiter) throws IOException {
		return readDoubleArray2D(reader, delimiter, true);
	} // End of readDoubleArray2D method
	
	
	/**
	 * Reads an array from a BufferedReader. The array is assumed to be two 
	 * dimensional with an equal length in each dimension. The data delimiter is 
	 * a <i>user defined</i> String.  Any number of delimiters in a row
	 * may be interpreted as a single delimiter.
	 * <p>
	 * This method reads the appropriate sized array and then checks the sizes.
	 * 
	 * @param reader BufferedReader to read the array.
	 * @param delimiter The String that is used to split tokens.
	 * @param allowDelimiterRuns The boolean that indicates whether or not 
	 * multiple delimiters, in a row, may be interpreted as a single delimiter.
	 * @return array
	 * @throws IOException If the array cannot be read.
	 */
	public static double[][] readDoubleArray2D(BufferedReader reader, 
			String delimiter, boolean allowDelimiterRuns) throws IOException {
		// Same steps as the char version, with the string delimiter rules of
		// readDoubleArray(BufferedReader, String, boolean).
		List<double[]> data = new LinkedList<double[]>();
		double[] array = readDoubleArray(reader, delimiter, allowDelimiterRuns);
		
		if (array == null) {
			throw new IOException("No array found.");
		}
		
		int length = array.length; 

		while (array != null){
			data.add(array);
			if (array.length != length) {
				throw new IOException("Error at array " + data.size() + 
					".  Expected all arrays to have equal length");
			}
			array = readDoubleArray(reader, delimiter, allowDelimiterRuns);
		}
		
		double[][] output = new double[data.size()][length];
		return data.toArray(output);
	} // End of readDoubleArray2D method
	
	
	
	
	/**
	 * Writes a 2D array. The array is delimited by a user-defined character.
	 * @param array The array to be written.
	 * @param writer The writter to be used to write the array.
	 * @throws IOException If the arrary cannot be written.
	 */
	public static void writeArray(float[][] array, char delimiter, 
			PrintStream writer) throws IOException{
		// Rows are printed one at a time, so a width mismatch or a non-finite value in a later row
		// leaves the earlier rows already written to the stream.
		if (array != null && writer != null) {
			// The width comes from row 0, so the outer array needs at least one row; an empty one
			// throws ArrayIndexOutOfBoundsException here instead of IllegalArgumentException.
			int length = array[ZERO].length;
			for (int i=0; i<array.length; i++) {
				if (array[i].length != length) {
					throw new IllegalArgumentException(
					"The array must have the same length in each coordinate.");
				}
				writeArray(array[i], delimiter, writer);		
			}
		} else {
			throw new IllegalArgumentException("The arguments cannot be null.");
		}
		
	} // End of writeArray method
	

	/**
	 * Writes a 2D array. The array is delimited by a user-defined String.  
	 * @param array The array to be written.
	 * @param writer The writer to be used to write the array.
	 * @throws IOException If the arrary cannot be written.
	 */
	public static void writeArray(float[][] array, String delimiter, 
			PrintStream writer) throws IOException{
		// Same checks and partial-output behaviour as the char version; the delimiter string goes
		// verbatim between values.
		if (array != null && writer != null) {
			int length = array[ZERO].length;
			for (int i=0; i<array.length; i++) {
				if (array[i].length != length) {
					throw new IllegalArgumentException(
					"The array must have the same length in each coordinate.");
				}
				writeArray(array[i], delimiter, writer);		
			}
		} else {
			throw new IllegalArgumentException("The arguments cannot be null.");
		}
		
	} // End of writeArray method
	
	
	/**
	 * Writes a 2D array. The array is delimited by <code>SPACE</code>.
	 * @param array The array to be written.
	 * @param writer The writter to be used to write the array.
	 * @throws IOException If the arrary cannot be written.
	 */
	public static void writeArray(float[][] array, 
			PrintStream writer)	throws IOException {
		writeArray(array, SPACE, writer);
	} // End of writeArray method
	
	
	/**
	 * Writes a 2D array. The array is delimited by a user-defined character.
	 * @param array The array to be written.
	 * @param writer The writer to be used to write the array.
	 * @throws IOException If the arrary cannot be written.
	 */
	public static void writeArray(double[][] array, 
			char delimiter, PrintStream writer)	throws IOException{
		// Double counterpart of the float writer, with the same row-by-row output and the same
		// need for at least one row.
		if (array != null && writer != null) {
			int length = array[ZERO].length;
			for (int i=0; i<array.length; i++) {
				if (array[i].length != length) {
					throw new IllegalArgumentException(
					"The array must have the same length in each coordinate.");
				}
				writeArray(array[i], delimiter, writer);		
			}
		} else {
			throw new IllegalArgumentException("The arguments cannot be null.");
		}
		
	} // End of writeArray method
	
	
	/**
	 * Writes a 2D array. The array is delimited by a user-defined String.  
	 * @param array The array to be written.
	 * @param writer The writter to be used to write the array.
	 * @throws IOException If the arrary cannot be written.
	 */
	public static void writeArray(double[][] array, String delimiter, 
			PrintStream writer)	throws IOException {
		if (array != null && writer != null) {
			int length = array[ZERO].length;
			for (int i=0; i<array.length; i++) {
				if (array[i].length != length) {
					throw new IllegalArgumentException(
					"The array must have the same length in each coordinate.");
				}
				writeArray(array[i], delimiter, writer);		
			}
		} else {
			throw new IllegalArgumentException("The arguments cannot be null.");
		}
		
	} // End of writeArray method
	
	
	/**
	 * Writes a 2D array. The array is delimited by <code>SPACE</code>.
	 * @param array The array to be written.
	 * @param writer The writter to be used to write the array.
	 * @throws IOException If the arrary cannot be written.
	 */
	public static void writeArray(double[][] array, 
			PrintStream writer)	throws IOException {
		writeArray(array, SPACE, writer);
	} // End of writeArray method
	
	
	/**
	 * Writes an array. The data is a float, and the default delimiter is
	 * <code>SPACE</code>.
	 * @param data The data that will be written.
	 * @param writer The writer that writes the data.
	 * @throws IOException Thrown if the data cannot be written.
	 */
	public static void writeArray(float[] data, 
	        PrintStream writer) throws IOException{
		writeArray(data, DEFAULT_DELIMITER, writer);
	} // End of writeArray method
	

	/**
	 * Writes an array. The data is a float, and the delimiter is
	 * <code>delimiter</code>.
	 * @param data The data that will be written.
	 * @param delimiter The delimiter character.
	 * @param writer The writer that writes the data.
	 * @throws IOException Thrown if the data cannot be written.
	 */
	public static void writeArray(float[] data, char delimiter, 
	        PrintStream writer) throws IOException{
		// The whole line is built in a buffer and printed by a single println at the end, so a
		// rejected value leaves nothing of this row on the stream.
		if (data != null && writer != null) {
			StringBuffer buff = new StringBuffer();
			// Stops one short so the last value goes in without a trailing delimiter: {0.0f, 0.1f}
			// with ' ' prints "0.0 0.1".
			for (int i=0; i<data.length-1; i++) {
				if (Float.isInfinite(data[i]) || Float.isNaN(data[i])) {
					throw new IOException(
					"The data must be well-defined.  value = " + data[i]);
				}
				// append(float) uses the Float.toString form, which switches to exponent notation
				// for small or large values, e.g. 1.0E-5; parseFloat reads that form back.
				buff.append(data[i]);
				buff.append(delimiter);
			}

			// Needs at least one element; for an empty array data.length-1 is -1 and this index
			// throws ArrayIndexOutOfBoundsException.
			buff.append(data[data.length-1]);
			// The last value is appended before it is checked; the buffer is dropped when the
			// exception is thrown, so it is never printed.
			if (Float.isInfinite(data[data.length-1]) || 
					Float.isNaN(data[data.length-1])) {
				throw new IOException(
				"The data must be well-defined.  The data value # " + 
				data.length + " is not. The ill-defined value = " + 
					data[data.length-1]);
			}

			writer.println(buff.toString());
		} else {
			throw new IllegalArgumentException("The arguments cannot be null.");
		}
	} // End of writeArray method
	

	/**
	 * Writes an array. The data is a float, and the delimiter is
	 * <code>delimiter</code>.
	 * @param data The data that will be written.
	 * @param delimiter The delimiter String.
	 * @param writer The writer that writes the data.
	 * @throws IOException Thrown if the data cannot be written.
	 */
	public static void writeArray(float[] data, String delimiter, 
	        PrintStream writer) throws IOException{
		// The delimiter string is written as is between values: ", " gives "1.0, 2.0", which the
		// string readers with runs split back into two tokens.
		if (data != null && writer != null) {
			StringBuffer buff = new StringBuffer();
			for (int i=0; i<data.length-1; i++) {
				if (Float.isInfinite(data[i]) || Float.isNaN(data[i])) {
					throw new IOException(
					"The data must be well-defined.  value = " + data[i]);
				}
				buff.append(data[i]);
				buff.append(delimiter);
			}

			buff.append(data[data.length-1]);
			if (Float.isInfinite(data[data.length-1]) || 
					Float.isNaN(data[data.length-1])) {
				throw new IOException(
				"The data must be well-defined.  The data value # " + 
				data.length + " is not. The ill-defined value = " + 
					data[data.length-1]);
			}
				
			writer.println(buff.toString());
		} else {
			throw new IllegalArgumentException("The arguments cannot be null.");
		}
		
	} // End of writeArray method
	
	
	/**
	 * Writes an array. The data is a double, and the default delimiter is
	 * <code>SPACE</code>.
	 * @param data The data that will be written.
	 * @param writer The writer that writes the data.
	 * @throws IOException Thrown if the data cannot be written.
	 */
	public static void writeArray(double[] data, 
	        PrintStream writer) throws IOException{
		writeArray(data, DEFAULT_DELIMITER, writer);
	} // End of writeArray method
	
	
	/**
	 * Writes an array. The data is a double, and the delimiter is
	 * <code>delimiter</code>.
	 * @param data The data that will be written.
	 * @param delimiter The delimiter character.
	 * @param writer The writer that writes the data.
	 * @throws IOException Thrown if the data cannot be written.
	 */
	public static void writeArray(double[] data, char delimiter, 
	        PrintStream writer) throws IOException{
		// Same layout and rules as the float version, formatted with Double.toString.
		if (data != null && writer != null) {
			StringBuffer buff = new StringBuffer();
			for (int i=0; i<data.length-1; i++) {
				if (Double.isInfinite(data[i]) || Double.isNaN(data[i])) {
					throw new IOException(
					"The data must be well-defined.  value = " + data[i]);
				}
				buff.append(Double.toString(data[i]));
				buff.append(delimiter);
			}

			buff.append(data[data.length-1]);
			if (Double.isInfinite(data[data.length-1]) || 
					Double.isNaN(data[data.length-1])) {
				throw new IOException(
				"The data must be well-defined.  value = " + 
					data[data.length-1]);
			}
			
			writer.println(buff.toString());
		} else {
			throw new IllegalArgumentException("The arguments cannot be null.");
		}
		
	} // End of writeArray method
	
	
	/**
	 * Writes an array. The data is a double, and the delimiter is
	 * <code>delimiter</code>.
	 * @param data The data that will be written.
	 * @param delimiter The delimiter String.
	 * @param writer The writer that writes the data.
	 * @throws IOException Thrown if the data cannot be written.
	 */
	public static void writeArray(double[] data, String delimiter, 
	        PrintStream writer) throws IOException{
		if (data != null && writer != null) {
			StringBuffer buff = new StringBuffer();
			for (int i=0; i<data.length-1; i++) {
				if (Double.isInfinite(data[i]) || Double.isNaN(data[i])) {
					throw new IOException(
					"The data must be well-defined.  value = " + data[i]);
				}
				buff.append(Double.toString(data[i]));
				buff.append(delimiter);
			}

			buff.append(data[data.length-1]);
			if (Double.isInfinite(data[data.length-1]) || 
					Double.isNaN(data[data.length-1])) {
				throw new IOException(
				"The data must be well-defined.  value = " + 
				data[data.length-1]);
			}
				
			writer.println(buff.toString());
		} else {
			throw new IllegalArgumentException("The arguments cannot be null.");
		}
		
	} // End of writeArray method
	
	
	
	
	/**
	 * Reads an array from a BufferedReader. The array is delimited by 
	 * <code>SPACE</code>.
	 * @param reader The BufferedReader to read the data.
	 * @return array
	 * @throws IOException Thrown if the array cannot be read.
	 */
	public static float[] readFloatArray(BufferedReader reader)
			throws IOException {
		return readFloatArray(reader, DEFAULT_DELIMITER, true);
	} // End of readFloatArray method
	
	
	/**
	 * Reads an array from a BufferedReader. The array is delimited by a 
	 * user-defined character.
	 * @param reader The BufferedReader to read the data.
	 * @param delimiter The character that is used to split tokens.  Any number 
	 * of delimiters in a row may be interpreted as a single delimiter.
	 * @return array
	 * @throws IOException Thrown if the array cannot be read.
	 */
	public static float[] readFloatArray(BufferedReader reader, char delimiter) 
		throws IOException {
		return readFloatArray(reader, delimiter, true);
	} // End of readFloatArray method
	
	
	/**
	 * Reads an array from a BufferedReader. The array is delimited by a 
	 * user-defined character.
	 * @param reader The BufferedReader to read the data.
	 * @param delimiter The character that is used to split tokens.
	 * @param allowDelimiterRuns The boolean that indicates whether or not 
	 * multiple delimiters, in a row, may be interpreted as a single delimiter.
	 * @return array
	 * @throws IOException Thrown if the array cannot be read.
	 */
	public static float[] readFloatArray(BufferedReader reader, char delimiter, 
			boolean allowDelimiterRuns) throws IOException {

		// End of stream returns null; the 2D readers rely on this null to stop.
		String line = reader.readLine();
		if (line == null) {
			return null;
		}

		// Everything after the comment character is ignored
		line = line.split(String.valueOf(COMMENT), -1)[ZERO];

		String[] split = null;
		if (allowDelimiterRuns) {
			// The delimiter sits inside a character class, so a run of any length counts as one
			// split: "1  2" with ' ' gives two tokens. Without runs the empty token between the
			// two spaces reaches parseFloat and fails.
			String regexp = "[" + delimiter + "]+";
			Pattern p = Pattern.compile(regexp); 
			// A leading delimiter yields an empty first token: " 1 2" splits to "", "1", "2" and
			// the empty token fails to parse. Trailing delimiters add nothing, because split drops
			// trailing empty strings.
			split = p.split(line); 
		} 
		else { 
			split = line.split(Pattern.quote(String.valueOf(delimiter))); 
		}

		// Lines without values are skipped
		if (split.length == 0 ||
		        (split.length == 1 && split[0].equals(""))) {
			// Zero tokens come from a line of only delimiters such as "   "; a single empty token
			// comes from an empty line or one starting with '#'. Skipping is by recursion, one
			// call per skipped line.
			return readFloatArray(reader, delimiter, allowDelimiterRuns);
		}

		float[] data = new float[split.length];
		for (int i=0; i<data.length; i++) {
			try {
				// parseFloat trims surrounding whitespace, so with a tab delimiter "1.0 \t 2.0"
				// still parses. It also accepts "NaN" and "Infinity", which the check below
				// rejects.
				data[i] = Float.parseFloat(split[i]);
			} catch (NumberFormatException e) {
				// i is zero-based: in "1.0 x" the bad token is reported as the 1-th.
				throw new IOException(
				"The " + i + "-th token was not a float.  value = \"" + 
						split[i] + "\"");
			}
			// Also catches overflow: "1e40" lies beyond the float range and parses to Infinity, so
			// it is rejected here, while readDoubleArray accepts it.
			if (Float.isInfinite(data[i]) || Float.isNaN(data[i])) {
				throw new IOException(
				"The data must be well-defined.  value = " + data[i]);
			}
		}		
		return data;
	} // End of readFloatArray method


	
	
	/**
	 * Reads an array from a BufferedReader. The array is delimited by a user-defined
	 * delimiter.
	 * @param reader The BufferedReader to read the data.
	 * @param delimiter The String that is used to split tokens.  Any number 
	 * of delimiters in a row may be interpreted as a single delimiter.
	 * @return array
	 * @throws IOException Thrown if the array cannot be read.
	 */
	public static float[] readFloatArray(BufferedReader reader, String delimiter) 
		throws IOException {
		return readFloatArray(reader, delimiter, true);
	} // End of readFloatArray method
	
	
	
	/**
	 * Reads an array from a BufferedReader. The array is delimited by a user-defined
	 * delimiter.
	 * @param reader The BufferedReader to read the data.
	 * @param delimiter The String that is used to split tokens.
	 * @param allowDelimiterRuns The boolean that indicates whether or not 
	 * multiple delimiters, in a row, may be interpreted as a single delimiter.
	 * @return array
	 * @throws IOException Thrown if the array cannot be read.
	 */
	public static float[] readFloatArray(BufferedReader reader, String delimiter, 
			boolean allowDelimiterRuns) throws IOException {
		String line = reader.readLine();
		if (line == null) {
			return null;
		}

		line = line.split(String.valueOf(COMMENT), -1)[ZERO];

		String[] split = null;
		if (allowDelimiterRuns) {
			// Each character of the string becomes its own delimiter in the class: ", " splits on
			// commas, spaces or any run mixing them, so "1, 2,3" gives three tokens.
			String regexp = "[" + delimiter + "]+";
			Pattern p = Pattern.compile(regexp); 
			split = p.split(line); 
		} 
		else { 
			// Without runs the string is a regular expression for String.split and must match as a
			// whole: with ", " the line "1,2" stays one token and fails to parse.
			split = line.split(delimiter); 
		}


		if (split.length == 0 ||
		        (split.length == 1 && split[0].equals(""))) {
			return readFloatArray(reader, delimiter, allowDelimiterRuns);
		}

		float[] data = new float[split.length];
		for (int i=0; i<data.length; i++) {
			try {
				data[i] = Float.parseFloat(split[i]);
			} catch (NumberFormatException e) {
				throw new IOException(
				"The " + i + "-th token was not a float.  value = \"" + 
						split[i] + "\"");
			}
			if (Float.isInfinite(data[i]) || Float.isNaN(data[i])) {
				throw new IOException(
				"The data must be well-defined.  value = " + data[i]);
			}
		}

		return data;
	} // End of readFloatArray method

	
	
	
	/**
	 * Reads an array from a BufferedReader. The array is delimited by a user-defined
	 * delimiter.
	 * @param reader The BufferedReader to read the data.
	 * @param delimiter The character that is used to split tokens.
	 * @return array
	 * @throws IOException Thrown if the array cannot be read.
	 */
	public static double[] readDoubleArray(BufferedReader reader, char delimiter) 
		throws IOException {
		return readDoubleArray(reader, delimiter, true);
	} // End of readDoubleArray method


	
	/**
	 * Reads an array from a BufferedReader. The array is delimited by a user-defined
	 * delimiter.
	 * @param reader The BufferedReader to read the data.
	 * @param delimiter The character that is used to split tokens.
	 * @param allowDelimiterRuns The boolean that indicates whether or not 
	 * multiple delimiters, in a row, should be used as a single delimiter.
	 * @return array
	 * @throws IOException Thrown if the array cannot be read.
	 */
	public static double[] readDoubleArray(BufferedReader reader, char delimiter, 
			boolean allowDelimiterRuns) throws IOException {
		
		// Same steps as readFloatArray: null at end of stream, comment stripped, blank lines
		// skipped, tokens parsed one by one.
		String line = reader.readLine();
		if (line == null) {
			return null;
		}

		line = line.split(String.valueOf(COMMENT), -1)[ZERO];

		String[] split = null;
		
		if (allowDelimiterRuns) {
			String regexp = "[" + delimiter + "]+";
			Pattern p = Pattern.compile(regexp); 
			split = p.split(line); 
		} 
		else { 
			split = line.split(Pattern.quote(String.valueOf(delimiter))); 
		}

		if (split.length == 0 || (split.length == 1 && split[0].equals(""))) {
			return readDoubleArray(reader, delimiter, 
					allowDelimiterRuns);
		}

		double[] data = new double[split.length];
		for (int i=0; i<data.length; i++) {
			try {
				// The double range is wider, so "1e40" is accepted here; only "NaN", "Infinity"
				// and values beyond about 1.8e308 are rejected below.
				data[i] = Double.parseDouble(split[i]);
			} catch (NumberFormatException e) {
				throw new IOException("The " + i + "-th token was not a float.  "
						+ "value = " + split[i]);
			}
			if (Double.isInfinite(data[i]) || Double.isNaN(data[i])) {
				throw new IOException("The data must be well-defined.  value = "
						+ data[i]);
			}
		}

		return data;
	} // End of readDoubleArray method
	
	

	/**
	 * Reads an array from a BufferedReader. The array is delimited by 
	 * <code>SPACE</code>.
	 * @param reader The BufferedReader to read the data.
	 * @return array
	 * @throws IOException Thrown if the array cannot be read.
	 */
	public static double[] readDoubleArray(BufferedReader reader) 
		throws IOException {
		return readDoubleArray(reader, DEFAULT_DELIMITER, true);
	} // End of readDoubleArray method
	
	
	
	/**
	 * Reads an array from a BufferedReader. The array is delimited by a user-defined
	 * delimiter.
	 * @param reader The BufferedReader to read the data.
	 * @param delimiter The String that is used to split tokens.  Any number 
	 * of delimiters in a row may be interpreted as a single delimiter.
	 * @return array
	 * @throws IOException Thrown if the array cannot be read.
	 */
	public static double[] readDoubleArray(BufferedReader reader, 
			String delimiter) throws IOException {
		return readDoubleArray(reader, delimiter, true);
	} // End of readDoubleArray method
	
	
	
	/**
	 * Reads an array from a BufferedReader. The array is delimited by a user-defined
	 * delimiter.
	 * @param reader The BufferedReader to read the data.
	 * @param delimiter The String that is used to split tokens.
	 * @param allowDelimiterRuns The boolean that indicates whether or not 
	 * multiple delimiters, in a row, may be interpreted as a single delimiter.
	 * @return array
	 * @throws IOException Thrown if the array cannot be read.
	 */
	public static double[] readDoubleArray(BufferedReader reader, 
			String delimiter, boolean allowDelimiterRuns) throws IOException {
		// String-delimiter double reader; splitting follows the same class and regular-expression
		// rules as the float version.
		String line = reader.readLine();
		if (line == null) {
			return null;
		}

		line = line.split(String.valueOf(COMMENT), -1)[ZERO];

		String[] split = null;
		if (allowDelimiterRuns) {
			String regexp = "[" + delimiter + "]+";
			Pattern p = Pattern.compile(regexp); 
			split = p.split(line); 
		} 
		else { 
			split = line.split(delimiter); 
		}


		if (split.length == 0 || (split.length == 1 && split[0].equals(""))) {
			return readDoubleArray(reader, delimiter, allowDelimiterRuns);
		}

		double[] data = new double[split.length];
		for (int i=0; i<data.length; i++) {
			try {
				data[i] = Double.parseDouble(split[i]);
			} catch (NumberFormatException e) {
				throw new IOException("The " + i + "-th token was not a float.  "
						+ "value = " + split[i]);
			}
			if (Double.isInfinite(data[i]) || Double.isNaN(data[i])) {
				throw new IOException("The data must be well-defined.  value = "
						+ data[i]);
			}
		}

		return data;
	} // End of readDoubleArray method
	
	
} // End of AsciiArrayIO
