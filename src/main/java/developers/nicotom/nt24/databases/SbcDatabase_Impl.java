/*
 * Room database implementation for one table, SbcDatabase21. It builds the SQLite open helper,
 * creates the table on first use and checks its layout against the expected columns on every open.
 * It also sets up change tracking for that table and hands out a single lazily created DAO. The
 * open helper's delegate and the Room base class share the database reference: onOpen stores the
 * database and starts invalidation tracking before any registered callback runs. clearAllTables
 * must run off the main thread, and sbcDao may be called from any thread.
 */
package developers.nicotom.nt24.databases;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SbcDatabase_Impl extends SbcDatabase {
  // The cached DAO is volatile so that a thread reading it outside the lock in sbcDao sees a fully
  // constructed instance once another thread has published it.
  private volatile SbcDao _sbcDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate gets the schema version. The first trailing hash string is the same identity
    // hash that createAllTables writes to room_master_table, so the two must be changed together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(50) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only ID is NOT NULL and the primary key, and every other column is nullable, matching
        // the boxed fields of SbcEntity. IF NOT EXISTS makes a repeated call harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SbcDatabase21` (`ID` INTEGER NOT NULL, `MasterName` TEXT, `Name` TEXT, `MasterReward` TEXT, `Reward` TEXT, `Chemistry` INTEGER, `Rating` INTEGER, `NumberOfPlayers` INTEGER, `Rares` INTEGER, `Leagues` INTEGER, `Nations` INTEGER, `Clubs` INTEGER, `FromOneLeague` INTEGER, `FromOneNation` INTEGER, `FromOneClub` INTEGER, `SpecificLeague` INTEGER, `SpecificLeagueNum` INTEGER, `SpecificNation` INTEGER, `SpecificNationNum` INTEGER, `SpecificClub` INTEGER, `SpecificClubNum` INTEGER, `CardtypeOne` TEXT, `CardtypeOneNum` INTEGER, `CardtypeTwo` TEXT, `CardtypeTwoNum` INTEGER, `Formation` INTEGER, `Category` TEXT, `Repeatable` INTEGER, `Year1` INTEGER, `Year1Num` INTEGER, `Year2` INTEGER, `Year2Num` INTEGER, PRIMARY KEY(`ID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row in room_master_table, holding
        // the hash that is compared on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fb493b6aad7ffc64895a3ffa03bab232')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The table is dropped first, and then each registered callback is told of the destructive
        // migration. mCallbacks is null when no callbacks were added, so the loop is skipped.
        _db.execSQL("DROP TABLE IF EXISTS `SbcDatabase21`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and tracking is initialised before user callbacks run, so a
        // callback that queries or observes the table finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Full-text-search sync triggers are removed before any migration step touches the tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected description has 32 columns. ID has primary-key position 1 and is not null;
        // every other column has position 0 and is nullable. There are no foreign keys or indices,
        // and TableInfo.equals compares all of these against what is read from the live file.
        final HashMap<String, TableInfo.Column> _columnsSbcDatabase21 = new HashMap<String, TableInfo.Column>(32);
        _columnsSbcDatabase21.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("MasterName", new TableInfo.Column("MasterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("MasterReward", new TableInfo.Column("MasterReward", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Reward", new TableInfo.Column("Reward", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Chemistry", new TableInfo.Column("Chemistry", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Rating", new TableInfo.Column("Rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("NumberOfPlayers", new TableInfo.Column("NumberOfPlayers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Rares", new TableInfo.Column("Rares", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Leagues", new TableInfo.Column("Leagues", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Nations", new TableInfo.Column("Nations", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Clubs", new TableInfo.Column("Clubs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("FromOneLeague", new TableInfo.Column("FromOneLeague", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("FromOneNation", new TableInfo.Column("FromOneNation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("FromOneClub", new TableInfo.Column("FromOneClub", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("SpecificLeague", new TableInfo.Column("SpecificLeague", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("SpecificLeagueNum", new TableInfo.Column("SpecificLeagueNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("SpecificNation", new TableInfo.Column("SpecificNation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("SpecificNationNum", new TableInfo.Column("SpecificNationNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("SpecificClub", new TableInfo.Column("SpecificClub", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("SpecificClubNum", new TableInfo.Column("SpecificClubNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("CardtypeOne", new TableInfo.Column("CardtypeOne", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("CardtypeOneNum", new TableInfo.Column("CardtypeOneNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("CardtypeTwo", new TableInfo.Column("CardtypeTwo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("CardtypeTwoNum", new TableInfo.Column("CardtypeTwoNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Formation", new TableInfo.Column("Formation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Category", new TableInfo.Column("Category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Repeatable", new TableInfo.Column("Repeatable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Year1", new TableInfo.Column("Year1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Year1Num", new TableInfo.Column("Year1Num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Year2", new TableInfo.Column("Year2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSbcDatabase21.put("Year2Num", new TableInfo.Column("Year2Num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSbcDatabase21 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSbcDatabase21 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSbcDatabase21 = new TableInfo("SbcDatabase21", _columnsSbcDatabase21, _foreignKeysSbcDatabase21, _indicesSbcDatabase21);
        final TableInfo _existingSbcDatabase21 = TableInfo.read(_db, "SbcDatabase21");
        // If a migration left, for example, Rating as TEXT instead of INTEGER, the descriptions
        // differ. Opening then fails with a message naming SbcEntity and printing the expected and
        // found layouts.
        if (! _infoSbcDatabase21.equals(_existingSbcDatabase21)) {
          return new RoomOpenHelper.ValidationResult(false, "SbcDatabase21(developers.nicotom.nt24.databases.SbcEntity).\n"
                  + " Expected:\n" + _infoSbcDatabase21 + "\n"
                  + " Found:\n" + _existingSbcDatabase21);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fb493b6aad7ffc64895a3ffa03bab232", "6aa89e721e37f92869bd2f2838094a2f");
    // The configuration carries the context, the database name and the callback. The factory taken
    // from the Room configuration decides which SupportSQLiteOpenHelper implementation is actually
    // used.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so the tracker observes only SbcDatabase21.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SbcDatabase21");
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction. The finally block ends that transaction even if the
      // delete throws, so a failure rolls it back instead of leaving the transaction open.
      _db.execSQL("DELETE FROM `SbcDatabase21`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The cursor is closed at once, because only the side effect of the full WAL checkpoint is
      // wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction opened
      // by the caller is still active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The DAO class is mapped to the type converters its implementation requires.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SbcDao.class, SbcDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so the set stays empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // There are no auto-migrations, so the list is empty.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public SbcDao sbcDao() {
    // This uses double-checked locking. The first read avoids the lock once the DAO exists, and
    // the second check inside the lock ensures that two racing threads create only one
    // SbcDao_Impl.
    if (_sbcDao != null) {
      return _sbcDao;
    } else {
      synchronized(this) {
        if(_sbcDao == null) {
          _sbcDao = new SbcDao_Impl(this);
        }
        return _sbcDao;
      }
    }
  }
}
