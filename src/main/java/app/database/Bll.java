/*
 * Manages one shared database helper built on Dal, writing Dal's static path, name and version
 * before each construction. getInstance builds the helper once and then reuses it, while
 * newInstance always replaces it. On construction the database file is filled from a bundled asset
 * of the same name when no file exists, or from a given uri by AES-decrypting its content.
 * restoreDb first checks a backup by loading it under a temporary name and counting rows of a
 * table, then deletes the default database, loads the backup in its place and runs updateDataBase.
 */
package app.database;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.annotation.Keep;

import app.helpers.DisplayHelper;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

@Keep
public class Bll extends Dal {
	/**
	 * Shared helper returned by getInstance and replaced by newInstance; chkDb swaps it for a
	 * moment and then puts it back.
	 */
	private static Bll sInstance;
	private static final String defaultDataBaseName = "sampledata.db";
	/**
	 * Its bytes in the platform default charset form the AES key in uriToDb, so changing this
	 * string stops backups made under the old key from decrypting.
	 */
	public static final String passwordFile = "PLACEHOLDER_KEY_";
	/**
	 * Name under which chkDb loads a candidate backup; that file is deleted after the check.
	 */
	public static final String tempDbName = "tempDb";

	/**
	 * A null name selects the default database and a null version reads the app versionCode; if
	 * the package lookup throws, the version keeps its earlier value.
	 */
	private static void initial(Context context, String newDb, Integer dbVersion) {
		try {
			// Only the parent directory of this path is kept; the trailing slash lets names be
			// appended directly.
			Dal.DATABASE_PATH = context.getDatabasePath(tempDbName).getParent() + "/";
			Dal.DATABASE_NAME = (newDb == null ? defaultDataBaseName : newDb);
			if (dbVersion != null)
				Dal.DATABASE_VERSION = dbVersion;
			else
				Dal.DATABASE_VERSION = context.getPackageManager()
						.getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException ex) {
		}
	}

	public static synchronized Bll getInstance(Context context, String dbName) {
		// Fixes the version at 1000, so the versionCode lookup in initial is not reached from
		// here.
		return getInstance(context, dbName, 1000);
	}

	private static synchronized Bll getInstance(Context context, String dbName,
			Integer DbVersion) {
		// initial runs on every call, even when sInstance already exists and is returned
		// unchanged.
		initial(context, dbName, DbVersion);
		if (sInstance == null) {
			sInstance = new Bll(context, null);
		}
		return sInstance;
	}

	public static synchronized Bll newInstance(Context context, String DbName,
			Uri file, boolean temp) {
		initial(context, DbName, 1000);
		sInstance = new Bll(context, file);
		return sInstance;
	}

	/**
	 * A non-null file always overwrites the database; with a null file the asset is copied only
	 * when no database file exists yet, so existing data is kept.
	 */
	private Bll(Context context, Uri file) {
		super(context);
		// Cleared so that a check after a later query, as in chkDb, sees only that query's error.
		Error = null;
		if (file != null || !new File(Dal.DATABASE_PATH + Dal.DATABASE_NAME).exists())
			uriToDb(context, file);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only a higher newVersion triggers an update; equal or lower versions do nothing.
		if (newVersion > oldVersion)
			updateDataBase(db, oldVersion, newVersion);
	}

	// Opens the given file as a temporary database and checks that the table can be read.
	private boolean chkDb(Context context, Uri newDb, String chTable) {
		boolean isValidDb = true;
		// Saved because newInstance overwrites both the shared instance and the static name; both
		// are restored after the check.
		Bll previous = sInstance;
		String previousName = Dal.DATABASE_NAME;
		Bll db = Bll.newInstance(context, tempDbName, newDb, true);
		db.getCount(chTable, "");
		if (db.Error != null)
			isValidDb = false;

		// The temporary copy is deleted whether or not the check passed.
		File old = new File(Dal.DATABASE_PATH + tempDbName);
		if (old.exists())
			old.delete();
		sInstance = previous;
		Dal.DATABASE_NAME = previousName;
		return isValidDb;
	}

	public boolean restoreDb(Context context, Uri newDb, String passwordTemp,
			String chTable) {
		if (chkDb(context, newDb, chTable)) {
			File old = new File(Dal.DATABASE_PATH + defaultDataBaseName);
			if (old.exists())
				old.delete();

			// A null name selects the default database and the non-null uri forces uriToDb to
			// overwrite it.
			Bll.newInstance(context, null, newDb, false);
			SQLiteDatabase db = this.getWritableDatabase();
			// Updates from version 1 up to the version code reported by DisplayHelper.
			updateDataBase(db, 1, DisplayHelper.getInstance().getVersionCode(context));
			return true;
		} else
			return false;
	}

	private void updateDataBase(SQLiteDatabase db, int oldVersion,
			int newVersion) {
	}

	public String DATABASE_PATH() {
		return Dal.DATABASE_PATH;
	}

	// Copies the bundled asset database, or decrypts a backup from the given uri, into the database path.
	public Boolean uriToDb(Context context, Uri uri) {
		InputStream in = null;
		OutputStream out = null;
		try {
			byte[] buf = new byte[1024];
			int len;

			// mkdir creates only the last directory level; if that fails the method returns false.
			File fDir = new File(Dal.DATABASE_PATH);
			if (!fDir.exists()) {
				if (!fDir.mkdir())
					return false;
			}

			// If the existing file cannot be deleted, the method returns false and leaves it in
			// place.
			File oldDb = new File(Dal.DATABASE_PATH + Dal.DATABASE_NAME);
			if (oldDb.exists()) {
				if (!oldDb.delete())
					return false;
			}

			// With no uri the asset must carry exactly the database file name.
			if (uri == null)
				in = context.getAssets().open(Dal.DATABASE_NAME);
			else
				in = context.getContentResolver().openInputStream(uri);

			File outfile = new File(oldDb.getParent());
			outfile.mkdirs();
			out = new FileOutputStream(oldDb.getPath());

			if (uri == null)
				while ((len = in.read(buf)) != -1) {
					out.write(buf, 0, len);
				}
			else {
				Cipher c;
				// Cipher.getInstance("AES") takes the provider's default mode and padding, so the
				// backup must have been encrypted with the same transformation and key.
				Key key = new SecretKeySpec(
						Bll.passwordFile.getBytes(), "AES");
				c = Cipher.getInstance("AES");
				c.init(Cipher.DECRYPT_MODE, key);
				CipherInputStream cin = new CipherInputStream(in, c);

				while ((len = cin.read(buf)) != -1) {
					out.write(buf, 0, len);
				}
				// Closing cin also closes in; the finally block closes it again through
				// closeQuietly.
				cin.close();
			}

			out.flush();
			out.close();
			in.close();

		} catch (Exception e) {
			return false;
		} finally {
			closeQuietly(in);
			closeQuietly(out);
		}
		return true;
	}

	/**
	 * Ignores a null argument and swallows IOException, so the repeated close in finally cannot
	 * change the returned result.
	 */
	private static void closeQuietly(Closeable c) {
		if (c == null)
			return;
		try {
			c.close();
		} catch (IOException e) {
		}
	}

}
