package agexdev.english.database;

import agexdev.english.R;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Puts the tips database shipped in the assets where Room opens it, unless one is there already.
 */
public final class ContentCache {

    public ContentCache(Context context) {
        String name = context.getString(R.string.database);
        File file = context.getDatabasePath(name);
        if (file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(name)) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot copy the tips database", e);
        }
    }
}
