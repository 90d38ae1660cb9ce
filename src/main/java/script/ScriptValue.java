package script;

// A script value; values are truthy unless their type says otherwise.
public interface ScriptValue {
    default Boolean asBoolean() {
        return Boolean.TRUE;
    }
}
