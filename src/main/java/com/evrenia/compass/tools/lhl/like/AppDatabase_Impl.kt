/*
 * Implements the Room database that stores `ZeriModel` rows and hands out a single `LikeDao` built
 * on it. `createOpenHelper` wires a `RoomOpenHelper` delegate into the configured SQLite helper
 * factory, and Room then calls that delegate to create, drop, open and validate the one table.
 * `onOpen` must store the open database before the invalidation tracker is set up, and that
 * tracker watches only `ZeriModel`. `clearAllTables` empties the table through the inherited
 * transaction methods and then compacts the file.
 */
package com.evrenia.compass.tools.lhl.like

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Collections

@Suppress("UNCHECKED_CAST")
class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on first use and then reused, so every `likeDao()` call returns the same `LikeDao_Impl`
   * instance bound to this database.
   */
  private val _likeDao: Lazy<LikeDao> = lazy {
    LikeDao_Impl(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Schema version 2. RoomOpenHelper compares the two hash strings passed below with the one
    // stored in room_master_table to decide whether the file matches this schema.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(2) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // The columns with NOT NULL hold values that can never be null, and the TEXT columns may
        // hold null. `id` autoincrements, so rows inserted with id 0 get fresh keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ZeriModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `solarYear` INTEGER NOT NULL, `solarMonth` INTEGER NOT NULL, `solarDay` INTEGER NOT NULL, `lunarYear` TEXT, `lunarMonth` TEXT, `lunarDay` TEXT, `weekInChinese` TEXT, `gzYear` TEXT, `gzMonth` TEXT, `gzDay` TEXT, `gzShengXiao` TEXT, `zhiShen` TEXT, `shierShen` TEXT, `xingXiu` TEXT, `daysFromA2B` INTEGER NOT NULL, `isWeekend` INTEGER NOT NULL, `isLike` INTEGER NOT NULL, `dateStr` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one identity row, which is
        // overwritten rather than duplicated on re-creation.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e55224504b74bdcaaef6e9e7f57b1347')")
      }

      // Runs for destructive migrations. It removes the table, then tells every registered
      // callback so that app-level state can be reset.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `ZeriModel`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The database is stored before the tracker is initialised, because the tracker works on
        // the stored handle. User callbacks run only after both steps.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected table description from the entity and compares it with what
      // `TableInfo.read` finds on disk. Any difference in column set, type, nullability or
      // primary-key position fails validation.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsZeriModel: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(19)
        // The 1 marks `id` as the first primary-key column. Every other column passes 0, meaning
        // it is not part of the key.
        _columnsZeriModel.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsZeriModel.put("solarYear", TableInfo.Column("solarYear", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsZeriModel.put("solarMonth", TableInfo.Column("solarMonth", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsZeriModel.put("solarDay", TableInfo.Column("solarDay", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsZeriModel.put("lunarYear", TableInfo.Column("lunarYear", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsZeriModel.put("lunarMonth", TableInfo.Column("lunarMonth", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsZeriModel.put("lunarDay", TableInfo.Column("lunarDay", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsZeriModel.put("weekInChinese", TableInfo.Column("weekInChinese", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsZeriModel.put("gzYear", TableInfo.Column("gzYear", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsZeriModel.put("gzMonth", TableInfo.Column("gzMonth", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsZeriModel.put("gzDay", TableInfo.Column("gzDay", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsZeriModel.put("gzShengXiao", TableInfo.Column("gzShengXiao", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsZeriModel.put("zhiShen", TableInfo.Column("zhiShen", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsZeriModel.put("shierShen", TableInfo.Column("shierShen", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsZeriModel.put("xingXiu", TableInfo.Column("xingXiu", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsZeriModel.put("daysFromA2B", TableInfo.Column("daysFromA2B", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsZeriModel.put("isWeekend", TableInfo.Column("isWeekend", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsZeriModel.put("isLike", TableInfo.Column("isLike", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsZeriModel.put("dateStr", TableInfo.Column("dateStr", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysZeriModel: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesZeriModel: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoZeriModel: TableInfo = TableInfo("ZeriModel", _columnsZeriModel,
            _foreignKeysZeriModel, _indicesZeriModel)
        val _existingZeriModel: TableInfo = TableInfo.read(db, "ZeriModel")
        // For example, a file whose `ZeriModel` lacks `dateStr`, or has `isLike` nullable,
        // compares unequal. Opening then fails with both descriptions printed.
        if (!_infoZeriModel.equals(_existingZeriModel)) {
          return RoomOpenHelper.ValidationResult(false,
              "ZeriModel(com.evrenia.compass.tools.lhl.zeri.ZeriModel).\n Expected:\n" +
              _infoZeriModel + "\n Found:\n" + _existingZeriModel)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "e55224504b74bdcaaef6e9e7f57b1347", "480e55920d59d7c8b93b80e730d6968d")
    // The helper uses the database name and context from the Room configuration. Routing the
    // callback through here is what makes Room's create, migrate and validate steps run.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * `LikeDao` is registered with an empty list, meaning it needs no type converters.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(LikeDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Empty, so no auto-migration spec classes have to be supplied when the database is built.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list: upgrades get no automatic migrations from this class.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  override fun clearAllTables() {
    // Throws if called on the main thread, because the delete, checkpoint and VACUUM below block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The DELETE runs inside the inherited transaction, so it is either committed whole or
      // rolled back if it throws.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `ZeriModel`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // A full WAL checkpoint writes logged pages back into the main file before VACUUM, so the
      // freed space can be reclaimed there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction. It is skipped when this call was nested in an
      // outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No FTS shadow tables and no views exist, so both maps stay empty and only `ZeriModel`
    // changes trigger invalidation.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ZeriModel")
  }

  public override fun likeDao(): LikeDao = _likeDao.value
}
