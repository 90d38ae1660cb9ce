/*
 * Evaluates one ScriptValue to another; AdHelperTest passes the identity function.
 */
package internal;

import script.ScriptValue;

public interface ScriptScope {
    ScriptValue evaluate(ScriptValue value);
}
