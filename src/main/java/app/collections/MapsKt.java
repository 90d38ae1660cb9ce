/*
 * Puts each Pair's first and second into the given map as key and value, later duplicate keys
 * overwriting, and returns that map.
 */
package app.collections;

import java.util.Map;

import app.maps.MapsBase;
import app.tuples.Pair;

public class MapsKt extends MapsBase {
	public static final Map putPairsInto(Iterable iterable, Map map) {
		for (Pair pair : (Iterable<Pair>) iterable) {
			map.put(pair.first, pair.second);
		}
		return map;
	}
}
