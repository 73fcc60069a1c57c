/*
 * Keeps per-user license counts in an SQLCipher-encrypted table, with one row per email and one
 * count column for each feature package. initializeInstance2 creates a process-wide singleton and
 * getInstance returns it. Every data method first opens the writable database lazily through the
 * shared helper, and close releases it so that the next call reopens it. addLicenseTokens reads
 * the current count from the package's column, inserting a bare row first for a new email, then
 * writes the sum back. getLicenseCursor hands the raw row to the caller.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.access.LicensePackage;
import log.Logger;

import net.sqlcipher.database.SQLiteDatabase;

public class LicenseDatabase {
    /**
     * Null until the first openDatabase call and again after close; shared by every caller of the
     * singleton.
     */
    private SQLiteDatabase database;
    private static LicenseDbHelper helper;
    private static LicenseDatabase instance = null;

    /**
     * Throws IllegalStateException instead of creating the instance, so initializeInstance2 must
     * have run with a Context first.
     */
    public static synchronized LicenseDatabase getInstance() {
        if (instance == null) {
            throw new IllegalStateException(LicenseDatabase.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        return instance;
    }

    /**
     * Later calls are ignored, so the helper keeps the Context from the first call.
     */
    public static synchronized void initializeInstance2(Context context) {
        if (instance == null) {
            helper = new LicenseDbHelper(context);
            instance = new LicenseDatabase();
        }
    }

    /**
     * Synchronized so two threads that both see null cannot each open the database.
     */
    private synchronized void openDatabase(){
        if(database == null){
            database = helper.getWritableDatabase("DATABASE_KEY_PLACEHOLDER");
        }
    }

    /**
     * Returns false without writing when the package is null, nrLicenses is zero or the email is
     * empty; a null email throws at the equals check, and a negative nrLicenses passes and lowers
     * the stored count.
     */
    public boolean addLicenseTokens(String userMail, LicensePackage licensePackage, int nrLicenses){

        openDatabase();

        if(licensePackage == null || nrLicenses == 0 || userMail.equals("")){
            return false;
        }

        boolean addSuccess;

        // Determine which license feature we have here
        String colName;
        // Maps package ids 0 through 19 to their column; any other id logs an error and returns
        // false before the table is queried.
        switch(licensePackage.getId()){
            case 0:
                colName = "col_feature0_licenses";
                break;
            case 1:
                colName = "col_feature1_licenses";
                break;
            case 2:
                colName = "col_feature2_licenses";
                break;
            case 3:
                colName = "col_feature3_licenses";
                break;
            case 4:
                colName = "col_feature4_licenses";
                break;
            case 5:
                colName = "col_feature5_licenses";
                break;
            case 6:
                colName = "col_feature6_licenses";
                break;
            case 7:
                colName = "col_feature7_licenses";
                break;
            case 8:
                colName = "col_feature8_licenses";
                break;
            case 9:
                colName = "col_feature9_licenses";
                break;
            case 10:
                colName = "col_feature10_licenses";
                break;
            case 11:
                colName = "col_feature11_licenses";
                break;
            case 12:
                colName = "col_feature12_licenses";
                break;
            case 13:
                colName = "col_feature13_licenses";
                break;
            case 14:
                colName = "col_feature14_licenses";
                break;
            case 15:
                colName = "col_feature15_licenses";
                break;
            case 16:
                colName = "col_feature16_licenses";
                break;
            case 17:
                colName = "col_feature17_licenses";
                break;
            case 18:
                colName = "col_feature18_licenses";
                break;
            case 19:
                colName = "col_feature19_licenses";
                break;
            default:
                Logger.error("Package unknown!");
                return false;
        }

            // Check if user exists, if not insert
            String query = "SELECT *  FROM table_license WHERE col_email = ?";
            Cursor c = database.rawQuery(query, new String[]{userMail});

        // Stays 0 for a new user, so the first grant stores exactly nrLicenses.
        int currentLicenses = 0;
            if(c.moveToFirst()){
                Logger.debug("User already exists: " + userMail);
                // getColumnIndexOrThrow throws if the table has no column for this feature.
                currentLicenses = c.getInt(c.getColumnIndexOrThrow(colName));
                Logger.debug("Current number of licenses: " + currentLicenses);
            }else {
                Logger.debug("Adding user: " + userMail);
                ContentValues newLicense = new ContentValues();
                newLicense.put("col_email", userMail);
                // The new row holds only the email, and the feature columns keep their table
                // defaults until the update below sets this one.
                addSuccess = database.insert("table_license", null, newLicense) > 0;
                if(!addSuccess) {
                    Logger.error("Failed licenselog:" + newLicense.toString());
                    return false;
                }else{
                    Logger.debug("Data license user success:" + newLicense.toString());
                }
            }

            // Ok now add licenses to the entry
            ContentValues newLicense = new ContentValues();
            // The new total is computed here and written as a value, for example a stored 3 plus
            // nrLicenses 5 writes 8.
            newLicense.put(colName, (currentLicenses + nrLicenses));
            // Success means at least one row with this email was changed.
            addSuccess = database.update("table_license", newLicense,
                    "col_email = ?",
                    new String[]{userMail}) > 0;

            if(addSuccess) {
                Logger.debug("Data license update success to nr tokens :" + currentLicenses + "" + nrLicenses);
            }else {
                Logger.error("Failed licenselog:" + newLicense.toString());
            }

            c.close();

        return addSuccess;
    }

    /**
     * Closes through the helper and clears the field, so the next data call opens the database
     * again.
     */
    public synchronized void close()
    {
        if(database != null)
        {
            helper.close();
            database = null;
        }
    }

    /**
     * Not closed here, so the caller owns the cursor and must close it; it is empty when no row
     * has this email.
     */
    public net.sqlcipher.Cursor getLicenseCursor(String userMail){
        openDatabase();
        String query = "SELECT *  FROM table_license WHERE col_email = ?";
        net.sqlcipher.Cursor c = database.rawQuery(query, new String[]{userMail});
        return c;
    }
}
