package internal;

import java.util.EnumMap;
import java.util.Map;

// Process-wide flag values; every flag starts off until it is put.
public class Settings {
    public static final Settings instance = new Settings();

    public final Map<Flags, Boolean> flags = new EnumMap<>(Flags.class);

    private Settings() {
        for (Flags flag : Flags.values()) {
            flags.put(flag, Boolean.FALSE);
        }
    }
}
