package internal;

public final class PlaybackFlags {
    public static final int DEFAULT = 0;

    private PlaybackFlags() {
    }
}
