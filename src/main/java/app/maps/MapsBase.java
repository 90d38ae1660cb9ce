package app.maps;

// Base class of app.collections.MapsKt.
public class MapsBase {
}
