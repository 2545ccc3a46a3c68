/*
 * Room database of squad-building challenges, reached only through the DAO that sbcDao returns.
 */
package developers.nicotom.nt24.databases;

import androidx.room.RoomDatabase;

/**
 * The squad-building challenges database. Its implementation, SbcDatabase_Impl, is checked in, so
 * this class carries no @Database annotation and Room generates no second one.
 */
public abstract class SbcDatabase extends RoomDatabase {
    public abstract SbcDao sbcDao();
}
