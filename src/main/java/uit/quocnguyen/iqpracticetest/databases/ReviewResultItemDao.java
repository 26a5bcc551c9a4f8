/*
 * Declares the operations on ReviewResultItem rows that ReviewResultItemDao_Impl carries out in
 * SQL: inserts, deletes, updates, and lookups by id, by positionQuestion and by a set of time
 * values.
 */
package uit.quocnguyen.iqpracticetest.databases;

import android.database.Cursor;

import java.util.List;

public interface ReviewResultItemDao {
    void insert(ReviewResultItem... repos);

    void insert(ReviewResultItem repo);

    void insert(List<ReviewResultItem> repoList);

    void delete(ReviewResultItem... repos);

    void update(ReviewResultItem... repos);

    void deleteAll();

    List<ReviewResultItem> getAllReviewResultItems();

    ReviewResultItem getReviewResultItem(int id);

    ReviewResultItem getReviewResultItemByPositionQuestion(int positionQuestion);

    Cursor getRepoCursor();

    List<ReviewResultItem> getReviewResultItemByName(int max, String... name);
}
