/*
 * Abstract database migration step holding a start and end version.
 */
package app.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class Migration {

	public int startVersion;
	public int endVersion;

	public abstract void migrate(SupportSQLiteDatabase database);
}
