/*
 * Generated implementation of the empty SbcDao, which holds the database it was created with and
 * declares no type converters.
 */
package developers.nicotom.nt24.databases;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * The implementation of SbcDao that SbcDatabase_Impl creates. SbcDao has no queries, so it only
 * keeps its database and needs no type converters.
 */
public final class SbcDao_Impl implements SbcDao {
  /**
   * Kept from the constructor but not used by any method here.
   */
  private final RoomDatabase __db;

  public SbcDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    // An empty list because no query needs a converter.
    return Collections.emptyList();
  }
}
