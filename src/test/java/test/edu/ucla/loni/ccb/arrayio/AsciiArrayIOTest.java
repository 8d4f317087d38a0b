/*
 * Exercises the static read and write methods of AsciiArrayIO entirely in memory, so no file is
 * touched. Readers come from string literals through the reader helper. Writes go to a PrintStream
 * over a ByteArrayOutputStream that setUp recreates before each test, so each assertion sees only
 * that test's output. The read tests check comment and blank-line skipping, row-length checks and
 * the error messages for bad tokens. The write tests check separators, number formatting and the
 * refusal of NaN, infinity, null and ragged input.
 */
package test.edu.ucla.loni.ccb.arrayio;

import edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Arrays;

import junit.framework.TestCase;

/**
 * JUnit 3 style test. The runner calls every public method whose name starts with "test", with
 * setUp before and tearDown after each one. Each test is final, so subclasses cannot override it.
 */
public class AsciiArrayIOTest extends TestCase {

    /**
     * Row terminator that the write assertions expect, taken from the platform rather than
     * hard-coded as \n so the comparisons also hold where the separator is \r\n.
     */
    private static final String NL = System.getProperty("line.separator");

    /**
     * Collects every byte the writer emits; toString() decodes it with the platform charset for
     * comparison with the expected text.
     */
    private ByteArrayOutputStream written;

    private PrintStream out;

    /**
     * Gives each test a new stream to write into.
     */
    @Override
    protected void setUp() throws Exception {
        super.setUp();
        // Fresh buffer and stream per test; without this, output from an earlier test would be
        // prepended to the next one's expected text.
        written = new ByteArrayOutputStream();
        out = new PrintStream(written);
    }

