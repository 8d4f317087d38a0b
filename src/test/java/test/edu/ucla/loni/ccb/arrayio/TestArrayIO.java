/*
 * JUnit tests for the 2D readers of ArrayIO. Each test copies a literal string into a char array,
 * wraps it in a CharArrayReader and then a BufferedReader, and passes that reader to one overload.
 * The tests that expect success check all twelve cells of the 4x3 result, each against its own
 * tolerance. The tests that pass allowDelimiterRuns as false feed input with repeated delimiters
 * and pass only if an IOException is thrown. The writers and the 1D readers are not exercised.
 */
package test.edu.ucla.loni.ccb.arrayio;

import edu.ucla.loni.ccb.arrayio.io.ArrayIO;

import java.io.BufferedReader;
import java.io.CharArrayReader;
import java.io.IOException;

import org.junit.Assert;
import org.junit.Test;

public class TestArrayIO {

    @Test
    // testing space separator
    public void testReadFloatArray2DBufferedReader() {
        // Four rows of three values separated by single spaces, with the rows joined by '\n'.
        String data = "1 2 3\n-4.4 -5.5 -6.6\n700.7 800.8 900.9\n1234.5678 -1234.5678 123456.12";
        int length = data.length();
        char[] c = new char[length];
        // Copies every character of the string into c, so the reader sees exactly the literal
        // text.
        data.getChars(0, length, c, 0);
        CharArrayReader in = new CharArrayReader(c);
        BufferedReader bufferedReader = new BufferedReader(in);
        // Starts as null, so if the read throws, Assert.fail stops the test before any cell is
        // indexed.
        float[][] info = null;
        try {
            info = ArrayIO.readFloatArray2D(bufferedReader);
        } catch (IOException e) {
            Assert.fail(e.getMessage());
        }
        // Each expected value is widened to double and compared with the float cell, within the
        // tolerance given last.
        Assert.assertEquals(1d, info[0][0], 0.001);
        Assert.assertEquals(2d, info[0][1], 0.001);
        Assert.assertEquals(3d, info[0][2], 0.001);
        Assert.assertEquals(-4.4d, info[1][0], 0.001);
        Assert.assertEquals(-5.5d, info[1][1], 0.001);
        Assert.assertEquals(-6.6d, info[1][2], 0.001);
        Assert.assertEquals(700.7d, info[2][0], 0.001);
        Assert.assertEquals(800.8d, info[2][1], 0.001);
        Assert.assertEquals(900.9d, info[2][2], 0.001);
        // 1234.5678 lies between 1024 and 2048, where float spacing is 2^-13, about 0.000122. The
        // stored value is off by at most half of that, about 0.000061, which is inside 0.0001.
        Assert.assertEquals(1234.5678d, info[3][0], 0.0001);
        Assert.assertEquals(-1234.5678d, info[3][1], 0.0001);
        // 123456.12 lies between 65536 and 131072, where float spacing is 2^-7, or 0.0078125. The
        // rounding error is at most about 0.0039, so a tolerance of 0.01 passes while 0.001 could
        // fail.
        Assert.assertEquals(123456.12d, info[3][2], 0.01);
    }

