/*
 * Maps one object to another; implementations may throw JSONException.
 */
package internal;

import org.json.JSONException;

public interface ObjectTransformer {
    Object logAdRequestSignals(Object obj) throws JSONException;
}
