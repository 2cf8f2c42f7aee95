package com.renvafen.litedao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util3.DateDbModule;

/**
 * The app's SQLite database. initialize names it; the tables are made from the model classes when
 * they are first used (see crud.DataSupport).
 */
public final class LiteDao {
    private static SQLiteOpenHelper helper;

    private LiteDao() {
    }

    public static synchronized void initialize(Context context, DateDbModule module) {
        if (helper != null) helper.close();
        helper = new SQLiteOpenHelper(context.getApplicationContext(), module.getDbName(), null, module.getVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) throw new IllegalStateException("LiteDao.initialize was not called");
        return helper.getWritableDatabase();
    }
}
