package script;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

// A sparse array: only set indices hold values, and length is one past the highest index.
public class ScriptArray implements ScriptValue {
    private final TreeMap<Integer, ScriptValue> values = new TreeMap<>();

    // Iterates over a snapshot, so the array may change while it is walked.
    public Iterator<Integer> indices() {
        return new ArrayList<>(values.keySet()).iterator();
    }

    public boolean has(int index) {
        return values.containsKey(index);
    }

    public ScriptValue get(int index) {
        return values.get(index);
    }

    public void set(int index, ScriptValue value) {
        values.put(index, value);
    }

    public int length() {
        return values.isEmpty() ? 0 : values.lastKey() + 1;
    }
}
