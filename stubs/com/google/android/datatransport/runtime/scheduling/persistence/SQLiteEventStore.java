// Stand-in for datatransport's SQLiteEventStore (telemetry, served by Google's repository only).
// A real SQLite store with the tables and columns the code's SQL reads.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Stores events per transport context, their metadata and counts of dropped events. */
public class SQLiteEventStore extends SQLiteOpenHelper {
    public final EventStoreConfig f;

    public SQLiteEventStore(Context context, EventStoreConfig config) {
        super(context, "com.google.android.datatransport.events", null, 1);
        f = config;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The schema has fewer columns than the library's, and payloads always stay inline, with
        // no separate payload table.
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, UNIQUE(backend_name, priority))");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL,"
                + " timestamp_ms INTEGER NOT NULL, payload BLOB NOT NULL, num_attempts INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL,"
                + " value TEXT NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY(log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase a() {
        // Opens the database directly; the library retries while the database is locked and gives
        // up after a timeout.
        return getWritableDatabase();
    }

    private static Long contextId(SQLiteDatabase db, TransportContext context, boolean create) {
        String[] args = {context.getBackendName(), String.valueOf(context.getPriority().ordinal())};
        try (Cursor c = db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?", args)) {
            if (c.moveToFirst()) return c.getLong(0);
        }
        if (!create) return null;
        ContentValues values = new ContentValues();
        values.put("backend_name", context.getBackendName());
        values.put("priority", context.getPriority().ordinal());
        return db.insertOrThrow("transport_contexts", null, values);
    }

    /** Stores an event with its metadata. */
    public PersistedEvent persist(TransportContext context, EventInternal event) {
        // Always inserts the event with its payload inline; the library instead drops the event
        // and returns null when the store is at its size limit.
        return inTransaction(db -> {
            ContentValues values = new ContentValues();
            values.put("context_id", contextId(db, context, true));
            values.put("transport_name", event.transportName);
            values.put("timestamp_ms", event.eventMillis);
            values.put("payload", event.payload);
            long id = db.insertOrThrow("events", null, values);
            for (Map.Entry<String, String> entry : event.metadata.entrySet()) {
                ContentValues row = new ContentValues();
                row.put("event_id", id);
                row.put("name", entry.getKey());
                row.put("value", entry.getValue());
                db.insertOrThrow("event_metadata", null, row);
            }
            return new PersistedEvent(id, context, event);
        });
    }

    /** Loads up to limit events of the context, without their metadata. */
    public ArrayList<PersistedEvent> i(SQLiteDatabase db, TransportContext context, int limit) {
        ArrayList<PersistedEvent> events = new ArrayList<>();
        Long contextId = contextId(db, context, false);
        if (contextId == null) return events;
        try (Cursor c = db.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "payload"}, "context_id = ?",
                new String[]{String.valueOf(contextId)}, null, null, "_id", String.valueOf(limit))) {
            while (c.moveToNext()) {
                events.add(new PersistedEvent(c.getLong(0), context,
                        new EventInternal(c.getString(1), c.getBlob(3), c.getLong(2), new HashMap<>())));
            }
        }
        return events;
    }

    /** Adds count dropped events of the log source for the reason. */
    public void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource) {
        // The insert and the update run outside a transaction here; the library runs both in one
        // transaction.
        SQLiteDatabase db = a();
        db.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", new Object[]{logSource, reason.getNumber()});
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                new Object[]{count, logSource, reason.getNumber()});
    }

    /** The events' ids as an SQL list: "(1,2,3)". */
    public static String w(Iterable<PersistedEvent> events) {
        StringBuilder ids = new StringBuilder("(");
        for (Iterator<PersistedEvent> it = events.iterator(); it.hasNext(); ) {
            ids.append(it.next().getId()).append(it.hasNext() ? "," : "");
        }
        return ids.append(')').toString();
    }

    public <T> T inTransaction(h<SQLiteDatabase, T> function) {
        SQLiteDatabase db = a();
        db.beginTransaction();
        try {
            T result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
