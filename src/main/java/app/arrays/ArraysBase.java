package app.arrays;

// Base class of app.collections.ArraysKt.
public class ArraysBase {
}
