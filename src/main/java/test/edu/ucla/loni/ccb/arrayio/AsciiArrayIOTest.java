package test.edu.ucla.loni.ccb.arrayio;

import junit.framework.TestCase;

/**
 * JUnit 3 style test. The runner calls every public method whose name starts with "test", with
 * setUp before and tearDown after each one. Each test is final, so subclasses cannot override it.
 */
public class AsciiArrayIOTest extends TestCase {

    /**
     * Only calls super. This is the place for per-test fixtures.
     */
    @Override
    protected void setUp() throws Exception {
        super.setUp();
    }

    /**
     * JUnit 3 runs tearDown even when the test method throws, so cleanup placed here always
     * happens.
     */
    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.readFloatArray2D(BufferedReader)'
     */
    public final void testReadFloatArray2DBufferedReader() {
        fail("Not yet implemented");
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.readFloatArray2D(BufferedReader,
     * char)'
     */
    public final void testReadFloatArray2DBufferedReaderChar() {
        fail("Not yet implemented");
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.readDoubleArray2D(BufferedReader)'
     */
    public final void testReadDoubleArray2DBufferedReader() {
        fail("Not yet implemented");
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.readDoubleArray2D(BufferedReader,
     * char)'
     */
    public final void testReadDoubleArray2DBufferedReaderChar() {
        fail("Not yet implemented");
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.writeArray(float[][], char,
     * PrintStream)'
     */
    public final void testWriteArrayFloatArrayArrayCharPrintStream() {
        fail("Not yet implemented");
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.writeArray(float[][],
     * PrintStream)'
     */
    public final void testWriteArrayFloatArrayArrayPrintStream() {
        fail("Not yet implemented");
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.writeArray(double[][], char,
     * PrintStream)'
     */
    public final void testWriteArrayDoubleArrayArrayCharPrintStream() {
        fail("Not yet implemented");
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.writeArray(double[][],
     * PrintStream)'
     */
    public final void testWriteArrayDoubleArrayArrayPrintStream() {
        fail("Not yet implemented");
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.writeArray(float[],
     * PrintStream)'
     */
    public final void testWriteArrayFloatArrayPrintStream() {
        fail("Not yet implemented");
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.writeArray(float[], char,
     * PrintStream)'
     */
    public final void testWriteArrayFloatArrayCharPrintStream() {
        fail("Not yet implemented");
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.writeArray(double[],
     * PrintStream)'
     */
    public final void testWriteArrayDoubleArrayPrintStream() {
        fail("Not yet implemented");
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.writeArray(double[], char,
     * PrintStream)'
     */
    public final void testWriteArrayDoubleArrayCharPrintStream() {
        fail("Not yet implemented");
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.readFloatArray(BufferedReader,
     * char)'
     */
    public final void testReadFloatArrayBufferedReaderChar() {
        fail("Not yet implemented");
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.readFloatArray(BufferedReader)'
     */
    public final void testReadFloatArrayBufferedReader() {
        fail("Not yet implemented");
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.readDoubleArray(BufferedReader,
     * char)'
     */
    public final void testReadDoubleArrayBufferedReaderChar() {
        fail("Not yet implemented");
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.readDoubleArray(BufferedReader)'
     */
    public final void testReadDoubleArrayBufferedReader() {
        fail("Not yet implemented");
    }

}
