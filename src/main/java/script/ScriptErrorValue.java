package script;

// The value an evaluation or a call yields when it fails.
public class ScriptErrorValue implements ScriptValue {
}
