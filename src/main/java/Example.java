/*
 * Builds a two-row, four-column float array and passes it, with a comment string, to
 * AsciiArrayWriter.write, aimed at the file this.array; any IOException is reported on standard
 * error.
 */
import edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayWriter;

import java.io.File;
import java.io.IOException;

public class Example {
	public static void main(String[] args) {
	    float[][] data = {
				{0.0f, 0.1f, 0.2f, 0.3f},
				{1.0f, 1.1f, 1.2f, 1.3f}
		};
		String comment = "A simple array writer test";
		
		try {
		    AsciiArrayWriter writer = new AsciiArrayWriter();
		    // A relative path, so the file is created in the process's current working directory.
		    File destination = new File("this.array");
		    writer.write(destination, data, comment);
		} catch (IOException ioe) {
			System.err.println("Unable to write array. Reason: " 
					+ ioe.getMessage());
		}
	} // End of the main

	
} // End of class Example
