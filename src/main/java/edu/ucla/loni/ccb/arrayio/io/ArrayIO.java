/*
 * Exposes static read and write methods for float and double arrays, in 2D and 1D form, and passes
 * every call unchanged to the matching AsciiArrayIO method. The class holds no state, so calls
 * need no set-up and can come in any order. A caller passes an open BufferedReader or PrintStream,
 * and this class neither opens nor closes it. The character constants give the comment mark, the
 * delimiters and the first character of the platform line separator.
 */
package edu.ucla.loni.ccb.arrayio.io;

import edu.ucla.loni.ccb.arrayio.ascii.AsciiArrayIO;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;

/**
 * I/O for float and double 2D arrays of arbitrary size.
 * <p>
 * This code does not depend on any libraries outside the Java core.
 * 
 */
public class ArrayIO {
    /**
     * Used only as the index of the first character of the line separator in NEWLINE.
     */
    private static final int ZERO = 0;

    public static final char COMMENT = '#';

    public static final char TAB = '\t';

    public static final char SPACE = ' ';

    /**
     * Holds one char only, so on a platform whose separator is "\r\n" this is '\r' and the '\n' is
     * dropped.
     */
    public static final char NEWLINE = System.getProperty("line.separator").charAt(ZERO);

    /**
     * Same as SPACE; the tests read space-separated rows through the reader overloads that take no
     * delimiter.
     */
    public static final char DEFAULT_DELIMITER = SPACE;

    public static final boolean STRICT = true;

    /**
     * The five float 2D readers differ only in whether the delimiter is a char or a String and
     * whether allowDelimiterRuns is given. Each returns AsciiArrayIO's array as is, and any
     * IOException it throws reaches the caller.
     */
    public static float[][] readFloatArray2D(BufferedReader reader)
            throws IOException {
        return AsciiArrayIO.readFloatArray2D(reader);
    }

    /**
     * With no flag given, TestArrayIO expects runs of the delimiter to be accepted, as in
     * "-4.4**-5.5".
     */
    public static float[][] readFloatArray2D(BufferedReader reader,
            final char delimiter) throws IOException {
        return AsciiArrayIO.readFloatArray2D(reader, delimiter);
    }

    /**
     * TestArrayIO expects an IOException when allowDelimiterRuns is false and the input has two or
     * more delimiters in a row.
     */
    public static float[][] readFloatArray2D(BufferedReader reader,
            final char delimiter, final boolean allowDelimiterRuns)
            throws IOException {
        return AsciiArrayIO.readFloatArray2D(reader, delimiter,
                allowDelimiterRuns);
    }

    /**
     * The String form lets the delimiter be several characters long, for example "separator" in
     * the tests.
     */
    public static float[][] readFloatArray2D(BufferedReader reader,
            final String delimiter) throws IOException {
        return AsciiArrayIO.readFloatArray2D(reader, delimiter);
    }

    public static float[][] readFloatArray2D(BufferedReader reader,
            final String delimiter, final boolean allowDelimiterRuns)
            throws IOException {
        return AsciiArrayIO.readFloatArray2D(reader, delimiter,
                allowDelimiterRuns);
    }

    /**
     * Double counterparts of the float readers above, taking the same arguments in the same order.
     */
    public static double[][] readDoubleArray2D(BufferedReader reader)
            throws IOException {
        return AsciiArrayIO.readDoubleArray2D(reader);
    }

    public static double[][] readDoubleArray2D(BufferedReader reader,
            final char delimiter) throws IOException {
        return AsciiArrayIO.readDoubleArray2D(reader, delimiter);
    }

    public static double[][] readDoubleArray2D(BufferedReader reader,
            final char delimiter, final boolean allowDelimiterRuns)
            throws IOException {
        return AsciiArrayIO.readDoubleArray2D(reader, delimiter,
                allowDelimiterRuns);
    }

    public static double[][] readDoubleArray2D(BufferedReader reader,
            final String delimiter) throws IOException {
        return AsciiArrayIO.readDoubleArray2D(reader, delimiter);
    }

    public static double[][] readDoubleArray2D(BufferedReader reader,
            final String delimiter, final boolean allowDelimiterRuns)
            throws IOException {
        return AsciiArrayIO.readDoubleArray2D(reader, delimiter,
                allowDelimiterRuns);
    }