    /**
     * JUnit 3 runs tearDown even when the test method throws, so cleanup placed here always
     * happens.
     */
    @Override
    protected void tearDown() throws Exception {
        // Nothing else to release, since both streams live only in memory.
        super.tearDown();
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.readFloatArray2D(BufferedReader)'
     */
    public final void testReadFloatArray2DBufferedReader() throws IOException {
        // Lines are "# header", "#", an empty line, "1 2 # two values", a whitespace-only line and
        // "3 4"; only two rows survive, so full-line comments, blank lines and a trailing comment
        // after values are all dropped.
        float[][] array = AsciiArrayIO.readFloatArray2D(
                reader("# header\n#\n\n1 2 # two values\n   \n3 4\n"));
        assertEquals("[[1.0, 2.0], [3.0, 4.0]]", Arrays.deepToString(array));
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.readFloatArray2D(BufferedReader,
     * char)'
     */
    public final void testReadFloatArray2DBufferedReaderChar() throws IOException {
        try {
            // The rows are "1,2", "3,4" and "5". The third has one value where two are expected,
            // and the error names array 3 even though it sits on the fourth line, because the
            // comment line is not counted.
            AsciiArrayIO.readFloatArray2D(reader("# c\n1,2\n3,4\n5\n"), ',');
            fail("Rows of unequal length accepted");
        } catch (IOException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Error at array 3."));
        }
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.readDoubleArray2D(BufferedReader)'
     */
    public final void testReadDoubleArray2DBufferedReader() throws IOException {
        try {
            // Comment lines and blank lines alone yield no rows, and that must raise an error
            // rather than return an empty array.
            AsciiArrayIO.readDoubleArray2D(reader("# only a comment\n##\n\n"));
            fail("Input with no rows accepted");
        } catch (IOException e) {
            assertEquals("No array found.", e.getMessage());
        }
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.readDoubleArray2D(BufferedReader,
     * char)'
     */
    public final void testReadDoubleArray2DBufferedReaderChar() throws IOException {
        try {
            // In the row "3;x" the bad token x is at index 1, so the message counts tokens from
            // zero.
            AsciiArrayIO.readDoubleArray2D(reader("1;2\n3;x\n"), ';');
            fail("A token that is not a number accepted");
        } catch (IOException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("The 1-th token"));
        }
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.writeArray(float[][], char,
     * PrintStream)'
     */
    public final void testWriteArrayFloatArrayArrayCharPrintStream() throws IOException {
        // Whole floats are printed in Float.toString form such as "1.0", with the separator only
        // between values and none after the last.
        AsciiArrayIO.writeArray(new float[][] {{1, 2}, {3, 4}}, ',', out);
        assertEquals("1.0,2.0" + NL + "3.0,4.0" + NL, written.toString());
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.writeArray(float[][],
     * PrintStream)'
     */
    public final void testWriteArrayFloatArrayArrayPrintStream() throws IOException {
        AsciiArrayIO.writeArray(new float[][] {{1, 2}, {3, 4}}, out);
        // Without a separator argument, values are split by a single space.
        assertEquals("1.0 2.0" + NL + "3.0 4.0" + NL, written.toString());
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.writeArray(double[][], char,
     * PrintStream)'
     */
    public final void testWriteArrayDoubleArrayArrayCharPrintStream() throws IOException {
        try {
            // The second row has one value against two in the first; the writer reports this as
            // IllegalArgumentException, not the IOException the readers use.
            AsciiArrayIO.writeArray(new double[][] {{1, 2}, {3}}, ',', out);
            fail("Rows of unequal length written");
        } catch (IllegalArgumentException e) {
            // expected
        }
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.writeArray(double[][],
     * PrintStream)'
     */
    public final void testWriteArrayDoubleArrayArrayPrintStream() throws IOException {
        try {
            // The cast selects the double[][] overload; a bare null would be ambiguous among the
            // array overloads.
            AsciiArrayIO.writeArray((double[][]) null, out);
            fail("A null array written");
        } catch (IllegalArgumentException e) {
            // expected
        }
        try {
            AsciiArrayIO.writeArray(new double[][] {{1}}, (PrintStream) null);
            fail("Written to a null stream");
        } catch (IllegalArgumentException e) {
            // expected
        }
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.writeArray(float[],
     * PrintStream)'
     */
    public final void testWriteArrayFloatArrayPrintStream() throws IOException {
        // 1e-5f is below 10^-3, so Float.toString gives exponent form, and the writer must keep
        // "1.0E-5" rather than a plain decimal.
        AsciiArrayIO.writeArray(new float[] {0, 1e-5f}, out);
        assertEquals("0.0 1.0E-5" + NL, written.toString());
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.writeArray(float[], char,
     * PrintStream)'
     */
    public final void testWriteArrayFloatArrayCharPrintStream() throws IOException {
        // NaN sits mid-row and infinity at the end, so a check that only inspects the first value
        // would miss both.
        float[][] refused = {{1, Float.NaN, 2}, {1, Float.POSITIVE_INFINITY}};
        for (int i = 0; i < refused.length; i++) {
            try {
                AsciiArrayIO.writeArray(refused[i], ';', out);
                fail("Ill-defined value written: " + Arrays.toString(refused[i]));
            } catch (IOException e) {
                // expected
            }
        }
        // Empty output shows each row is checked before any value is printed; for {1, NaN, 2} not
        // even the leading 1 may appear.
        assertEquals("", written.toString());
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.writeArray(double[],
     * PrintStream)'
     */
    public final void testWriteArrayDoubleArrayPrintStream() throws IOException {
        AsciiArrayIO.writeArray(new double[] {0.5, 1e-5}, out);
        assertEquals("0.5 1.0E-5" + NL, written.toString());
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.writeArray(double[], char,
     * PrintStream)'
     */
    public final void testWriteArrayDoubleArrayCharPrintStream() throws IOException {
        AsciiArrayIO.writeArray(new double[] {1, 2}, '\t', out);
        try {
            AsciiArrayIO.writeArray(new double[] {Double.NaN, 1}, '\t', out);
            fail("NaN written");
        } catch (IOException e) {
            // expected
        }
        // Only the valid first row may be present, so the rejected NaN row leaves no partial text
        // behind.
        assertEquals("1.0\t2.0" + NL, written.toString());
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.readFloatArray(BufferedReader,
     * char)'
     */
    public final void testReadFloatArrayBufferedReaderChar() throws IOException {
        // 1e40 exceeds the float maximum of about 3.4e38, so it would parse to infinity and must
        // be refused; the same text is accepted as a double below.
        String[] refused = {"1;NaN", "1;1e40"};
        for (int i = 0; i < refused.length; i++) {
            try {
                AsciiArrayIO.readFloatArray(reader(refused[i]), ';');
                fail("Ill-defined float read: " + refused[i]);
            } catch (IOException e) {
                // expected
            }
        }
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.readFloatArray(BufferedReader)'
     */
    public final void testReadFloatArrayBufferedReader() throws IOException {
        // Each call consumes one row of values; the comment line between the two rows is skipped.
        BufferedReader in = reader("1 2\n# skipped\n3\n");
        assertEquals("[1.0, 2.0]", Arrays.toString(AsciiArrayIO.readFloatArray(in)));
        assertEquals("[3.0]", Arrays.toString(AsciiArrayIO.readFloatArray(in)));
        // At end of input the reader returns null rather than throwing.
        assertNull(AsciiArrayIO.readFloatArray(in));
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.readDoubleArray(BufferedReader,
     * char)'
     */
    public final void testReadDoubleArrayBufferedReaderChar() throws IOException {
        double[] array = AsciiArrayIO.readDoubleArray(reader("1e40,2"), ',');
        assertEquals("[1.0E40, 2.0]", Arrays.toString(array));
    }

    /*
     * Test method for
     * 'edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO.readDoubleArray(BufferedReader)'
     */
    public final void testReadDoubleArrayBufferedReader() throws IOException {
        try {
            AsciiArrayIO.readDoubleArray(reader("1 NaN"));
            fail("NaN read");
        } catch (IOException e) {
            // expected
        }
    }

    private static BufferedReader reader(String text) {
        return new BufferedReader(new StringReader(text));
    }

}
