/*
 * Room database over the single players entity at schema version 1, with no schema export.
 * playerDao gives its queries.
 */
package developers.nicotom.nt24.databases;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import developers.nicotom.nt24.Player;

/**
 * The players of one year, opened from the prepackaged asset database.
 */
@Database(entities = {Player.class}, version = 1, exportSchema = false)
public abstract class PlayerDatabase extends RoomDatabase {
    // Room supplies the body of this method in the generated subclass.
    public abstract PlayerDao playerDao();
}
