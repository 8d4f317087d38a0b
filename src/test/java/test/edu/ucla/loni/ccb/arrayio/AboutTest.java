/*
 * Checks that About.version() returns exactly the expected version string.
 */
package test.edu.ucla.loni.ccb.arrayio;

import edu.ucla.loni.ccb.arrayio.About;

import org.junit.Assert;
import org.junit.Test;

public class AboutTest {

	@Test
	public void testVersion() {
		Assert.assertEquals("1.0.2d0", About.version());
	}

}