    @Test
    public void testReadFloatArray2DBufferedReaderChar() {
        // Uses '*' as the delimiter with runs of two and three stars in the middle rows and a long
        // run in the last row. The char overload without a flag is expected to accept them and
        // still give three values per row.
        String data = "1*2*3\n-4.4**-5.5*-6.6\n700.7***800.8***900.9\n1234.5678*-1234.5678*****************123456.12";
        int length = data.length();
        char[] c = new char[length];
        data.getChars(0, length, c, 0);
        CharArrayReader in = new CharArrayReader(c);
        BufferedReader bufferedReader = new BufferedReader(in);
        float[][] info = null;
        try {
            // Takes the char overload that has no allowDelimiterRuns argument.
            info = ArrayIO.readFloatArray2D(bufferedReader, '*');
        } catch (IOException e) {
            Assert.fail(e.getMessage());
        }
        Assert.assertEquals(1d, info[0][0], 0.001);
        Assert.assertEquals(2d, info[0][1], 0.001);
        Assert.assertEquals(3d, info[0][2], 0.001);
        Assert.assertEquals(-4.4d, info[1][0], 0.001);
        Assert.assertEquals(-5.5d, info[1][1], 0.001);
        Assert.assertEquals(-6.6d, info[1][2], 0.001);
        Assert.assertEquals(700.7d, info[2][0], 0.001);
        Assert.assertEquals(800.8d, info[2][1], 0.001);
        Assert.assertEquals(900.9d, info[2][2], 0.001);
        Assert.assertEquals(1234.5678d, info[3][0], 0.0001);
        Assert.assertEquals(-1234.5678d, info[3][1], 0.0001);
        Assert.assertEquals(123456.12d, info[3][2], 0.01);
    }

    @Test
    // testing comma separator
    public void testReadFloatArray2DBufferedReaderCharBoolean() {
        // The same layout as the '*' test but with commas, including ",," and longer runs. Only
        // the rejection of this input is checked, not the values.
        String data = "1,2,3\n-4.4,,-5.5,-6.6\n700.7,,,800.8,,,900.9\n1234.5678,-1234.5678,,,,,,,,,,,,,,,,,,,123456.12";
        int length = data.length();
        char[] c = new char[length];
        data.getChars(0, length, c, 0);
        CharArrayReader in = new CharArrayReader(c);
        BufferedReader bufferedReader = new BufferedReader(in);
        try {
            // Failed if allowDelimiterRuns is false and delimiters occur
            // continuously
            ArrayIO.readFloatArray2D(bufferedReader, ',', false);
            // Reached only if the read returns normally; with runs present and the flag false, an
            // IOException is expected before this point.
            Assert.fail("Consecutive occurrences of the delimiter is not allowed.");
        } catch (IOException e) {
            // expected
        }
    }

    @Test
    // testing space separator
    public void testReadFloatArray2DBufferedReaderString() {
        // A line that is only "#", then runs of two, five and nine spaces. The String overload
        // without a flag is expected to accept them.
        String data = "#\n1  2  3\n-4.4  -5.5  -6.6\n700.7 800.8 900.9\n1234.5678     -1234.5678         123456.12";
        int length = data.length();
        char[] c = new char[length];
        data.getChars(0, length, c, 0);
        CharArrayReader in = new CharArrayReader(c);
        BufferedReader bufferedReader = new BufferedReader(in);
        float[][] info = null;
        try {
            // The delimiter is the one-character String " ", which sends the call to the String
            // overload and not the char one.
            info = ArrayIO.readFloatArray2D(bufferedReader, " ");
        } catch (IOException e) {
            Assert.fail(e.getMessage());
        }
        Assert.assertEquals(1d, info[0][0], 0.001);
        Assert.assertEquals(2d, info[0][1], 0.001);
        Assert.assertEquals(3d, info[0][2], 0.001);
        Assert.assertEquals(-4.4d, info[1][0], 0.001);
        Assert.assertEquals(-5.5d, info[1][1], 0.001);
        Assert.assertEquals(-6.6d, info[1][2], 0.001);
        Assert.assertEquals(700.7d, info[2][0], 0.001);
        Assert.assertEquals(800.8d, info[2][1], 0.001);
        Assert.assertEquals(900.9d, info[2][2], 0.001);
        Assert.assertEquals(1234.5678d, info[3][0], 0.0001);
        Assert.assertEquals(-1234.5678d, info[3][1], 0.0001);
        Assert.assertEquals(123456.12d, info[3][2], 0.01);
    }

