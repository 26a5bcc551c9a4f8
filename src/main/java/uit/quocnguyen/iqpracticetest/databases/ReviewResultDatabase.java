/*
 * Provides one shared Room database, stored in the file named by DB_NAME, from which callers get
 * the ReviewResultItem DAO. The instance is built on the first getInstance call and reused after
 * that.
 */
package uit.quocnguyen.iqpracticetest.databases;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class ReviewResultDatabase extends RoomDatabase {
    private static volatile ReviewResultDatabase instance;
    private static final String DB_NAME = "ReviewResultDatabase.db";

    public abstract ReviewResultItemDao getReviewResultItemDao();

    /**
     * Synchronized, so concurrent first calls build only one instance. Only the first caller's
     * context is used.
     */
    public static synchronized ReviewResultDatabase getInstance(Context context) {
        if (instance == null) {
            instance = create(context);
        }
        return instance;
    }

    private static ReviewResultDatabase create(final Context context) {
        // With destructive fallback, a schema version change that has no migration drops and
        // recreates the tables, and all stored results are lost.
        return Room.databaseBuilder(
                context,
                ReviewResultDatabase.class,
                DB_NAME).fallbackToDestructiveMigration().build();
    }
}
