package app.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the tips database.
 */
@Entity
public class Tip {
    @PrimaryKey
    public int id;

    public String tip;
}
