// Stand-in for Room's QueryInterceptorDatabase: no served Room has the static w/i the code calls.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

/** A database whose statements are reported straight to its query callback. */
public final class QueryInterceptorDatabase {
    public interface QueryCallback {
        void onQuery(String sql, List<Object> bindArgs);
    }

    public final QueryCallback queryCallback;

    public QueryInterceptorDatabase(SQLiteDatabase delegate, Executor queryCallbackExecutor, QueryCallback queryCallback) {
        this.queryCallback = queryCallback;
    }

    /** Reports a statement run with the given arguments. */
    public static void w(QueryInterceptorDatabase db, String sql, Object[] bindArgs) {
        db.queryCallback.onQuery(sql, bindArgs == null ? List.of() : Arrays.asList(bindArgs));
    }

    /** Reports a statement run with the arguments bound to it. */
    public static void i(QueryInterceptorDatabase db, String sql, List<Object> bindArgs) {
        db.queryCallback.onQuery(sql, bindArgs);
    }
}
