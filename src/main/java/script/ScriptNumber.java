/*
 * Script value wrapping a double.
 */
package script;

public class ScriptNumber implements ScriptValue {
    public final double value;

    public ScriptNumber(double value) {
        this.value = value;
    }

    @Override
    public Boolean asBoolean() {
        // Falsy for 0, -0.0 and NaN; every other number, infinities included, is truthy.
        return value != 0 && !Double.isNaN(value);
    }
}
