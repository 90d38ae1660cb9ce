/*
 * Wraps an array as a fixed-size List backed by it, via Arrays.asList, and checks the result with
 * Checks.
 */
package app.collections;

import java.util.Arrays;
import java.util.List;

import app.arrays.ArraysBase;
import app.util.Checks;

public class ArraysKt extends ArraysBase {
	public static final <T> List asList(T[] array) {
		List asList = Arrays.asList(array);
		Checks.checkValueNotNull(asList, "asList(this)");
		return asList;
	}
}
