/*
 * Runs every read and write of ReviewResultItem rows against the database passed to the
 * constructor. Writes go through adapters built once in the constructor; each adapter binds an
 * item's fields to a compiled statement. Each public write wraps its work in a transaction that is
 * marked successful only after every row succeeds, so a failure rolls back the whole call. Reads
 * bind their arguments to a pooled RoomSQLiteQuery and map each cursor row back to a
 * ReviewResultItem. Most reads close the cursor and release the query in finally blocks;
 * getRepoCursor instead hands its open cursor to the caller.
 */
package uit.quocnguyen.iqpracticetest.databases;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ReviewResultItemDao_Impl implements ReviewResultItemDao {
  /**
   * Every statement and query runs on this database, and the adapters below are bound to it as
   * well.
   */
  private final RoomDatabase __db;

  /**
   * Compiles its INSERT once and rebinds it for each item.
   */
  private final EntityInsertionAdapter __insertionAdapterOfReviewResultItem;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfReviewResultItem;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfReviewResultItem;

  /**
   * A reusable compiled DELETE. Each acquire must be paired with a release so that the statement
   * can be shared again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ReviewResultItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReviewResultItem = new EntityInsertionAdapter<ReviewResultItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. A new item with id 0 therefore gets the next
        // AUTOINCREMENT id; for example, if the highest id ever used is 7, it gets 8. A nonzero id
        // is stored as given, and OR ABORT makes a clash with an existing id throw.
        return "INSERT OR ABORT INTO `ReviewResultItem`(`id`,`positionQuestion`,`time`,`title`,`question_url`,`correct_answer_url`,`isCorrect`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewResultItem value) {
        // Placeholder order follows the column list above, from 1 for id to 7 for isCorrect.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.positionQuestion);
        // bindString rejects null, so null strings go through bindNull; these columns allow NULL.
        if (value.time == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.time);
        }
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.question_url == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.question_url);
        }
        if (value.correct_answer_url == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.correct_answer_url);
        }
        final int _tmp;
        // The boolean is stored as 1 or 0 in the INTEGER column.
        _tmp = value.isCorrect ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__deletionAdapterOfReviewResultItem = new EntityDeletionOrUpdateAdapter<ReviewResultItem>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone. The item's other fields are ignored, and an id with no row
        // deletes nothing.
        return "DELETE FROM `ReviewResultItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewResultItem value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfReviewResultItem = new EntityDeletionOrUpdateAdapter<ReviewResultItem>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on the item's current id, and binding the same id into SET leaves it
        // unchanged. An id with no row updates nothing and does not throw.
        return "UPDATE OR ABORT `ReviewResultItem` SET `id` = ?,`positionQuestion` = ?,`time` = ?,`title` = ?,`question_url` = ?,`correct_answer_url` = ?,`isCorrect` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewResultItem value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.positionQuestion);
        if (value.time == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.time);
        }
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.question_url == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.question_url);
        }
        if (value.correct_answer_url == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.correct_answer_url);
        }
        final int _tmp;
        _tmp = value.isCorrect ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // The eighth placeholder is the id in the WHERE clause.
        stmt.bindLong(8, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in a single statement. Unlike clearAllTables, it does not checkpoint
        // or vacuum.
        final String _query = "DELETE FROM ReviewResultItem";
        return _query;
      }
    };
  }

  @Override
  public void insert(ReviewResultItem... repos) {
    // All items of one call share a transaction. If any insert throws, endTransaction runs without
    // setTransactionSuccessful, and every row of this call is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfReviewResultItem.insert(repos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(ReviewResultItem repo) {
    __db.beginTransaction();
    try {
      // A single item still runs in a transaction, so a failed insert leaves nothing behind.
      __insertionAdapterOfReviewResultItem.insert(repo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<ReviewResultItem> repoList) {
    __db.beginTransaction();
    try {
      // The list is inserted in one transaction, in list order; an empty list writes nothing.
      __insertionAdapterOfReviewResultItem.insert(repoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ReviewResultItem... repos) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per item inside this transaction, and its affected-row
      // count is discarded.
      __deletionAdapterOfReviewResultItem.handleMultiple(repos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ReviewResultItem... repos) {
    __db.beginTransaction();
    try {
      // Each item is updated in turn inside one transaction, so one failure undoes the updates
      // that ran before it.
      __updateAdapterOfReviewResultItem.handleMultiple(repos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back to the shared slot even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ReviewResultItem> getAllReviewResultItems() {
    final String _sql = "SELECT * FROM ReviewResultItem";
    // The query comes from a pool and must be released. That happens in finally, together with
    // closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name because SELECT * fixes no order. getColumnIndexOrThrow
      // throws if the table lacks a column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPositionQuestion = _cursor.getColumnIndexOrThrow("positionQuestion");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfQuestionUrl = _cursor.getColumnIndexOrThrow("question_url");
      final int _cursorIndexOfCorrectAnswerUrl = _cursor.getColumnIndexOrThrow("correct_answer_url");
      final int _cursorIndexOfIsCorrect = _cursor.getColumnIndexOrThrow("isCorrect");
      // getCount sizes the list up front. An empty table gives an empty list, never null.
      final List<ReviewResultItem> _result = new ArrayList<ReviewResultItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpPositionQuestion = _cursor.getInt(_cursorIndexOfPositionQuestion);
        final String _tmpTime = _cursor.getString(_cursorIndexOfTime);
        final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpQuestion_url = _cursor.getString(_cursorIndexOfQuestionUrl);
        final String _tmpCorrect_answer_url = _cursor.getString(_cursorIndexOfCorrectAnswerUrl);
        final boolean _tmpIsCorrect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCorrect);
        // Any nonzero stored value reads as true.
        _tmpIsCorrect = _tmp != 0;
        final ReviewResultItem _item;
        // The constructor takes no id, so the id is copied onto the item after construction.
        _item = new ReviewResultItem(_tmpPositionQuestion,_tmpTime,_tmpTitle,_tmpQuestion_url,_tmpCorrect_answer_url,_tmpIsCorrect);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ReviewResultItem getReviewResultItem(int id) {
    final String _sql = "SELECT * FROM ReviewResultItem WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPositionQuestion = _cursor.getColumnIndexOrThrow("positionQuestion");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfQuestionUrl = _cursor.getColumnIndexOrThrow("question_url");
      final int _cursorIndexOfCorrectAnswerUrl = _cursor.getColumnIndexOrThrow("correct_answer_url");
      final int _cursorIndexOfIsCorrect = _cursor.getColumnIndexOrThrow("isCorrect");
      final ReviewResultItem _result;
      // Only the first row is read. If no row has this id, the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpPositionQuestion;
        _tmpPositionQuestion = _cursor.getInt(_cursorIndexOfPositionQuestion);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpQuestion_url;
        _tmpQuestion_url = _cursor.getString(_cursorIndexOfQuestionUrl);
        final String _tmpCorrect_answer_url;
        _tmpCorrect_answer_url = _cursor.getString(_cursorIndexOfCorrectAnswerUrl);
        final boolean _tmpIsCorrect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCorrect);
        _tmpIsCorrect = _tmp != 0;
        _result = new ReviewResultItem(_tmpPositionQuestion,_tmpTime,_tmpTitle,_tmpQuestion_url,_tmpCorrect_answer_url,_tmpIsCorrect);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.id = _tmpId;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ReviewResultItem getReviewResultItemByPositionQuestion(int positionQuestion) {
    // positionQuestion has no unique constraint, so several rows may match. Without ORDER BY,
    // SQLite decides which of them moveToFirst returns.
    final String _sql = "SELECT * FROM ReviewResultItem WHERE positionQuestion=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, positionQuestion);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPositionQuestion = _cursor.getColumnIndexOrThrow("positionQuestion");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfQuestionUrl = _cursor.getColumnIndexOrThrow("question_url");
      final int _cursorIndexOfCorrectAnswerUrl = _cursor.getColumnIndexOrThrow("correct_answer_url");
      final int _cursorIndexOfIsCorrect = _cursor.getColumnIndexOrThrow("isCorrect");
      final ReviewResultItem _result;
      if(_cursor.moveToFirst()) {
        final int _tmpPositionQuestion;
        _tmpPositionQuestion = _cursor.getInt(_cursorIndexOfPositionQuestion);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpQuestion_url;
        _tmpQuestion_url = _cursor.getString(_cursorIndexOfQuestionUrl);
        final String _tmpCorrect_answer_url;
        _tmpCorrect_answer_url = _cursor.getString(_cursorIndexOfCorrectAnswerUrl);
        final boolean _tmpIsCorrect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCorrect);
        _tmpIsCorrect = _tmp != 0;
        _result = new ReviewResultItem(_tmpPositionQuestion,_tmpTime,_tmpTitle,_tmpQuestion_url,_tmpCorrect_answer_url,_tmpIsCorrect);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.id = _tmpId;
      } else {
        // A position with no row gives null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor getRepoCursor() {
    final String _sql = "SELECT * FROM ReviewResultItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor is returned open and unmapped; the caller owns it and must close it.
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public List<ReviewResultItem> getReviewResultItemByName(int max, String... name) {
    // The SQL is built at call time because the placeholder count depends on how many names are
    // passed. For example, two names give
    // "SELECT * FROM ReviewResultItem WHERE time IN (?,?) LIMIT ?" with 3 arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ReviewResultItem WHERE time IN (");
    final int _inputSize = name.length;
    // Writes one ? per name, separated by commas.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One more argument than there are names, for the LIMIT value.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Names bind to slots 1 to n, in the order they are passed.
    for (String _item : name) {
      // A null name is bound as NULL. In SQL, time IN (NULL) is never true, so that entry matches
      // no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // After the loop this already equals 1 + n. Setting it again makes LIMIT bind to the last
    // slot, for example slot 3 when two names are given.
    _argIndex = 1 + _inputSize;
    // SQLite reads a negative LIMIT as no limit, and a LIMIT of 0 returns an empty list.
    _statement.bindLong(_argIndex, max);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPositionQuestion = _cursor.getColumnIndexOrThrow("positionQuestion");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfQuestionUrl = _cursor.getColumnIndexOrThrow("question_url");
      final int _cursorIndexOfCorrectAnswerUrl = _cursor.getColumnIndexOrThrow("correct_answer_url");
      final int _cursorIndexOfIsCorrect = _cursor.getColumnIndexOrThrow("isCorrect");
      // No matching row gives an empty list, and rows come back in whatever order SQLite returns
      // them.
      final List<ReviewResultItem> _result = new ArrayList<ReviewResultItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpPositionQuestion;
        _tmpPositionQuestion = _cursor.getInt(_cursorIndexOfPositionQuestion);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpQuestion_url;
        _tmpQuestion_url = _cursor.getString(_cursorIndexOfQuestionUrl);
        final String _tmpCorrect_answer_url;
        _tmpCorrect_answer_url = _cursor.getString(_cursorIndexOfCorrectAnswerUrl);
        final boolean _tmpIsCorrect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCorrect);
        // Any nonzero value reads as true, the same as in the other readers.
        _tmpIsCorrect = _tmp != 0;
        final ReviewResultItem _item_1;
        _item_1 = new ReviewResultItem(_tmpPositionQuestion,_tmpTime,_tmpTitle,_tmpQuestion_url,_tmpCorrect_answer_url,_tmpIsCorrect);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.id = _tmpId;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
