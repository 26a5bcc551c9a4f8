/*
 * Concrete Room database for the single ReviewResultItem table, at schema version 5.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates the table,
 * and passes SQLite create and open events on to any registered callbacks. onOpen also keeps the
 * opened database and starts invalidation tracking on the table. clearAllTables empties the table
 * and compacts the file. getReviewResultItemDao lazily builds one DAO bound to this database.
 */
package uit.quocnguyen.iqpracticetest.databases;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class ReviewResultDatabase_Impl extends ReviewResultDatabase {
  private volatile ReviewResultItemDao _reviewResultItemDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 5 is the schema version. RoomOpenHelper checks the two hash strings against the value saved
    // in room_master_table, so they must change together with the table definition.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // These columns must stay in step with validateMigration and the DAO's SQL. int and
        // boolean fields are NOT NULL, String fields may be NULL, and isCorrect is an INTEGER
        // holding 0 or 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReviewResultItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `positionQuestion` INTEGER NOT NULL, `time` TEXT, `title` TEXT, `question_url` TEXT, `correct_answer_url` TEXT, `isCorrect` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"080b673de7ae97cd3ca3d4cdbbc94ea7\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the entity table is dropped; room_master_table stays.
        db.execSQL("DROP TABLE IF EXISTS `ReviewResultItem`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        // Invalidation tracking is set up on this connection before any user callback runs.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase db) {
        // After a migration, the expected table shape is compared with what TableInfo.read finds.
        // Any difference in a column's name, type, NOT NULL flag or primary-key position throws,
        // so a migration must produce exactly this schema.
        final HashMap<String, TableInfo.Column> _columnsReviewResultItem = new HashMap<String, TableInfo.Column>(7);
        // The last argument is the primary-key position: 1 for id, 0 for every other column.
        _columnsReviewResultItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsReviewResultItem.put("positionQuestion", new TableInfo.Column("positionQuestion", "INTEGER", true, 0));
        _columnsReviewResultItem.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsReviewResultItem.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsReviewResultItem.put("question_url", new TableInfo.Column("question_url", "TEXT", false, 0));
        _columnsReviewResultItem.put("correct_answer_url", new TableInfo.Column("correct_answer_url", "TEXT", false, 0));
        _columnsReviewResultItem.put("isCorrect", new TableInfo.Column("isCorrect", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReviewResultItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReviewResultItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReviewResultItem = new TableInfo("ReviewResultItem", _columnsReviewResultItem, _foreignKeysReviewResultItem, _indicesReviewResultItem);
        final TableInfo _existingReviewResultItem = TableInfo.read(db, "ReviewResultItem");
        if (! _infoReviewResultItem.equals(_existingReviewResultItem)) {
          throw new IllegalStateException("Migration didn't properly handle ReviewResultItem(uit.quocnguyen.iqpracticetest.databases.ReviewResultItem).\n"
                  + " Expected:\n" + _infoReviewResultItem + "\n"
                  + " Found:\n" + _existingReviewResultItem);
        }
      }
    }, "080b673de7ae97cd3ca3d4cdbbc94ea7", "b03236a1abd2f08833eddbdb9319aa55");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory opens the file named in the configuration and runs the callback above on create,
    // upgrade and open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Naming the table lets observers be told when its rows change.
    return new InvalidationTracker(this, "ReviewResultItem");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the work below blocks on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ReviewResultItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run only after the transaction has ended. SQLite refuses VACUUM
      // inside a transaction, so it is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ReviewResultItemDao getReviewResultItemDao() {
    // Double-checked locking. The volatile field lets later calls skip the lock, and the recheck
    // inside the lock makes sure concurrent first calls build only one DAO.
    if (_reviewResultItemDao != null) {
      return _reviewResultItemDao;
    } else {
      synchronized(this) {
        if(_reviewResultItemDao == null) {
          _reviewResultItemDao = new ReviewResultItemDao_Impl(this);
        }
        return _reviewResultItemDao;
      }
    }
  }
}
