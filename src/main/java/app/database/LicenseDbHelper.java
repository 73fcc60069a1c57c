/*
 * Opens and creates an encrypted SQLCipher database file holding table_license, one row per email
 * with twenty integer license counters. onCreate builds the table when the file is first created,
 * and onUpgrade replaces it when the stored version is lower than DATABASE_VERSION.
 */
package app.database;

import android.content.Context;

import log.Logger;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class LicenseDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "beverapp_licenses.db";
    /**
     * Raising this makes the helper call onUpgrade on existing files, which deletes all stored
     * licenses.
     */
    private static final int DATABASE_VERSION = 1;

    public LicenseDbHelper(Context context) {
        // The null is the cursor factory, so the library default is used.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Each col_featureN_licenses column is an integer defaulting to 0, so an insert naming
        // only col_email creates a row with all twenty counters at zero; col_email may not be
        // NULL.
        String CREATE_TABLE = "create table table_license("
                + "_id integer primary key autoincrement, "
                + "col_email text not null,"
                + "col_feature0_licenses integer not null default 0, "
                + "col_feature1_licenses integer not null default 0, "
                + "col_feature2_licenses integer not null default 0, "
                + "col_feature3_licenses integer not null default 0, "
                + "col_feature4_licenses integer not null default 0, "
                + "col_feature5_licenses integer not null default 0, "
                + "col_feature6_licenses integer not null default 0, "
                + "col_feature7_licenses integer not null default 0, "
                + "col_feature8_licenses integer not null default 0, "
                + "col_feature9_licenses integer not null default 0, "
                + "col_feature10_licenses integer not null default 0, "
                + "col_feature11_licenses integer not null default 0, "
                + "col_feature12_licenses integer not null default 0, "
                + "col_feature13_licenses integer not null default 0, "
                + "col_feature14_licenses integer not null default 0, "
                + "col_feature15_licenses integer not null default 0, "
                + "col_feature16_licenses integer not null default 0, "
                + "col_feature17_licenses integer not null default 0, "
                + "col_feature18_licenses integer not null default 0, "
                + "col_feature19_licenses integer not null default 0);";
        sqLiteDatabase.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        Logger.b("Upgrading database from version " + oldVersion +
                " to " + newVersion + ", which will destroy all old data");
        // Dropping the table and then calling onCreate leaves an empty table of the current shape;
        // no rows are carried over.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS table_license");
        onCreate(sqLiteDatabase);
    }
}
