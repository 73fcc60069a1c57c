// Stand-in for SQLCipher for Android (its AAR is not on the class path; its native library
// cannot run on a JVM), written from the app's callers: the (context, name, factory, version)
// constructor, onCreate, onUpgrade, getWritableDatabase(password) and close. Opening is handed on
// to android.database.sqlite.SQLiteOpenHelper; the platform database has no encryption, so the
// password is not applied.
package net.sqlcipher.database;

import android.content.Context;

public abstract class SQLiteOpenHelper {

    private final android.database.sqlite.SQLiteOpenHelper helper;

    /**
     * The factory is the platform CursorFactory, whereas SQLCipher's constructor takes its own
     * SQLiteDatabase.CursorFactory type.
     */
    public SQLiteOpenHelper(Context context, String name,
                            android.database.sqlite.SQLiteDatabase.CursorFactory factory, int version) {
        helper = new android.database.sqlite.SQLiteOpenHelper(context, name, factory, version) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onCreate(new SQLiteDatabase(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onUpgrade(new SQLiteDatabase(db), oldVersion, newVersion);
            }
        };
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * SQLCipher fails to open an existing file when the password is wrong; here any password, even
     * null, opens it, and every call returns a new wrapper rather than one cached instance.
     */
    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        return new SQLiteDatabase(helper.getWritableDatabase());
    }

    public synchronized void close() {
        helper.close();
    }
}
