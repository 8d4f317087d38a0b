/*
 * Tests how RddArrayDescription turns an rdd header into an ArrayDescription. An rdd file holds
 * text lines such as "sizes", "type" and "end", followed by raw data. One test loads two fixture
 * files. The other writes small headers to temporary files through describe, checks the fields of
 * an accepted header, and checks that each bad header raises an IOException with a given message.
 */
package test.edu.ucla.loni.ccb.arrayio.rdd;

import edu.ucla.loni.ccb.arrayio.ArrayDescription;
import edu.ucla.loni.ccb.arrayio.rdd.RddArrayDescription;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class RddArrayDescriptionTest {

	private File floatRddFile = null;
	private File doubleRddFile = null;
	
	@Before
	public void setUp() throws Exception {
		floatRddFile = new File("data/10102_flat_L.rdd");
		doubleRddFile = new File("data/white_black_3.rdd");
	}

	@After
	public void tearDown() throws Exception {
	}

	/**
	 * Test method for {@link edu.ucla.loni.ccb.arrayio.rdd.RddArrayDescription#RddArrayDescription(java.io.File)}.
	 */
	@Test
	public final void testRddArrayDescription() {
		try {
			RddArrayDescription rdd = new RddArrayDescription(floatRddFile);
			// The float file only has to parse without an IOException, because its result is
			// replaced here.
			rdd = new RddArrayDescription(doubleRddFile);
			ArrayDescription dsc = rdd.getDescription();
			int expectedDimensions = 3;
			int actualDimensions = dsc.numDimensions();
			Assert.assertEquals("dimension mismatch", expectedDimensions, actualDimensions);
			Assert.assertEquals(4L, dsc.getBytesPerDatum());
			
			long actualBytes = doubleRddFile.length();
			// The file size must be exactly header offset plus values times bytes per datum.
			long expectedBytes = dsc.getOffset() + (dsc.getNumValues() * dsc.getBytesPerDatum());
			Assert.assertEquals("File size mismatch", expectedBytes, actualBytes);
		} catch (IOException ioe) {
			Assert.fail(ioe.getMessage());
		}
		
	}

	/**
	 * Headers written by hand: a double file with other sizes, then one file for each refused
	 * header.
	 */
	@Test
	public final void testHeaderRules() throws IOException {
		String header = "sizes 2 5\ntype double\nend\n";
		ArrayDescription dsc = describe(header + "0123456789");
		Assert.assertEquals(2, dsc.numDimensions());
		Assert.assertEquals(8L, dsc.getBytesPerDatum());
		// Offset is the header's length: 10 + 12 + 4 = 26 bytes, so the data starts right after
		// "end\n".
		Assert.assertEquals(header.length(), dsc.getOffset());
		// The number of values is the product of the sizes, 2 × 5 = 10.
		Assert.assertEquals(10L, dsc.getNumValues());
		
		// Each row pairs a header with text its exception message must contain: missing end line,
		// missing sizes line, unsupported type.
		String[][] refused = {
				{"sizes 2 5\ntype float\n", "ends before"},
				{"type float\nend\n", "no sizes"},
				{"sizes 2 5\ntype int\nend\n", "unknown type int"}};
		for (int i=0; i<refused.length; i++) {
			try {
				describe(refused[i][0]);
				Assert.fail("Refused header accepted: " + refused[i][0]);
			} catch (IOException ioe) {
				Assert.assertTrue(ioe.getMessage(), ioe.getMessage().contains(refused[i][1]));
			}
		}
	}
	
	private static ArrayDescription describe(String contents) throws IOException {
		File file = File.createTempFile("header", ".rdd");
		file.deleteOnExit();
		FileOutputStream out = new FileOutputStream(file);
		// US-ASCII writes one byte per character, which is why header.length() can serve as the
		// byte offset.
		out.write(contents.getBytes("US-ASCII"));
		out.close();
		return new RddArrayDescription(file).getDescription();
	}

}
