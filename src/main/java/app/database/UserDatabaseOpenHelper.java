/*
 * Creates and versions the SQLCipher database file that holds one table of user records, with at
 * most one row per e-mail address. The constructor fixes the file name and the schema version. The
 * base helper calls onCreate when the file has no schema yet and onUpgrade when the stored version
 * is lower. onUpgrade drops the table and then reuses onCreate to build it again. clearUsers works
 * on a database handle the caller has already opened.
 */
package app.database;

import android.content.Context;

import log.Logger;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class UserDatabaseOpenHelper extends SQLiteOpenHelper {

    /*
     * User details:
     * 1. name
     * 2. email
     * 3. company
     * 4. userType
     *
     * Authentication:
     * 5. password
     * 6. reportedEos
     * 7. authKey
     *
     * Additional values
     * 8. nrUnchecked
     * 9. staticKey0
     * 10. staticKey1
     * 11. staticKey2
     * 12. staticKey3
     * 13. staticKey4
     * 14. trialHours
     * 15. dfuAllowed
     * 16. assignedComp
     * 17. validUntil
     *
     */
    private static final String table_users = "table_users";
    /**
     * The string values, not the constant names, are what the file stores, so col_reportedEos is
     * held in a column named col_eosid. Changing any of these strings without raising the version
     * in the constructor leaves existing files with the old column names.
     */
    private static final String col_id = "_id";
    private static final String col_email = "col_email"; //e-mail of user is unique
    private static final String col_name = "col_name";
    private static final String col_company = "col_company";
    private static final String col_password = "col_password";
    private static final String col_reportedEos = "col_eosid";
    private static final String col_userType = "col_usertype";
    private static final String col_authKey = "col_authkey";
    private static final String col_nrUnchecked = "col_nrunchecked";
    private static final String col_staticKey0 = "col_statickey0";
    private static final String col_staticKey1 = "col_statickey1";
    private static final String col_staticKey2 = "col_statickey2";
    private static final String col_staticKey3 = "col_statickey3";
    private static final String col_staticKey4 = "col_statickey4";
    private static final String col_trialHours = "col_trialhours";
    private static final String col_dfuAllowed = "col_dfuallowed";
    private static final String col_assignedComp = "col_assignedcomp";
    private static final String col_validUntil = "col_validuntil";

    public UserDatabaseOpenHelper(Context context) {
        // Raising this version is the only way into onUpgrade, and onUpgrade deletes every stored
        // user. The null factory argument leaves cursor creation to the library default.
        super(context,"beverapp_user.db",null,6); //database version
    }

    /**
     * A null where-clause matches every row, so all users are removed but the table stays. A null
     * handle is skipped silently, and the caller gets no sign that nothing was cleared.
     */
    public void clearUsers(SQLiteDatabase database ) {
        if (database != null) {
            database.delete(table_users,null,null);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only the company and assigned-comp columns accept null, so an insert must supply every
        // other value. validUntil is stored as text, while the other numeric fields are integers.
        db.execSQL("create table " + table_users + "(" +
                col_id + " integer primary key autoincrement, " +
                col_email + " text not null unique, " +
                col_name + " text not null, " +
                col_company + " text, " +
                col_password + " text not null, " +
                col_reportedEos + " integer not null, " +
                col_userType + " integer not null, " +
                col_authKey + " integer not null, " +
                col_nrUnchecked + " integer not null, " +
                col_staticKey0 + " integer not null, " +
                col_staticKey1 + " integer not null, " +
                col_staticKey2 + " integer not null, " +
                col_staticKey3 + " integer not null, " +
                col_staticKey4 + " integer not null, " +
                col_trialHours + " integer not null, " +
                col_dfuAllowed + " integer not null, " +
                col_assignedComp + " integer, " +
                col_validUntil + " text not null" + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        Logger.log("Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        // The table is dropped rather than migrated, so any version change loses all users. IF
        // EXISTS keeps the drop from failing when the table was never created.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + table_users);
        onCreate(sqLiteDatabase);
    }

}
