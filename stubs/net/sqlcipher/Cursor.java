// Stand-in for SQLCipher for Android (its AAR is not on the class path; its native library
// cannot run on a JVM), written from the app's callers. A cursor of the platform database.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