    /**
     * Writers take the array first and the destination stream last, the reverse of the readers,
     * which take the reader first.
     */
    public static void writeArray(float[][] array, char delimiter,
            PrintStream writer) throws IOException {
        AsciiArrayIO.writeArray(array, delimiter, writer);
    }

    public static void writeArray(float[][] array, String delimiter,
            PrintStream writer) throws IOException {
        AsciiArrayIO.writeArray(array, delimiter, writer);
    }

    /**
     * Writes with no delimiter argument, so the delimiter is chosen inside AsciiArrayIO.
     */
    public static void writeArray(float[][] array, PrintStream writer)
            throws IOException {
        AsciiArrayIO.writeArray(array, writer);
    }

    public static void writeArray(double[][] array, char delimiter,
            PrintStream writer) throws IOException {
        AsciiArrayIO.writeArray(array, delimiter, writer);
    }

    public static void writeArray(double[][] array, String delimiter,
            PrintStream writer) throws IOException {
        AsciiArrayIO.writeArray(array, delimiter, writer);
    }

    public static void writeArray(double[][] array, PrintStream writer)
            throws IOException {
        AsciiArrayIO.writeArray(array, writer);
    }

    /**
     * 1D writers, in the same three forms as the 2D ones: no delimiter, a char delimiter or a
     * String delimiter.
     */
    public static void writeArray(float[] data, PrintStream writer)
            throws IOException {
        AsciiArrayIO.writeArray(data, writer);
    }

    public static void writeArray(float[] data, char delimiter,
            PrintStream writer) throws IOException {
        AsciiArrayIO.writeArray(data, delimiter, writer);
    }

    public static void writeArray(float[] data, String delimiter,
            PrintStream writer) throws IOException {
        AsciiArrayIO.writeArray(data, delimiter, writer);
    }

    public static void writeArray(double[] data, PrintStream writer)
            throws IOException {
        AsciiArrayIO.writeArray(data, writer);
    }

    public static void writeArray(double[] data, char delimiter,
            PrintStream writer) throws IOException {
        AsciiArrayIO.writeArray(data, delimiter, writer);
    }

    public static void writeArray(double[] data, String delimiter,
            PrintStream writer) throws IOException {
        AsciiArrayIO.writeArray(data, delimiter, writer);
    }

    /**
     * 1D readers return one flat array instead of rows; TestArrayIO does not call them.
     */
    public static float[] readFloatArray(BufferedReader reader)
            throws IOException {
        return AsciiArrayIO.readFloatArray(reader);
    }

    public static float[] readFloatArray(BufferedReader reader, char delimiter)
            throws IOException {
        return AsciiArrayIO.readFloatArray(reader, delimiter);
    }

    public static float[] readFloatArray(BufferedReader reader, char delimiter,
            boolean allowDelimiterRuns) throws IOException {
        return AsciiArrayIO.readFloatArray(reader, delimiter,
                allowDelimiterRuns);
    }

    public static float[] readFloatArray(BufferedReader reader, String delimiter)
            throws IOException {
        return AsciiArrayIO.readFloatArray(reader, delimiter);
    }

    public static float[] readFloatArray(BufferedReader reader,
            String delimiter, boolean allowDelimiterRuns) throws IOException {
        return AsciiArrayIO.readFloatArray(reader, delimiter,
                allowDelimiterRuns);
    }

    public static double[] readDoubleArray(BufferedReader reader,
            char delimiter) throws IOException {
        return AsciiArrayIO.readDoubleArray(reader, delimiter);
    }

    public static double[] readDoubleArray(BufferedReader reader,
            char delimiter, boolean allowDelimiterRuns) throws IOException {
        return AsciiArrayIO.readDoubleArray(reader, delimiter,
                allowDelimiterRuns);
    }

    public static double[] readDoubleArray(BufferedReader reader)
            throws IOException {
        return AsciiArrayIO.readDoubleArray(reader);
    }

    public static double[] readDoubleArray(BufferedReader reader,
            String delimiter) throws IOException {
        return AsciiArrayIO.readDoubleArray(reader, delimiter);
    }

    public static double[] readDoubleArray(BufferedReader reader,
            String delimiter, boolean allowDelimiterRuns) throws IOException {
        return AsciiArrayIO.readDoubleArray(reader, delimiter,
                allowDelimiterRuns);
    }
}
