package agexdev.english.database;

import androidx.room.RoomDatabase;

import app.model.Tip;

/**
 * The tips database; Room generates its implementation.
 */
@androidx.room.Database(entities = {Tip.class}, version = 1, exportSchema = false)
public abstract class Database extends RoomDatabase {
    public abstract TipDao getTipDao();
}
