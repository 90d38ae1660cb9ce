/*
 * Room DAO whose one query returns every Tip row in ascending id order; db exposes the
 * RoomDatabase passed to the constructor.
 */
package agexdev.english.database;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import java.util.List;

import app.model.Tip;

@Dao
public abstract class TipDao {
    // Kept for the queries that callers run themselves.
    public final RoomDatabase db;

    public TipDao(RoomDatabase db) {
        this.db = db;
    }

    @Query("SELECT * FROM Tip ORDER BY id")
    public abstract List<Tip> entries();
}
