/*
 * Stores favourite recipes in a single SQLite table, created on first open at schema version 1.
 * AddtoFavorite and RemoveFav write rows keyed by the Pojo's id. getFavRow and getAllData both go
 * through the private read, which turns each cursor row back into a Pojo.
 */
package com.welreria.tamilrecipes.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites database: one table, one row per favourite recipe, keyed by the recipe's id.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String TABLE = "favorite";
    /**
     * The order must match the Pojo constructor's arguments used in read: id, title, des, img,
     * con.
     */
    private static final String[] COLUMNS = {"id", "title", "des", "img", "con"};

    public DatabaseHandler(Context context) {
        super(context, "favorite.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favorite (id TEXT PRIMARY KEY, title TEXT, des TEXT, img TEXT, con TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void AddtoFavorite(Pojo pojo) {
        ContentValues values = new ContentValues();
        values.put("id", pojo.getSId());
        values.put("title", pojo.getSTitle());
        values.put("des", pojo.getSDes());
        values.put("img", pojo.getSImg());
        values.put("con", pojo.getSCon());
        // SQLiteDatabase.insert returns -1 on a constraint error instead of throwing, so adding an
        // id already stored keeps the old row as it was.
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void RemoveFav(Pojo pojo) {
        // Only the argument's id is read, so new Pojo(id) is enough to remove a row; an id that is
        // not stored deletes nothing.
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{pojo.getSId()});
    }

    /** The stored row with this id, or an empty list. */
    public List<Pojo> getFavRow(String id) {
        return read("id = ?", new String[]{id});
    }

    /** Every favourite, in ascending order of id. */
    public List<Pojo> getAllData() {
        return read(null, null);
    }

    private List<Pojo> read(String where, String[] args) {
        List<Pojo> list = new ArrayList<>();
        // Ordering by the id cast to an integer puts 3 before 13, where plain text order would put
        // 13 first; the try block closes the cursor.
        try (Cursor c = getReadableDatabase().query(TABLE, COLUMNS, where, args, null, null, "CAST(id AS INTEGER)")) {
            while (c.moveToNext()) {
                list.add(new Pojo(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)));
            }
        }
        return list;
    }
}
