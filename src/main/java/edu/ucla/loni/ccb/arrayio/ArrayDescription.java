/*
 * Holds the shape, value width and starting byte of a raw array in a file, all fixed at
 * construction, and derives the total number of values from the shape.
 */
package edu.ucla.loni.ccb.arrayio;

/**
 * Describes a raw array held in a file: the size of each dimension, the number of bytes of one
 * value, and the byte at which the values start.
 */
public class ArrayDescription {
	
	private final int[] sizes;
	private final int bytesPerDatum;
	private final long offset;
	
	/**
	 * @param sizes The size of each dimension.
	 * @param bytesPerDatum The number of bytes of one value.
	 * @param offset The byte of the file at which the values start.
	 */
	public ArrayDescription(int[] sizes, int bytesPerDatum, long offset) {
		// The array is kept as passed, not copied, so later changes the caller makes to it show up
		// in numDimensions and getNumValues.
		this.sizes = sizes;
		this.bytesPerDatum = bytesPerDatum;
		this.offset = offset;
	} // End of ArrayDescription constructor
	
	public int numDimensions() {
		return sizes.length;
	} // End of numDimensions method
	
	public int getBytesPerDatum() {
		return bytesPerDatum;
	} // End of getBytesPerDatum method
	
	public long getOffset() {
		return offset;
	} // End of getOffset method
	
	/**
	 * @return The number of values, the product of the sizes of all dimensions.
	 */
	public long getNumValues() {
		// Starting at 1 makes an array with no dimensions count as one value, and any size of zero
		// gives zero.
		long numValues = 1;
		for (int i=0; i<sizes.length; i++) {
			// The product is kept in a long, so sizes {256, 256, 100} give 6553600 without int
			// overflow.
			numValues *= sizes[i];
		}
		return numValues;
	} // End of getNumValues method
	
	
} // End of ArrayDescription
