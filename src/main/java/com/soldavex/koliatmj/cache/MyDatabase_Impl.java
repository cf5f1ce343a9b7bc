/*
 * Implements MyDatabase for Room. createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops, validates and opens the three tables, and hands it to the configured SQLite helper
 * factory. createInvalidationTracker names the tables whose changes observers follow, and
 * clearAllTables empties all three in one transaction. The DAO getters each create their DAO
 * lazily with double-checked locking over a volatile field, and every DAO is bound to this
 * database. The schema version and identity hash given to the delegate tie this code to the table
 * layout that onValidateSchema checks.
 */
package com.soldavex.koliatmj.cache;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.soldavex.koliatmj.cache.dao.CategoryDao;
import com.soldavex.koliatmj.cache.dao.CategoryDao_Impl;
import com.soldavex.koliatmj.cache.dao.PrayDao;
import com.soldavex.koliatmj.cache.dao.PrayDao_Impl;
import com.soldavex.koliatmj.cache.dao.SubcategoryDao;
import com.soldavex.koliatmj.cache.dao.SubcategoryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's implementation of MyDatabase, in the form Room's annotation processor writes it; Room
 * looks it up by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabase_Impl extends MyDatabase {
  // Null until the first categoryDao call. It is volatile so that a thread reading it without the
  // lock sees a fully built DAO.
  private volatile CategoryDao _categoryDao;

  // Filled lazily in the same way as _categoryDao.
  private volatile SubcategoryDao _subcategoryDao;

  // Filled lazily in the same way as _categoryDao.
  private volatile PrayDao _prayDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1 is the schema version. The two identical strings at the end are the identity hash and the
    // legacy hash, which RoomOpenHelper compares with the value stored in room_master_table when
    // it opens a file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column lists here and in onValidateSchema describe the same tables. Changing an
        // entity means changing both places and the bundled asset together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_Category` (`id` INTEGER NOT NULL, `name` TEXT, `en_name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_Subcategory` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `rowId` INTEGER NOT NULL, `name` TEXT, `like` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `type` INTEGER NOT NULL, `position` INTEGER NOT NULL, `en_name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_Pray` (`id` INTEGER NOT NULL, `subcategoryId` INTEGER NOT NULL, `rowId` INTEGER NOT NULL, `ar` TEXT, `fa` TEXT, `priority` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in the row with the fixed id 42. Later opens read it back and
        // compare it with the expected hash before they use the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '56cce61279bf53e3cb896d6e7f4b4458')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive migration. Only the three entity tables are dropped, and only
        // after that are the registered callbacks told.
        _db.execSQL("DROP TABLE IF EXISTS `tbl_Category`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_Subcategory`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_Pray`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added on the database builder and may be null when none
        // were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened handle is kept on the database before the invalidation tracker and the
        // callbacks run against it.
        mDatabase = _db;
        // The tracker's triggers are set up on every open, so a write through a DAO refreshes the
        // LiveData queries of the tables it touched.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any full-text-search sync triggers before a migration changes the tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * Compares each table with the entities; the bundled asset has no room_master_table, so it
       * is checked here on its first open.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The tables are checked in turn. The expected columns are built from the entity, the
        // actual ones are read from the file, and the first mismatch returns a failure. Column
        // arguments are name, SQL type, NOT NULL, position in the primary key and default value.
        // For example, id is INTEGER NOT NULL at key position 1, while name and en_name are
        // nullable TEXT at position 0.
        final HashMap<String, TableInfo.Column> _columnsTblCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsTblCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblCategory.put("en_name", new TableInfo.Column("en_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected, so an asset table that declares one would also fail the
        // comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblCategory = new TableInfo("tbl_Category", _columnsTblCategory, _foreignKeysTblCategory, _indicesTblCategory);
        final TableInfo _existingTblCategory = TableInfo.read(_db, "tbl_Category");
        // On failure Room stops the open with this message, which lists the expected and the found
        // layout, instead of using a mismatched file.
        if (! _infoTblCategory.equals(_existingTblCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_Category(com.soldavex.koliatmj.model.Category).\n"
                  + " Expected:\n" + _infoTblCategory + "\n"
                  + " Found:\n" + _existingTblCategory);
        }
        // In tbl_Subcategory only id is in the primary key. The seven int columns are NOT NULL
        // because their entity fields are primitive ints, while name and en_name may be null.
        final HashMap<String, TableInfo.Column> _columnsTblSubcategory = new HashMap<String, TableInfo.Column>(9);
        _columnsTblSubcategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSubcategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSubcategory.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSubcategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSubcategory.put("like", new TableInfo.Column("like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSubcategory.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSubcategory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSubcategory.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSubcategory.put("en_name", new TableInfo.Column("en_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblSubcategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblSubcategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblSubcategory = new TableInfo("tbl_Subcategory", _columnsTblSubcategory, _foreignKeysTblSubcategory, _indicesTblSubcategory);
        final TableInfo _existingTblSubcategory = TableInfo.read(_db, "tbl_Subcategory");
        if (! _infoTblSubcategory.equals(_existingTblSubcategory)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_Subcategory(com.soldavex.koliatmj.model.Subcategory).\n"
                  + " Expected:\n" + _infoTblSubcategory + "\n"
                  + " Found:\n" + _existingTblSubcategory);
        }
        // tbl_Pray follows the same rules: the int fields are NOT NULL and the ar and fa text
        // columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsTblPray = new HashMap<String, TableInfo.Column>(7);
        _columnsTblPray.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblPray.put("subcategoryId", new TableInfo.Column("subcategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblPray.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblPray.put("ar", new TableInfo.Column("ar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblPray.put("fa", new TableInfo.Column("fa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblPray.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblPray.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblPray = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblPray = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblPray = new TableInfo("tbl_Pray", _columnsTblPray, _foreignKeysTblPray, _indicesTblPray);
        final TableInfo _existingTblPray = TableInfo.read(_db, "tbl_Pray");
        if (! _infoTblPray.equals(_existingTblPray)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_Pray(com.soldavex.koliatmj.model.Pray).\n"
                  + " Expected:\n" + _infoTblPray + "\n"
                  + " Found:\n" + _existingTblPray);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "56cce61279bf53e3cb896d6e7f4b4458", "56cce61279bf53e3cb896d6e7f4b4458");
    // The name comes from the configuration, which is the one MyDatabase passed to the builder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so each change maps
    // straight onto one of the three table names.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_Category","tbl_Subcategory","tbl_Pray");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbl_Category`");
      _db.execSQL("DELETE FROM `tbl_Subcategory`");
      _db.execSQL("DELETE FROM `tbl_Pray`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file.
      // VACUUM then shrinks the file, but it is skipped while an outer transaction is still open
      // because VACUUM cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Each DAO is made once, on first use, and shared afterwards.
   */
  @Override
  public CategoryDao categoryDao() {
    // This is the fast path without locking. The lock and the second null check run only while the
    // DAO is unset, so two racing threads still create a single instance.
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public SubcategoryDao subcategoryDao() {
    // Same lock-once pattern as categoryDao.
    if (_subcategoryDao != null) {
      return _subcategoryDao;
    } else {
      synchronized(this) {
        if(_subcategoryDao == null) {
          _subcategoryDao = new SubcategoryDao_Impl(this);
        }
        return _subcategoryDao;
      }
    }
  }

  @Override
  public PrayDao prayDao() {
    // Same lock-once pattern as categoryDao.
    if (_prayDao != null) {
      return _prayDao;
    } else {
      synchronized(this) {
        if(_prayDao == null) {
          _prayDao = new PrayDao_Impl(this);
        }
        return _prayDao;
      }
    }
  }
}
