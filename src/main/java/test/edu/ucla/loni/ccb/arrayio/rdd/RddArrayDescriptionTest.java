package test.edu.ucla.loni.ccb.arrayio.rdd;

import edu.ucla.loni.ccb.arrayio.ArrayDescription;
import edu.ucla.loni.ccb.arrayio.rdd.RddArrayDescription;

import java.io.File;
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
			// The first file only has to parse without an IOException; the assertions below use
			// the second file's description.
			RddArrayDescription rdd = new RddArrayDescription(floatRddFile);
			rdd = new RddArrayDescription(doubleRddFile);
			ArrayDescription dsc = rdd.getDescription();
			int expectedDimensions = 3;
			int actualDimensons = dsc.numDimensions();
			Assert.assertEquals("dimension mismatch", expectedDimensions, actualDimensons);
			Assert.assertEquals(4L, dsc.getBytesPerDatum());
			
			long actualBytes = floatRddFile.length();
			// Expected size is header offset plus values times bytes per value; for example,
			// offset 100 with 1000 four-byte values gives 4100 bytes.
			long expectedBytes = dsc.getOffset() + (dsc.geNumValuesl() * dsc.getBytesPerDatum());
			Assert.assertEquals("File size mismatch", expectedBytes, actualBytes);
		} catch (IOException ioe) {
			Assert.fail(ioe.getMessage());
		}
		
	}

}
