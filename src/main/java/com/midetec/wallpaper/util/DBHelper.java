/*
 * Keeps two SQLite tables, one of favourite wallpapers keyed by id and one of search queries keyed
 * by their text. Every write stamps an added time, and both readers sort by that time and then by
 * rowid, newest first.
 */
package com.midetec.wallpaper.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.midetec.wallpaper.model.Wallpaper;

import java.util.ArrayList;
import java.util.List;

/** The favourites and the search history, kept in SQLite; each call opens and closes the database. */
public class DBHelper extends SQLiteOpenHelper {
    private static final String FAVORITE = "favorite";
    private static final String HISTORY = "search_history";

    public DBHelper(Context context) {
        // Version 1 of the schema; onCreate builds both tables the first time the file is opened.
        super(context, "wallpaper.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key allows one row per wallpaper id. The column order here fixes the cursor
        // indexes that getFavorites reads.
        db.execSQL("CREATE TABLE " + FAVORITE + " (id TEXT PRIMARY KEY, name TEXT, image TEXT, category_id TEXT, category_name TEXT, tags TEXT, added INTEGER)");
        // A query is stored at most once, matched exactly, so queries differing in case or spacing
        // are kept as separate rows.
        db.execSQL("CREATE TABLE " + HISTORY + " (query TEXT PRIMARY KEY, added INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addFavorite(Wallpaper w) {
        ContentValues v = new ContentValues();
        v.put("id", w.id);
        v.put("name", w.name);
        v.put("image", w.image);
        v.put("category_id", w.category_id);
        v.put("category_name", w.category_name);
        v.put("tags", w.tags);
        v.put("added", System.currentTimeMillis());
        try (SQLiteDatabase db = getWritableDatabase()) {
            // On a repeated id the old row is replaced, with a fresh added time, so a re-added
            // favourite moves to the top.
            db.insertWithOnConflict(FAVORITE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public void removeFavorite(String id) {
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.delete(FAVORITE, "id = ?", new String[]{id});
        }
    }

    public boolean isFavorite(String id) {
        try (SQLiteDatabase db = getReadableDatabase(); Cursor c = db.query(FAVORITE, new String[]{"id"}, "id = ?", new String[]{id}, null, null, null)) {
            // True as soon as one matching row exists.
            return c.moveToFirst();
        }
    }

    /** The favourites, newest first. */
    public List<Wallpaper> getFavorites() {
        List<Wallpaper> list = new ArrayList<>();
        // A null column list returns every column in table order, so indexes 0 to 5 match id
        // through tags. The rowid tiebreak orders rows saved in the same millisecond.
        try (SQLiteDatabase db = getReadableDatabase(); Cursor c = db.query(FAVORITE, null, null, null, null, null, "added DESC, rowid DESC")) {
            while (c.moveToNext()) {
                list.add(new Wallpaper(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5)));
            }
        }
        return list;
    }

    /** Saves a query on top of the history (an old entry of the same query moves up). */
    public void addSearchHistory(String query) {
        ContentValues v = new ContentValues();
        v.put("query", query);
        v.put("added", System.currentTimeMillis());
        try (SQLiteDatabase db = getWritableDatabase()) {
            // The replace on the primary key is what moves an old entry up, since the new row
            // carries the current time.
            db.insertWithOnConflict(HISTORY, null, v, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public void removeSearchHistory(String query) {
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.delete(HISTORY, "query = ?", new String[]{query});
        }
    }

    public void clearSearchHistory() {
        try (SQLiteDatabase db = getWritableDatabase()) {
            // A null where clause deletes every row but keeps the table.
            db.delete(HISTORY, null, null);
        }
    }

    /** The saved queries, newest first. */
    public List<String> getSearchHistory() {
        List<String> list = new ArrayList<>();
        try (SQLiteDatabase db = getReadableDatabase(); Cursor c = db.query(HISTORY, new String[]{"query"}, null, null, null, null, "added DESC, rowid DESC")) {
            while (c.moveToNext()) list.add(c.getString(0));
        }
        return list;
    }
}
