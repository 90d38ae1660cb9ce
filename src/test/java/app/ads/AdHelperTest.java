/*
 * Robolectric tests pinning down AdHelper's expected results for hex conversion, ad unit rule
 * matching, byte escaping, script-array filter and reduce, and signal polling. numbers and num
 * build and unwrap ScriptNumber arrays, and each case traces small inputs by hand. Matching also
 * checks the process-wide case-insensitive flag.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import internal.ByteSequence;
import internal.Flags;
import internal.ScriptScope;
import internal.Settings;
import internal.SignalData;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import script.ScriptArray;
import script.ScriptFunction;
import script.ScriptNumber;
import script.ScriptValue;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

    private static ScriptArray numbers(Double... values) {
        ScriptArray array = new ScriptArray();
        for (int i = 0; i < values.length; i++) {
            // A null entry leaves that index unset, making a hole that has() reports as false.
            if (values[i] != null) {
                array.set(i, new ScriptNumber(values[i]));
            }
        }
        return array;
    }

    private static double num(ScriptValue value) {
        return ((ScriptNumber) value).value;
    }

    @Test
    public void hexRoundTripsAndRejectsOddLength() {
        byte[] bytes = {0x0A, (byte) 0xFF, 0, 0x7F};
        // Lower-case output, two digits per byte, so 0 becomes 00 and 0xFF becomes ff.
        assertEquals("0aff007f", AdHelper.toHex(bytes));
        // Mixed case parses back to the same bytes; "abc" fails because three digits cannot form
        // whole bytes.
        assertArrayEquals(bytes, AdHelper.fromHex("0AfF007f"));
        assertThrows(IllegalArgumentException.class, () -> AdHelper.fromHex("abc"));
    }

    @Test
    public void findEffectiveAdUnitIdAppliesRulesInOrder() throws Exception {
        JSONObject json = new JSONObject("{\"banner\":["
                + "{\"including\":[\"shop\"],\"excluding\":[\"shop/cart\"],\"effective_ad_unit_id\":\"A\"},"
                + "{\"including\":[\"(\",\"shop\",\"news\"],\"effective_ad_unit_id\":\"B\"}]}");
        // shop/list matches rule A's including pattern and not its excluding one, so A wins.
        assertEquals("A", AdHelper.findEffectiveAdUnitId(json, "shop/list", "banner"));
        // shop/cart/2 is excluded from A, so the next rule, B, is tried and matches shop.
        assertEquals("B", AdHelper.findEffectiveAdUnitId(json, "shop/cart/2", "banner"));
        // No rule matches about, and video has no rules at all, so both give the empty string.
        assertEquals("", AdHelper.findEffectiveAdUnitId(json, "about", "banner"));
        assertEquals("", AdHelper.findEffectiveAdUnitId(json, "shop/list", "video"));

        // The invalid "(" in the second rule is reported and the rest of its patterns still match.
        ShadowLog.clear();
        assertEquals("B", AdHelper.findEffectiveAdUnitId(json, "news/1", "banner"));
        assertTrue(ShadowLog.getLogs().stream()
                .anyMatch(item -> item.msg.contains("RtbAdapterMap.hasAtleastOneRegexMatch")));

        // Matching is case-sensitive by default, so SHOP/list finds nothing.
        assertEquals("", AdHelper.findEffectiveAdUnitId(json, "SHOP/list", "banner"));
        // Settings.instance is process-wide, so the finally block resets the flag for the tests
        // that follow.
        Settings.instance.flags.put(Flags.caseInsensitiveRegex, true);
        try {
            assertEquals("A", AdHelper.findEffectiveAdUnitId(json, "SHOP/list", "banner"));
        } finally {
            Settings.instance.flags.put(Flags.caseInsensitiveRegex, false);
        }
    }

    @Test
    public void escapeBytesEscapesQuotesControlAndHighBytes() {
        byte[] bytes = {'"', '\'', '\\', 7, 9, 10, 13, 0, 'a', ' ', (byte) 200, 127};
        // Quote, apostrophe and backslash gain a backslash; 7, 9, 10 and 13 become \a, \t, \n and
        // \r; 0, 200 and 127 become three-digit octal, with 200 as 310; a and space pass through.
        assertEquals("\\\"\\'\\\\\\a\\t\\n\\r\\000a \\310\\177", AdHelper.escapeBytes(new ByteSequence(bytes)));
    }

    @Test
    public void filterArrayStoresResultsUntilStopValue() {
        // Elements 1, -1, 3, hole, -4: element plus index gives 1, 0, 5, skipped, 0.
        ScriptArray array = numbers(1.0, -1.0, 3.0, null, -4.0);
        ScriptFunction plusIndex = (scope, args) -> {
            assertSame(array, args.get(2));
            return new ScriptNumber(num(args.get(0)) + num(args.get(1)));
        };

        // With the last argument true, truthy results are stored at their own index: 1 at 0 and 5
        // at 2, so length is 3 and index 1 stays a hole.
        ScriptArray kept = AdHelper.filterArray(array, null, plusIndex, null, true);
        assertEquals(3, kept.length());
        assertEquals(1.0, num(kept.get(0)), 0);
        assertEquals(5.0, num(kept.get(2)), 0);
        assertFalse(kept.has(1));

        // With false, the falsy zeros from indices 1 and 4 are kept instead, giving length 5.
        ScriptArray falsy = AdHelper.filterArray(array, null, plusIndex, null, false);
        assertEquals(5, falsy.length());
        assertTrue(falsy.has(1) && falsy.has(4));
        assertFalse(falsy.has(0) || falsy.has(2) || falsy.has(3));

        // A fourth argument of false stops at the first falsy result: index 0 stores 1, index 1
        // yields 0, and nothing more is stored.
        ScriptArray stopped = AdHelper.filterArray(array, null, plusIndex, false, null);
        assertEquals(1, stopped.length());
        assertEquals(1.0, num(stopped.get(0)), 0);
    }

    @Test
    public void reduceArrayFoldsInBothDirections() {
        ScriptScope scope = value -> value;
        ScriptFunction append = (s, args) -> new ScriptNumber(num(args.get(0)) * 10 + num(args.get(1)));
        ScriptArray array = numbers(1.0, 2.0, 3.0);
        ScriptNumber initial = new ScriptNumber(9);

        // append computes acc * 10 + element: left to right gives 1, 12, 123, right to left gives
        // 3, 32, 321.
        assertEquals(123, num(AdHelper.reduceArray(array, scope, Arrays.asList(append), true)), 0);
        assertEquals(321, num(AdHelper.reduceArray(array, scope, Arrays.asList(append), false)), 0);
        // A second argument is the start value: 9 then 91, 912, 9123, or 93, 932, 9321.
        assertEquals(9123, num(AdHelper.reduceArray(array, scope, Arrays.asList(append, initial), true)), 0);
        assertEquals(9321, num(AdHelper.reduceArray(array, scope, Arrays.asList(append, initial), false)), 0);

        ScriptArray empty = new ScriptArray();
        // An empty array with a start value returns that same object; without one it throws
        // IllegalStateException.
        assertSame(initial, AdHelper.reduceArray(empty, scope, Arrays.asList(append, initial), true));
        assertThrows(IllegalStateException.class,
                () -> AdHelper.reduceArray(empty, scope, Arrays.asList(append), true));
        // Three arguments or none are rejected, so only the reducer plus at most one start value
        // is accepted.
        assertThrows(IllegalArgumentException.class,
                () -> AdHelper.reduceArray(array, scope, Arrays.asList(append, initial, initial), true));
        assertThrows(IllegalArgumentException.class,
                () -> AdHelper.reduceArray(array, scope, Collections.emptyList(), true));
    }

    @Test
    public void pollResultReturnsCollectedSignals() {
        // The returned SignalData should carry the URL and format unchanged as callUrl and
        // assetNames.
        SignalData data = AdHelper.pollResult(RuntimeEnvironment.getApplication(), "https://ads/x", "banner");
        assertEquals("https://ads/x", data.callUrl);
        assertEquals("banner", data.assetNames);
    }
}
