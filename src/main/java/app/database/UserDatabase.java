/*
 * Stores user accounts in an SQLCipher-encrypted table keyed by email, behind a singleton that
 * initializeInstance3 sets up and getInstance returns. Each public method first opens the writable
 * database lazily through the shared helper, and close drops it so that the next call reopens it.
 * insertUser replaces a conflicting row, while checkPassword and userExists match only when
 * exactly one row has the email. flush hands the clearing of users to the helper.
 */
package app.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.Date;

import log.Logger;

import net.sqlcipher.database.SQLiteDatabase;

public class UserDatabase {
	private SQLiteDatabase database;
	private static UserDatabaseOpenHelper helper;
	private static UserDatabase instance = null;

	public static synchronized UserDatabase getInstance() {
		if (instance == null) {
			throw new IllegalStateException(UserDatabase.class.getSimpleName() +
					" is not initialized, call initializeInstance(..) method first.");
		}
		return instance;
	}

	/**
	 * Only the first call's Context is used; later calls are ignored.
	 */
	public static synchronized void initializeInstance3(Context context) {
		if (instance == null) {
			helper = new UserDatabaseOpenHelper(context);
			instance = new UserDatabase();
		}
	}

	private synchronized void openDatabase(){
		if(database == null){
			database = helper.getWritableDatabase("DATABASE_KEY_PLACEHOLDER");
		}
	}

	public boolean insertUser(String username,
							  String name,
							  String company,
							  String userPassword,
							  long eosId,
							  int userType,
							  long authKey,
							  Date validUntil,
							  int nrUnchecked,
							  int[] staticKey,
							  int timespan,
							  int trialHours,
							  int userDFU,
							  String assignedTo)
	{
		openDatabase();

		// A null staticKey or validUntil throws instead of returning false.
		if(staticKey.length != 4){
			Logger.debug("Incorrect input for addOrUpdateUserToLocalDatabase");
			return false;
		}

		ContentValues newUser = new ContentValues();
		newUser.put("col_email", username);
		newUser.put("col_name", name);
		newUser.put("col_company", company);
		newUser.put("col_password", userPassword);
		newUser.put("col_eosid", eosId);
		newUser.put("col_usertype", userType);
		newUser.put("col_authkey", authKey);
		newUser.put("col_nrunchecked", nrUnchecked);
		newUser.put("col_statickey0", staticKey[0]);
		newUser.put("col_statickey1", staticKey[1]);
		newUser.put("col_statickey2", staticKey[2]);
		newUser.put("col_statickey3", staticKey[3]);
		// The timespan value, not a fifth key part, is written to col_statickey4.
		newUser.put("col_statickey4", timespan);
		newUser.put("col_trialhours", trialHours);

		newUser.put("col_dfuallowed", userDFU);
		newUser.put("col_assignedcomp", assignedTo);

		// Only year, month and day are stored, as text, so the time of day is dropped.
		@SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		newUser.put("col_validuntil", formatter.format(validUntil));


		boolean success;
		// CONFLICT_REPLACE removes any row that clashes on a unique constraint and inserts this
		// one; a failed insert returns -1, so success needs a positive row id.
		long iNewUserRowID = database.insertWithOnConflict("table_users", null, newUser, SQLiteDatabase.CONFLICT_REPLACE);
		success = iNewUserRowID  > 0;
		// Log only the user, not the stored password and keys
		if(success)
		{
			Logger.debug("Inserted user:" + username);
		}
		else
		{
			Logger.debug("Failed to insert user:" + username);
		}

		return success;
	}

	public boolean checkPassword(String userMail, String password){
		openDatabase();
		String query = "SELECT *  FROM table_users WHERE col_email = ?";
		Cursor c = database.rawQuery(query,new String[]{userMail});
		boolean foundClient = false;

		// No row and duplicate rows are both treated as no match.
		if(c.getCount() == 1)
		{
			c.moveToFirst();
			String correctPassword = c.getString(c.getColumnIndexOrThrow("col_password"));
			// A null password argument throws here.
			if(password.equals(correctPassword)) {
				foundClient = true;
			}
		}

		c.close();
		return foundClient;
	}

	public synchronized void close()
	{
		if(database != null)
		{
			helper.close();
			database = null;
			Logger.debug("Close database");
		}
	}

	public void flush() {
		openDatabase();
		// Passes in the open database so the helper clears it in place.
		helper.clearUsers(database);
	}

	public int getUserCount(){
		int count = 0;
		openDatabase();
		// Counts by loading every row into a cursor and reading its size.
		String query = "SELECT *  FROM table_users";
		Cursor c = database.rawQuery(query,null);

		if( c!= null){
			count = c.getCount();
			c.close();
		}
		return count;
	}

	/**
	 * The caller must close the returned cursor.
	 */
	public net.sqlcipher.Cursor getUserCursor(String userMail){
		openDatabase();
		String query = "SELECT *  FROM table_users WHERE col_email = ?";
		net.sqlcipher.Cursor c = database.rawQuery(query,new String[]{userMail});
		return c;
	}

	public boolean userExists(String userMail){
		openDatabase();
		String query = "SELECT *  FROM table_users WHERE col_email = ?";
		Cursor c = database.rawQuery(query,new String[]{userMail});

		// Duplicate rows count as not existing, which matches checkPassword.
		boolean success = c.getCount() == 1;
		c.close();
		return success;
	}
}
