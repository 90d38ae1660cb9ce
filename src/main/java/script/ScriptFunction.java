/*
 * A callable script value, invoked with a scope and a positional argument list.
 */
package script;

import internal.ScriptScope;

import java.util.List;

public interface ScriptFunction extends ScriptValue {
    ScriptValue call(ScriptScope scope, List<ScriptValue> args);
}
