/*
 * Bundles stateless helpers used around ad loading and a small script runtime, and implements
 * several factory and consumer interfaces whose methods each do a single lookup, cast or call.
 * Ad-unit resolution goes through findEffectiveAdUnitId, which picks the first rule whose
 * "including" patterns match a URL and whose "excluding" patterns do not, using matchesAnyRegex;
 * that method reads a case-sensitivity flag from the shared settings for every pattern. Other
 * static helpers convert bytes to and from hex, escape bytes as quoted-literal text, and run
 * filter and reduce over script arrays by calling a script function for each present element. The
 * class has no instance fields, so its static instances all behave the same.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import internal.AdSession;
import internal.ByteSequence;
import internal.ContainerInterceptor;
import internal.ErrorContext;
import internal.ErrorReporter;
import internal.Flags;
import internal.Interceptor;
import internal.InterceptorFactory;
import internal.ObjectConsumer;
import internal.ObjectTransformer;
import internal.ProviderFactory;
import internal.ScriptScope;
import internal.Settings;
import internal.SignalCollector;
import internal.SignalData;
import internal.StreamInterceptor;
import internal.TaskExecutor;

import runtime.ServiceRegistry;

import logging.DebugLog;

import script.ArgumentChecks;
import script.FeatureFlags;
import script.ScriptArray;
import script.ScriptErrorValue;
import script.ScriptFunction;
import script.ScriptNumber;
import script.ScriptValue;

import suppliers.ValueSupplier;

public class AdHelper implements ProviderFactory, InterceptorFactory, ObjectTransformer, ObjectConsumer, ValueSupplier {

    /**
     * Attribute id tables that mix platform attributes (android.R.attr) with app-defined ones.
     * Reordering or inserting entries shifts every later position, so any code that reads values
     * by position in these tables would have to change with them.
     */
    public static final int[] appBarAttrs = {
        android.R.attr.background, android.R.attr.touchscreenBlocksFocus,
        android.R.attr.keyboardNavigationCluster, agexdev.english.R.attr.elevation,
        agexdev.english.R.attr.expanded, agexdev.english.R.attr.liftOnScroll,
        agexdev.english.R.attr.liftOnScrollTargetViewId, agexdev.english.R.attr.statusBarForeground
    };

    public static final int[] appBarLayoutAttrs = {
        agexdev.english.R.attr.layout_scrollEffect, agexdev.english.R.attr.layout_scrollFlags,
        agexdev.english.R.attr.layout_scrollInterpolator
    };

    public static final int[] bottomSheetAttrs = {
        android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation,
        agexdev.english.R.attr.backgroundTint, agexdev.english.R.attr.behavior_draggable,
        agexdev.english.R.attr.behavior_expandedOffset, agexdev.english.R.attr.behavior_fitToContents,
        agexdev.english.R.attr.behavior_halfExpandedRatio, agexdev.english.R.attr.behavior_hideable,
        agexdev.english.R.attr.behavior_peekHeight, agexdev.english.R.attr.behavior_saveFlags,
        agexdev.english.R.attr.behavior_skipCollapsed, agexdev.english.R.attr.gestureInsetBottomIgnored,
        agexdev.english.R.attr.paddingBottomSystemWindowInsets, agexdev.english.R.attr.paddingLeftSystemWindowInsets,
        agexdev.english.R.attr.paddingRightSystemWindowInsets, agexdev.english.R.attr.paddingTopSystemWindowInsets,
        agexdev.english.R.attr.shapeAppearance, agexdev.english.R.attr.shapeAppearanceOverlay
    };

    public static final int[] chipAttrs = {
        android.R.attr.textAppearance, android.R.attr.textSize,
        android.R.attr.textColor, android.R.attr.ellipsize,
        android.R.attr.maxWidth, android.R.attr.text,
        android.R.attr.checkable, agexdev.english.R.attr.checkedIcon,
        agexdev.english.R.attr.checkedIconEnabled, agexdev.english.R.attr.checkedIconTint,
        agexdev.english.R.attr.checkedIconVisible, agexdev.english.R.attr.chipBackgroundColor,
        agexdev.english.R.attr.chipCornerRadius, agexdev.english.R.attr.chipEndPadding,
        agexdev.english.R.attr.chipIcon, agexdev.english.R.attr.chipIconEnabled,
        agexdev.english.R.attr.chipIconSize, agexdev.english.R.attr.chipIconTint,
        agexdev.english.R.attr.chipIconVisible, agexdev.english.R.attr.chipMinHeight,
        agexdev.english.R.attr.chipMinTouchTargetSize, agexdev.english.R.attr.chipStartPadding,
        agexdev.english.R.attr.chipStrokeColor, agexdev.english.R.attr.chipStrokeWidth,
        agexdev.english.R.attr.chipSurfaceColor, agexdev.english.R.attr.closeIcon,
        agexdev.english.R.attr.closeIconEnabled, agexdev.english.R.attr.closeIconEndPadding,
        agexdev.english.R.attr.closeIconSize, agexdev.english.R.attr.closeIconStartPadding,
        agexdev.english.R.attr.closeIconTint, agexdev.english.R.attr.closeIconVisible,
        agexdev.english.R.attr.ensureMinTouchTargetSize, agexdev.english.R.attr.hideMotionSpec,
        agexdev.english.R.attr.iconEndPadding, agexdev.english.R.attr.iconStartPadding,
        agexdev.english.R.attr.rippleColor, agexdev.english.R.attr.shapeAppearance,
        agexdev.english.R.attr.shapeAppearanceOverlay, agexdev.english.R.attr.showMotionSpec,
        agexdev.english.R.attr.textEndPadding, agexdev.english.R.attr.textStartPadding
    };

    public static final int[] chipGroupAttrs = {
        agexdev.english.R.attr.checkedChip, agexdev.english.R.attr.chipSpacing,
        agexdev.english.R.attr.chipSpacingHorizontal, agexdev.english.R.attr.chipSpacingVertical,
        agexdev.english.R.attr.selectionRequired, agexdev.english.R.attr.singleLine,
        agexdev.english.R.attr.singleSelection
    };

    public static final int[] clockFaceAttrs = {
        agexdev.english.R.attr.clockFaceBackgroundColor, agexdev.english.R.attr.clockNumberTextColor
    };

    public static final int[] clockAttrs = {
        agexdev.english.R.attr.clockHandColor, agexdev.english.R.attr.materialCircleRadius,
        agexdev.english.R.attr.selectorSize
    };

    public static final int[] indicatorAttrs = {
        agexdev.english.R.attr.behavior_autoHide, agexdev.english.R.attr.behavior_autoShrink
    };

    /**
     * Single-entry table whose one id is also the first entry of indicatorAttrs; the two arrays
     * are separate, so a position in one says nothing about the other.
     */
    public static final int[] autoHideAttrs = {
        agexdev.english.R.attr.behavior_autoHide
    };

    public static final int[] lineSpacingAttrs = {
        agexdev.english.R.attr.itemSpacing, agexdev.english.R.attr.lineSpacing
    };

    public static final int[] frameLayoutAttrs = {
        android.R.attr.foreground, android.R.attr.foregroundGravity,
        agexdev.english.R.attr.foregroundInsidePadding
    };

    /**
     * One-entry table holding only the platform inputType attribute.
     */
    public static final int[] inputTypeAttrs = {
        android.R.attr.inputType
    };

    public static final int[] materialButtonAttrs = {
        android.R.attr.background, android.R.attr.insetLeft,
        android.R.attr.insetRight, android.R.attr.insetTop,
        android.R.attr.insetBottom, android.R.attr.checkable,
        agexdev.english.R.attr.backgroundTint, agexdev.english.R.attr.backgroundTintMode,
        agexdev.english.R.attr.cornerRadius, agexdev.english.R.attr.elevation,
        agexdev.english.R.attr.icon, agexdev.english.R.attr.iconGravity,
        agexdev.english.R.attr.iconPadding, agexdev.english.R.attr.iconSize,
        agexdev.english.R.attr.iconTint, agexdev.english.R.attr.iconTintMode,
        agexdev.english.R.attr.rippleColor, agexdev.english.R.attr.shapeAppearance,
        agexdev.english.R.attr.shapeAppearanceOverlay, agexdev.english.R.attr.strokeColor,
        agexdev.english.R.attr.strokeWidth
    };

    public static final int[] toggleButtonGroupAttrs = {
        agexdev.english.R.attr.checkedButton, agexdev.english.R.attr.selectionRequired,
        agexdev.english.R.attr.singleSelection
    };

    public static final int[] calendarAttrs = {
        android.R.attr.windowFullscreen, agexdev.english.R.attr.dayInvalidStyle,
        agexdev.english.R.attr.daySelectedStyle, agexdev.english.R.attr.dayStyle,
        agexdev.english.R.attr.dayTodayStyle, agexdev.english.R.attr.nestedScrollable,
        agexdev.english.R.attr.rangeFillColor, agexdev.english.R.attr.yearSelectedStyle,
        agexdev.english.R.attr.yearStyle, agexdev.english.R.attr.yearTodayStyle
    };

    public static final int[] navigationViewAttrs = {
        android.R.attr.insetLeft, android.R.attr.insetRight,
        android.R.attr.insetTop, android.R.attr.insetBottom,
        agexdev.english.R.attr.itemFillColor, agexdev.english.R.attr.itemShapeAppearance,
        agexdev.english.R.attr.itemShapeAppearanceOverlay, agexdev.english.R.attr.itemStrokeColor,
        agexdev.english.R.attr.itemStrokeWidth, agexdev.english.R.attr.itemTextColor
    };

    public static final int[] checkableButtonAttrs = {
        agexdev.english.R.attr.buttonTint, agexdev.english.R.attr.useMaterialThemeColors
    };

    /**
     * Same two ids in the same order as checkableButtonAttrs, yet a distinct array, so editing one
     * leaves the other unchanged.
     */
    public static final int[] compoundButtonAttrs = {
        agexdev.english.R.attr.buttonTint, agexdev.english.R.attr.useMaterialThemeColors
    };

    public static final int[] shapeAttrs = {
        agexdev.english.R.attr.shapeAppearance, agexdev.english.R.attr.shapeAppearanceOverlay
    };

    /**
     * lineHeight appears twice, once from the platform namespace and once from the app namespace;
     * they are different ids, so both entries are needed.
     */
    public static final int[] letterSpacingAttrs = {
        android.R.attr.letterSpacing, android.R.attr.lineHeight,
        agexdev.english.R.attr.lineHeight
    };

    /**
     * As in letterSpacingAttrs, both lineHeight ids are listed; only the first entry differs, with
     * textAppearance in place of letterSpacing.
     */
    public static final int[] textAppearanceAttrs = {
        android.R.attr.textAppearance, android.R.attr.lineHeight,
        agexdev.english.R.attr.lineHeight
    };

    public static final int[] toolbarAttrs = {
        agexdev.english.R.attr.navigationIconTint, agexdev.english.R.attr.subtitleCentered,
        agexdev.english.R.attr.titleCentered
    };

    public static final int[] circleRadiusAttrs = {
        agexdev.english.R.attr.materialCircleRadius
    };

    public static final int[] overlapAttrs = {
        agexdev.english.R.attr.behavior_overlapTop
    };

    public static final int[] shapeCornerAttrs = {
        agexdev.english.R.attr.cornerFamily, agexdev.english.R.attr.cornerFamilyBottomLeft,
        agexdev.english.R.attr.cornerFamilyBottomRight, agexdev.english.R.attr.cornerFamilyTopLeft,
        agexdev.english.R.attr.cornerFamilyTopRight, agexdev.english.R.attr.cornerSize,
        agexdev.english.R.attr.cornerSizeBottomLeft, agexdev.english.R.attr.cornerSizeBottomRight,
        agexdev.english.R.attr.cornerSizeTopLeft, agexdev.english.R.attr.cornerSizeTopRight
    };

    public static final int[] snackbarAttrs = {
        android.R.attr.maxWidth, agexdev.english.R.attr.actionTextColorAlpha,
        agexdev.english.R.attr.animationMode, agexdev.english.R.attr.backgroundOverlayColorAlpha,
        agexdev.english.R.attr.backgroundTint, agexdev.english.R.attr.backgroundTintMode,
        agexdev.english.R.attr.elevation, agexdev.english.R.attr.maxActionInlineWidth
    };

    public static final int[] textAttrs = {
        android.R.attr.textSize, android.R.attr.typeface,
        android.R.attr.textStyle, android.R.attr.textColor,
        android.R.attr.textColorHint, android.R.attr.textColorLink,
        android.R.attr.shadowColor, android.R.attr.shadowDx,
        android.R.attr.shadowDy, android.R.attr.shadowRadius,
        android.R.attr.fontFamily, android.R.attr.textFontWeight,
        agexdev.english.R.attr.fontFamily, agexdev.english.R.attr.fontVariationSettings,
        agexdev.english.R.attr.textAllCaps, agexdev.english.R.attr.textLocale
    };

    public static final int[] textInputFocusAttrs = {
        agexdev.english.R.attr.textInputLayoutFocusedRectEnabled
    };

    public static final int[] textInputAttrs = {
        android.R.attr.enabled, android.R.attr.textColorHint,
        android.R.attr.maxWidth, android.R.attr.minWidth,
        android.R.attr.hint, agexdev.english.R.attr.boxBackgroundColor,
        agexdev.english.R.attr.boxBackgroundMode, agexdev.english.R.attr.boxCollapsedPaddingTop,
        agexdev.english.R.attr.boxCornerRadiusBottomEnd, agexdev.english.R.attr.boxCornerRadiusBottomStart,
        agexdev.english.R.attr.boxCornerRadiusTopEnd, agexdev.english.R.attr.boxCornerRadiusTopStart,
        agexdev.english.R.attr.boxStrokeColor, agexdev.english.R.attr.boxStrokeErrorColor,
        agexdev.english.R.attr.boxStrokeWidth, agexdev.english.R.attr.boxStrokeWidthFocused,
        agexdev.english.R.attr.counterEnabled, agexdev.english.R.attr.counterMaxLength,
        agexdev.english.R.attr.counterOverflowTextAppearance, agexdev.english.R.attr.counterOverflowTextColor,
        agexdev.english.R.attr.counterTextAppearance, agexdev.english.R.attr.counterTextColor,
        agexdev.english.R.attr.endIconCheckable, agexdev.english.R.attr.endIconContentDescription,
        agexdev.english.R.attr.endIconDrawable, agexdev.english.R.attr.endIconMode,
        agexdev.english.R.attr.endIconTint, agexdev.english.R.attr.endIconTintMode,
        agexdev.english.R.attr.errorContentDescription, agexdev.english.R.attr.errorEnabled,
        agexdev.english.R.attr.errorIconDrawable, agexdev.english.R.attr.errorIconTint,
        agexdev.english.R.attr.errorIconTintMode, agexdev.english.R.attr.errorTextAppearance,
        agexdev.english.R.attr.errorTextColor, agexdev.english.R.attr.expandedHintEnabled,
        agexdev.english.R.attr.helperText, agexdev.english.R.attr.helperTextEnabled,
        agexdev.english.R.attr.helperTextTextAppearance, agexdev.english.R.attr.helperTextTextColor,
        agexdev.english.R.attr.hintAnimationEnabled, agexdev.english.R.attr.hintEnabled,
        agexdev.english.R.attr.hintTextAppearance, agexdev.english.R.attr.hintTextColor,
        agexdev.english.R.attr.passwordToggleContentDescription, agexdev.english.R.attr.passwordToggleDrawable,
        agexdev.english.R.attr.passwordToggleEnabled, agexdev.english.R.attr.passwordToggleTint,
        agexdev.english.R.attr.passwordToggleTintMode, agexdev.english.R.attr.placeholderText,
        agexdev.english.R.attr.placeholderTextAppearance, agexdev.english.R.attr.placeholderTextColor,
        agexdev.english.R.attr.prefixText, agexdev.english.R.attr.prefixTextAppearance,
        agexdev.english.R.attr.prefixTextColor, agexdev.english.R.attr.shapeAppearance,
        agexdev.english.R.attr.shapeAppearanceOverlay, agexdev.english.R.attr.startIconCheckable,
        agexdev.english.R.attr.startIconContentDescription, agexdev.english.R.attr.startIconDrawable,
        agexdev.english.R.attr.startIconTint, agexdev.english.R.attr.startIconTintMode,
        agexdev.english.R.attr.suffixText, agexdev.english.R.attr.suffixTextAppearance,
        agexdev.english.R.attr.suffixTextColor
    };

    public static final int[] materialTextAttrs = {
        android.R.attr.textAppearance, agexdev.english.R.attr.enforceMaterialTheme,
        agexdev.english.R.attr.enforceTextAppearance
    };

    public static final int[] coordinatorAttrs = {
        agexdev.english.R.attr.keylines, agexdev.english.R.attr.statusBarBackground
    };

    public static final int[] coordinatorChildAttrs = {
        android.R.attr.layout_gravity, agexdev.english.R.attr.layout_anchor,
        agexdev.english.R.attr.layout_anchorGravity, agexdev.english.R.attr.layout_behavior,
        agexdev.english.R.attr.layout_dodgeInsetEdges, agexdev.english.R.attr.layout_insetEdge,
        agexdev.english.R.attr.layout_keyline
    };

    /**
     * Index 0..15 maps a nibble to its upper-case hex digit; toHex uses the lower-case table below
     * instead.
     */
    public static final char[] hexDigitsUpper = {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    /**
     * Lookup used by toHex: a nibble value n gives hexDigitsLower[n], so 11 gives 'b'.
     */
    public static final char[] hexDigitsLower = {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * Four separate instances of a class with no instance fields; any of them can serve where an
     * AdHelper is needed, and none holds state another could see.
     */
    public static final AdHelper instance = new AdHelper();
    public static final AdHelper sharedInstance = new AdHelper();
    public static final AdHelper defaultInstance = new AdHelper();

    /**
     * A single executor created once when the class is initialized and shared by every caller that
     * reaches it through this static field.
     */
    public static final TaskExecutor executor = new TaskExecutor(2);

    public static final AdHelper commonInstance = new AdHelper();

    /**
     * Returns signal data from a SignalCollector, waiting at most five seconds for the first item
     * on its results queue. A timeout and an interrupt both lead to the collector's default
     * result, which this method substitutes instead of passing on the missing value.
     */
    public static SignalData pollResult(Context context, String callUrl, String assetNames) {
        // Built fresh on every call, so no collector is reused between requests; only its results
        // queue is read below.
        SignalCollector callable = new SignalCollector(context, callUrl, assetNames);
        SignalData result = null;
        try {
            // poll returns null after 5000 ms without an item, and the return line turns that null
            // into the default result.
            result = callable.results.poll(5000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ignored) {
        }
        return result != null ? result : SignalCollector.defaultResult();
    }

    /**
     * Returns true as soon as one pattern in the array matches at the start of testValue.
     * lookingAt anchors only the start and need not consume the whole string: pattern "ab" matches
     * "abc" but not "xab".
     */
    public static boolean matchesAnyRegex(JSONArray patterns, String testValue)
    {
        // A missing array or value counts as no match, which findEffectiveAdUnitId relies on: a
        // rule without "including" never matches, while a rule without "excluding" is never
        // excluded.
        if (patterns == null || testValue == null) {
            return false;
        }
        for (int i = 0; i < patterns.length(); ++i) {
            // optString gives a string form of the entry at i, so a non-string entry is still
            // compiled as a pattern.
            String regex_str = patterns.optString(i);
            try {
                // The flag is read again for every pattern, so a settings change during the loop
                // takes effect on the next pattern; with it set, "AB" matches "abc".
                Pattern regex = Settings.instance.flags.get(Flags.caseInsensitiveRegex).booleanValue() ? Pattern.compile(regex_str, Pattern.CASE_INSENSITIVE) :
                                                                 Pattern.compile(regex_str);
                if (regex.matcher(testValue).lookingAt()) {
                    return true;
                }
            } catch (PatternSyntaxException exception) {
                // An invalid pattern is reported through the registry's error context and skipped;
                // the loop goes on to the remaining patterns instead of failing the whole check.
                ErrorContext errorContext = ServiceRegistry.instance.errorContext;
                ErrorReporter.forContext(errorContext.context, errorContext.info).report(exception, "RtbAdapterMap.hasAtleastOneRegexMatch");
            }
        }
        // Reached when the array is empty or no pattern matched.
        return false;
    }

    /**
     * Ignores the URI and the map and returns the two default interceptors, building a new array
     * on each call.
     */
    @Override
    public Interceptor[] resolveAdapters(Uri uri, Map map) {
        return createDefaultInterceptors();
    }

    /**
     * Reads the feature-flag supplier on each call rather than caching, so the current value is
     * returned every time.
     */
    @Override
    public Object getSdkConfig() {
        return FeatureFlags.supplier.get().value();
    }

    /**
     * Encodes each byte as two lower-case hex digits, high nibble first, so the output is exactly
     * twice the input length; {10, -1} gives "0aff".
     */
    public static String toHex(byte[] bytes) {
        int length = bytes.length;
        char[] chars = new char[length + length];
        int pos = 0;
        for (byte b : bytes) {
            // Masking with 0xff turns a signed byte into 0..255, so -1 becomes 255, and the shift
            // below never brings in sign bits.
            int value = b & 0xff;
            int next = pos + 1;
            char[] digits = hexDigitsLower;
            // High nibble: 255 >>> 4 is 15, giving 'f'.
            chars[pos] = digits[value >>> 4];
            pos = next + 1;
            // Low nibble: 255 & 15 is 15; by this point pos has already moved two places ahead,
            // ready for the next byte.
            chars[next] = digits[value & 15];
        }
        return new String(chars);
    }

    /**
     * Inverse of toHex: each pair of characters is parsed as one base-16 byte, so "0aff" gives
     * {10, -1}; Integer.parseInt accepts both upper- and lower-case digits.
     */
    public static byte[] fromHex(String str) {
        int length = str.length();
        // Checked first so the pairing below never reads past the end of the string.
        if (length % 2 != 0) {
            throw new IllegalArgumentException("Hex string has odd number of characters");
        }
        byte[] bytes = new byte[length / 2];
        for (int pos = 0; pos < length; pos += 2) {
            // The cast keeps the low eight bits, turning 255 into -1; a pair that is not valid hex
            // makes parseInt throw NumberFormatException.
            bytes[pos / 2] = (byte) Integer.parseInt(str.substring(pos, pos + 2), 16);
        }
        return bytes;
    }

    /**
     * Returns obj unchanged when it is non-null; otherwise throws with the given index in the
     * message, which lets requireNonNullElements name the position that failed.
     */
    public static Object requireNonNullAt(Object obj, int index) {
        if (obj == null) {
            throw new NullPointerException("at index " + index);
        }
        return obj;
    }

    /**
     * Looks up the rule array stored under the key assetNames and returns the effective_ad_unit_id
     * of the first rule whose "including" patterns match callUrl and whose "excluding" patterns do
     * not, so rule order decides which of several matching rules wins.
     */
    public static String findEffectiveAdUnitId(JSONObject json, String callUrl, String assetNames)
    {
        // A null config and every no-match path return the empty string rather than null.
        if (json == null) {
            return "";
        }
        JSONArray array = json.optJSONArray(assetNames);
        if (array != null) {
            for (int i = 0; i < array.length(); ++i) {
                // Entries that are not JSON objects come back from optJSONObject as null and are
                // skipped.
                JSONObject rule_obj = array.optJSONObject(i);
                if (rule_obj != null) {
                    JSONArray including = rule_obj.optJSONArray("including");
                    JSONArray excluding = rule_obj.optJSONArray("excluding");
                    // A rule with no "including" array never matches, because matchesAnyRegex
                    // returns false for null; a missing "excluding" array excludes nothing.
                    if (matchesAnyRegex(including, callUrl) && !matchesAnyRegex(excluding, callUrl)) {
                        // A matching rule that lacks the field still ends the search, returning ""
                        // instead of trying later rules.
                        return rule_obj.optString("effective_ad_unit_id", "");
                    }
                }
            }
        }
        return "";
    }

    /**
     * Renders each byte as it would appear inside a C-style quoted literal: quotes and backslash
     * are prefixed with a backslash, common control bytes get letter escapes, printable ASCII
     * 32..126 is copied, and anything else becomes a backslash and three octal digits.
     */
    public static String escapeBytes(ByteSequence bytes) {
        // The capacity is only a lower bound; escapes make the output longer than the input.
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            int value = bytes.byteAt(i);
            // 34, 39 and 92 are the ASCII codes of the double quote, single quote and backslash,
            // which the else branches below handle.
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        // Codes 7 through 13 map to \a \b \t \n \v \f \r; any other value falls to
                        // the default branch.
                        switch (value) {
                            case 7:
                                builder.append("\\a");
                                break;
                            case 8:
                                builder.append("\\b");
                                break;
                            case 9:
                                builder.append("\\t");
                                break;
                            case 10:
                                builder.append("\\n");
                                break;
                            case 11:
                                builder.append("\\v");
                                break;
                            case 12:
                                builder.append("\\f");
                                break;
                            case 13:
                                builder.append("\\r");
                                break;
                            default:
                                // non-printable bytes become a three-digit octal escape
                                if (value < 32 || value > 126) {
                                    // Octal trace for 200: (200>>>6)&3 is 3, (200>>>3)&7 is 1 and
                                    // 200&7 is 0, giving "\310"; the byte 1 gives "\001".
                                    builder.append('\\');
                                    // Only two bits are kept for the top digit, which is enough
                                    // for 0..255 because the largest value, 255, is octal 377.
                                    builder.append((char) (((value >>> 6) & 3) + 48));
                                    builder.append((char) (((value >>> 3) & 7) + 48));
                                    // The last digit is folded into value so the shared append
                                    // below writes it; printable bytes reach that append
                                    // unchanged.
                                    value = (value & 7) + 48;
                                }
                                builder.append((char) value);
                                break;
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }

    /**
     * Calls function with (element, index, array) for each index that holds a value and stores the
     * results in a new array at the same index, so gaps stay gaps. A result equal to stopValue
     * ends the scan before being stored; a null keepValue keeps every other result, otherwise only
     * results equal to keepValue are kept.
     */
    public static ScriptArray filterArray(ScriptArray array, ScriptScope scope, ScriptFunction function, Boolean stopValue, Boolean keepValue) {
        ScriptArray filtered = new ScriptArray();
        Iterator<Integer> indices = array.indices();
        while (indices.hasNext()) {
            int intValue = indices.next();
            // Indices without a value are skipped without calling the function.
            if (array.has(intValue)) {
                ScriptValue result = function.call(scope, Arrays.asList(array.get(intValue), new ScriptNumber(intValue), array));
                // The comparison uses the boolean form of the result, so any result whose
                // asBoolean equals stopValue stops the scan.
                if (result.asBoolean().equals(stopValue)) {
                    break;
                }
                if (keepValue == null || result.asBoolean().equals(keepValue)) {
                    // The stored value is the function's result itself, not the original element.
                    filtered.set(intValue, result);
                }
            }
        }
        return filtered;
    }

    /**
     * Checks only the first count entries, in order, and throws at the first null with its index;
     * a count larger than the array length causes ArrayIndexOutOfBoundsException. The same array
     * is returned.
     */
    public static Object[] requireNonNullElements(Object[] array, int count) {
        for (int i = 0; i < count; ++i) {
            requireNonNullAt(array[i], i);
        }
        return array;
    }

    /**
     * Script-level reduce: list holds the unevaluated arguments, a callback and an optional
     * initial value. With forward true it folds from index 0 upward, otherwise from the last index
     * down, calling the callback with (carry, element, index, array) and returning the final
     * carry.
     */
    public static ScriptValue reduceArray(ScriptArray array, ScriptScope context, List list, boolean forward) {
        // Exactly one or two arguments are accepted; these checks run before anything is
        // evaluated.
        ArgumentChecks.requireAtLeast("reduce", 1, list);
        ArgumentChecks.requireAtMost("reduce", 2, list);
        // Arguments are evaluated in the given scope, and the callback must evaluate to a
        // function.
        ScriptValue obj = context.evaluate((ScriptValue)list.get(0));
        if (!(obj instanceof ScriptFunction)) {
            throw new IllegalArgumentException("Callback should be a method");
        }
        ScriptValue carry = null;
        if (list.size() == 2) {
            // An error value as the initial value is rejected; any other value, including a falsy
            // one, becomes the starting carry.
            carry = context.evaluate((ScriptValue)list.get(1));
            if (carry instanceof ScriptErrorValue) {
                throw new IllegalArgumentException("Failed to parse initial value");
            }
        } else if (array.length() == 0) {
            // Without an initial value nothing can seed the carry, so an empty array fails here;
            // with one, an empty array returns it because the loop runs zero times.
            throw new IllegalStateException("Empty array with no initial value error");
        }
        ScriptFunction fn = (ScriptFunction)obj;
        int size = array.length();
        // Bounds for size 3: forward runs 0..2 with step 1, backward runs 2..0 with step -1.
        int start = forward ? 0 : (size-1);
        int end = forward ? (size-1) : 0;
        int increment = forward ? 1 : -1;
        // With no initial value, the first element in the walk direction seeds the carry and the
        // loop skips it, so forward over [a, b, c] starts at index 1 with carry a. With a single
        // element the loop does not run and that element is returned.
        if (carry == null) {
            carry = array.get(start);
            start = start + increment;
        }
        // (end-i)*increment stays non-negative until i passes end in either direction: forward
        // size 3 stops at i=3 since (2-3)*1 is -1, and backward stops at i=-1 since (0+1)*-1 is
        // -1.
        for (int i = start; (end-i)*increment >= 0; i = i + increment) {
            // Holes are skipped and leave the carry unchanged.
            if (array.has(i)) {
                ScriptValue next = fn.call(context, Arrays.asList(carry, array.get(i), new ScriptNumber(i), array));
                // An error value from the callback aborts the whole reduce instead of becoming the
                // carry.
                if (next instanceof ScriptErrorValue) {
                    throw new IllegalStateException("Reduce operation failed");
                }
                carry = next;
            }
        }
        return carry;
    }

    /**
     * Throws IllegalStateException naming the class when obj is null, and otherwise does nothing.
     * String.valueOf keeps the message from failing when getCanonicalName returns null, as for an
     * anonymous class, giving "null must be set".
     */
    public static void requireSet(Object obj, Class cls) {
        if (obj == null) {
            throw new IllegalStateException(String.valueOf(cls.getCanonicalName()).concat(" must be set"));
        }
    }

    /**
     * A null provider falls back to the default provider search; otherwise the algorithm is
     * requested from that provider only. Either path throws NoSuchAlgorithmException when the
     * algorithm is not available.
     */
    @Override
    public Object createKeyFactory(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
    }

    /**
     * Expects a JSONObject, logs a header and then the object pretty-printed with two-space
     * indentation, and returns the same object so it can pass through a chain of transformers.
     */
    @Override
    public Object logAdRequestSignals(Object obj) throws JSONException {
        JSONObject signals = (JSONObject) obj;
        DebugLog.debug("Ad request signals:");
        DebugLog.debug(signals.toString(2));
        return signals;
    }

    /**
     * An argument that is not an AdSession fails with ClassCastException before release is called.
     */
    @Override
    public void releaseAd(Object obj) {
        ((AdSession) obj).release();
    }

    /**
     * Both interceptors are built with argument 0, and a new array is made on each call, so a
     * caller may modify what it gets back.
     */
    public Interceptor[] createDefaultInterceptors() {
        return new Interceptor[]{new StreamInterceptor(0), new ContainerInterceptor(0)};
    }
}
