/*
 * Keys of Settings.instance.flags; each one starts off there.
 */
package internal;

public enum Flags {
    caseInsensitiveRegex
}
