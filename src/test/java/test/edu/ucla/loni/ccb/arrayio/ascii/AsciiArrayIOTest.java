/*
 * Tests ASCII matrix reading and writing with JUnit. One test parses a fixture whose columns are
 * separated by several spaces and expects a 4 by 4 double array. The other writes a two-row float
 * array with a comment through AsciiArrayWriter, then reopens the file and checks the comment line
 * and every value.
 */
package test.edu.ucla.loni.ccb.arrayio.ascii;

import edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO;
import edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class AsciiArrayIOTest
{
	@Before
	public void setUp() throws Exception {
	}

	/**
	 * Test method for {@link edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO#readDoubleArray2D(java.io.BufferedReader)}.
	 */
	@Test
	public void testReadDoubleArray2DBufferedReader()
	{
		final String asciiFilePath = "data/asciiWithMultipleSpaces.mat";
		try  {
			BufferedReader reader = new BufferedReader(new FileReader(new File(asciiFilePath)));
			double[][] matrix = AsciiArrayIO.readDoubleArray2D(reader);
			int expectedNumRows = 4;
			int expectedNumCols = 4;
			
			Assert.assertEquals("wrong num rows:", expectedNumRows, matrix.length);
			// Only the first row's length is checked, so ragged later rows would go unnoticed.
			Assert.assertEquals("wrong num cols:", expectedNumCols, matrix[0].length);
			reader.close();
		} catch (FileNotFoundException fnfe) {
			Assert.fail("No input file: " + asciiFilePath + " details: " + fnfe.getMessage());
		} catch (IOException ioe) {
			Assert.fail(ioe.getMessage());
		}
		
	}
	
	@Test
	public void testWrite()
	{
		float[][] data = {{0, 0.1f, 0.2f, 0.3f}, {1.0f, 1.1f, 1.2f, 1.3f}};
		String comment = "simple array test";
		try {
			AsciiArrayWriter writer = new AsciiArrayWriter();
			// Relative path, so the file lands in the working directory and is left there after
			// the test.
			File destination = new File("this.array");
			writer.write(destination, data, comment);
			BufferedReader reader = new BufferedReader(new FileReader(destination));
			// Reading this line consumes the header, so readFloatArray2D receives the reader
			// positioned at the first data row.
			Assert.assertEquals(AsciiArrayIO.COMMENT + " " + comment, reader.readLine());
			float[][] read = AsciiArrayIO.readFloatArray2D(reader);
			reader.close();
			Assert.assertEquals("wrong num rows:", data.length, read.length);
			for (int i=0; i<data.length; i++) {
				// A delta of 0 demands exact equality, so text such as 0.1 must parse back to the
				// very same float 0.1f.
				Assert.assertArrayEquals(data[i], read[i], 0f);
			}
		} catch (IOException ioe) {
			Assert.fail(ioe.getMessage());
		}
	}

}