    @Test
    public void testReadFloatArray2DBufferedReaderStringBoolean() {
        // Runs of two, five and nine spaces, with no comment line. With the flag set to false, the
        // first run is enough for a rejection.
        String data = "1  2  3\n-4.4  -5.5  -6.6\n700.7 800.8 900.9\n1234.5678     -1234.5678         123456.12";
        int length = data.length();
        char[] c = new char[length];
        data.getChars(0, length, c, 0);
        CharArrayReader in = new CharArrayReader(c);
        BufferedReader bufferedReader = new BufferedReader(in);
        try {
            // The String overload with allowDelimiterRuns set to false, expected to throw on the
            // double spaces in the first row.
            ArrayIO.readFloatArray2D(bufferedReader, " ", false);
            Assert.fail("Consecutive occurrences of the delimiter is not allowed.");
        } catch (IOException e) {
            // expected
        }
    }

    @Test
    // testing space separator
    public void testReadDoubleArray2DBufferedReader() {
        // The last value has eighteen significant digits, more than a double can hold, to test
        // parsing into double rather than float.
        String data = "1 2 3\n-4.4 -5.5 -6.6\n700.7 800.8 900.9\n1234.5678 -1234.5678 123456789.123456789";
        int length = data.length();
        char[] c = new char[length];
        data.getChars(0, length, c, 0);
        CharArrayReader in = new CharArrayReader(c);
        BufferedReader bufferedReader = new BufferedReader(in);
        double[][] info = null;
        try {
            info = ArrayIO.readDoubleArray2D(bufferedReader);
        } catch (IOException e) {
            Assert.fail(e.getMessage());
        }
        Assert.assertEquals(1d, info[0][0], 0.001);
        Assert.assertEquals(2d, info[0][1], 0.001);
        Assert.assertEquals(3d, info[0][2], 0.001);
        Assert.assertEquals(-4.4d, info[1][0], 0.001);
        Assert.assertEquals(-5.5d, info[1][1], 0.001);
        Assert.assertEquals(-6.6d, info[1][2], 0.001);
        Assert.assertEquals(700.7d, info[2][0], 0.001);
        Assert.assertEquals(800.8d, info[2][1], 0.001);
        Assert.assertEquals(900.9d, info[2][2], 0.001);
        Assert.assertEquals(1234.5678d, info[3][0], 0.0001);
        Assert.assertEquals(-1234.5678d, info[3][1], 0.0001);
        // Near 1.2e8, double spacing is 2^-26, about 1.5e-8. A tolerance of 1e-9 is below one
        // step, so the parsed cell has to equal the double nearest the literal exactly.
        Assert.assertEquals(123456789.123456789d, info[3][2], 0.000000001);
    }

    @Test
    public void testReadDoubleArray2DBufferedReaderChar() {
        // Same data as the test above, but read through the char overload with ' ' given
        // explicitly.
        String data = "1 2 3\n-4.4 -5.5 -6.6\n700.7 800.8 900.9\n1234.5678 -1234.5678 123456789.123456789";
        int length = data.length();
        char[] c = new char[length];
        data.getChars(0, length, c, 0);
        CharArrayReader in = new CharArrayReader(c);
        BufferedReader bufferedReader = new BufferedReader(in);
        double[][] info = null;
        try {
            info = ArrayIO.readDoubleArray2D(bufferedReader, ' ');
        } catch (IOException e) {
            Assert.fail(e.getMessage());
        }
        Assert.assertEquals(1d, info[0][0], 0.001);
        Assert.assertEquals(2d, info[0][1], 0.001);
        Assert.assertEquals(3d, info[0][2], 0.001);
        Assert.assertEquals(-4.4d, info[1][0], 0.001);
        Assert.assertEquals(-5.5d, info[1][1], 0.001);
        Assert.assertEquals(-6.6d, info[1][2], 0.001);
        Assert.assertEquals(700.7d, info[2][0], 0.001);
        Assert.assertEquals(800.8d, info[2][1], 0.001);
        Assert.assertEquals(900.9d, info[2][2], 0.001);
        Assert.assertEquals(1234.5678d, info[3][0], 0.0001);
        Assert.assertEquals(-1234.5678d, info[3][1], 0.0001);
        Assert.assertEquals(123456789.123456789d, info[3][2], 0.000000001);
    }

    @Test
    public void testReadDoubleArray2DBufferedReaderCharBoolean() {
        // The only repeated delimiter is the double space after 1234.5678 in the last row, so
        // rejection depends on that single run.
        String data = "1 2 3\n-4.4 -5.5 -6.6\n700.7 800.8 900.9\n1234.5678  -1234.5678 123456789.123456789";
        int length = data.length();
        char[] c = new char[length];
        data.getChars(0, length, c, 0);
        CharArrayReader in = new CharArrayReader(c);
        BufferedReader bufferedReader = new BufferedReader(in);
        try {
            // The char overload with allowDelimiterRuns set to false, expected to throw on the
            // double space in the last row.
            ArrayIO.readDoubleArray2D(bufferedReader, ' ', false);
            Assert.fail("Consecutive occurrences of the delimiter is not allowed.");
        } catch (IOException e) {
            // expected
        }
    }

    @Test
    public void testReadDoubleArray2DBufferedReaderString() {
        // A line that is only "##", then a multi-character delimiter, with runs of two and three
        // in the last two rows.
        String data = "##\n1separator2separator3\n-4.4separator-5.5separator-6.6\n700.7separator800.8separatorseparator900.9\n1234.5678separator-1234.5678separatorseparatorseparator123456789.123456789";
        int length = data.length();
        char[] c = new char[length];
        data.getChars(0, length, c, 0);
        CharArrayReader in = new CharArrayReader(c);
        BufferedReader bufferedReader = new BufferedReader(in);
        double[][] info = null;
        try {
            // The String overload without a flag is expected to skip the "##" line and collapse
            // the repeated "separator" runs, giving the same twelve values as the space-separated
            // tests.
            info = ArrayIO.readDoubleArray2D(bufferedReader, "separator");
        } catch (IOException e) {
            Assert.fail(e.getMessage());
        }
        Assert.assertEquals(1d, info[0][0], 0.001);
        Assert.assertEquals(2d, info[0][1], 0.001);
        Assert.assertEquals(3d, info[0][2], 0.001);
        Assert.assertEquals(-4.4d, info[1][0], 0.001);
        Assert.assertEquals(-5.5d, info[1][1], 0.001);
        Assert.assertEquals(-6.6d, info[1][2], 0.001);
        Assert.assertEquals(700.7d, info[2][0], 0.001);
        Assert.assertEquals(800.8d, info[2][1], 0.001);
        Assert.assertEquals(900.9d, info[2][2], 0.001);
        Assert.assertEquals(1234.5678d, info[3][0], 0.0001);
        Assert.assertEquals(-1234.5678d, info[3][1], 0.0001);
        Assert.assertEquals(123456789.123456789d, info[3][2], 0.000000001);
    }

    @Test
    public void testReadDoubleArray2DBufferedReaderStringBoolean() {
        // The same multi-character layout without the comment line; runs of two and three
        // "separator" tokens occur in the last two rows.
        String data = "1separator2separator3\n-4.4separator-5.5separator-6.6\n700.7separator800.8separatorseparator900.9\n1234.5678separator-1234.5678separatorseparatorseparator123456789.123456789";
        int length = data.length();
        char[] c = new char[length];
        data.getChars(0, length, c, 0);
        CharArrayReader in = new CharArrayReader(c);
        BufferedReader bufferedReader = new BufferedReader(in);
        try {
            // Passing false makes the repeated "separator" tokens an error, so an IOException is
            // expected.
            ArrayIO.readDoubleArray2D(bufferedReader, "separator", false);
            Assert.fail("Consecutive occurrences of the delimiter is not allowed.");
        } catch (IOException e) {
            // expected
        }
    }
}
