/*
 * Manages a prebuilt SQLite file, game.db, that is copied from an asset into the app's databases
 * directory and opened by path. query and execute each open the file, run one statement and close
 * it again. createDatabase uses checkVersion to decide whether to keep the file or replace it from
 * the asset. When the stored version is older, the subject_all_point rows are carried across
 * through the static point list. The SQLiteOpenHelper base is given a different name and has empty
 * callbacks; none of the methods here go through it.
 */
package com.kd19.game.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.kd19.game.caibase.R;
import com.kd19.game.helper.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameDatabase extends SQLiteOpenHelper
{
	private final Context context;
	/**
	 * Version the bundled file is expected to have. It is static and reset from the DB_VERSION
	 * string resource by each constructor, falling back to "1.0.0" when that resource is empty.
	 */
	private static String DB_VERSION = "1.0.0";
	/**
	 * Static so the rows read from the old file survive while the file is replaced between
	 * loadSubjectPoints and restoreSubjectPoints.
	 */
	private static List<Map<String, Object>> point = null;// 关卡跟积分的关系
	/**
	 * Name of the asset that copyDatabaseFromAssets writes out as game.db.
	 */
	private static String db_path = "game.jpg";

	public GameDatabase(Context context)
	{
		super(context, "gamedb", null, 1);
		this.context = context;

		DB_VERSION = this.context.getString(R.string.DB_VERSION);
		if (DB_VERSION == null || "".equals(DB_VERSION))
			DB_VERSION = "1.0.0";
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{

	}

	/**
	 * Returns 1 if game.db has a db_version row named "database" for which
	 * AppUtils.compareVersion(DB_VERSION, versionnum) is 0 or less, and 0 if that comparison is
	 * positive. It returns -1 if the file or table can't be read, the row is missing, or the
	 * app_ename check below applies.
	 */
	private int checkVersion()
	{
		int b = -1;
		String path = getDatabasePath() + "game.db";
		SQLiteDatabase check = null;

		try // 尝试读取数据库版本信息
		{
			// A missing file or table makes the call throw SQLiteException, which the empty catch
			// turns into -1.
			check = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			if (check != null)
			{
				String sql = "select versionnum from db_version  where name= ? ";
				Cursor cursor = check.rawQuery(sql, new String[] { "database" });
				if (cursor != null && cursor.moveToNext())
				{
					String versionnum = cursor.getString(cursor.getColumnIndex("versionnum"));

					// caichengyu 的数据库版本低于 5.0.0 时按不存在处理
					if ("caichengyu".equals(context.getString(R.string.app_ename)) && AppUtils.compareVersion("5.0.0", versionnum) > 0)
					{
						b = -1;
					}
					else if (AppUtils.compareVersion(DB_VERSION, versionnum) <= 0)
					{
						b = 1;
					}
					else
					{
						// 旧版本
						b = 0;
					}
				}
				else
				{
					b = -1;
				}

				if (!cursor.isClosed())
					cursor.close();
			}
		}
		catch (SQLiteException e)
		{
		}
		finally
		{
			if (check != null)
				check.close();
		}

		return b;
	}

	private void copyDatabaseFromAssets() throws IOException
	{
		InputStream myInput = null;
		OutputStream myOutput = null;
		String DB_NAME = "game.db";

		// The asset is copied byte for byte in 1024-byte chunks until read reports no more data.
		myInput = context.getAssets().open(db_path);

		// Overwrites game.db. The directory must already exist, which createDatabase ensures
		// before calling.
		String outFileName = getDatabasePath() + DB_NAME;
		myOutput = new FileOutputStream(outFileName);

		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0)
		{
			myOutput.write(buffer, 0, length);
		}

		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	public String getDatabasePath()
	{
		return buildDatabaseDir(context);
	}

	/**
	 * For example, package a.b gives /data/data/a.b/databases/. The trailing slash lets callers
	 * append "game.db" directly.
	 */
	public String buildDatabaseDir(Context ctx)
	{
		String DATABASE_PATH = ctx.getPackageName();
		if (DATABASE_PATH == null || "".equals(DATABASE_PATH))
			DATABASE_PATH = "com.kd19.game.caimingxing";

		DATABASE_PATH = "/data/data/" + DATABASE_PATH + "/databases/";

		return DATABASE_PATH;
	}

	public List<Map<String, Object>> query(String sql, String[] SQLparam)
	{
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		String path = getDatabasePath() + "game.db";

		SQLiteDatabase db = null;
		Cursor cursor = null;
		try
		{
			// The file is opened fresh on each call and closed in finally. An SQLiteException from
			// opening or running the statement is logged, and the rows collected so far (usually
			// none) are returned.
			db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			if (db == null)
			{
				try
				{
					createDatabase();
					db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}

			if (db != null)
			{
				cursor = db.rawQuery(sql, SQLparam);
				if (cursor != null)
				{
					while (cursor.moveToNext())
					{
						// Each row becomes a map from column name to its getString value, so
						// numbers come back as strings and SQL NULL comes back as a null value.
						Map<String, Object> entity = new HashMap<String, Object>();
						for (int j = 0; j < cursor.getColumnCount(); j++)
						{
							String key = cursor.getColumnName(j);
							String value = cursor.getString(j);
							entity.put(key, value);
						}
						mapList.add(entity);
					}
				}
			}
		}
		catch (SQLiteException e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (cursor != null && !cursor.isClosed())
				cursor.close();
			if (db != null)
				db.close();
		}

		return mapList;
	}

	/**
	 * 创建本地数据库
	 */
	public boolean createDatabase()
	{
		// Order matters here. Old subject points are read before the file is deleted and written
		// back only after the new copy is in place. For -1, nothing is carried over.
		int checkDB = checkVersion();

		if (checkDB == 1) // 数据库存在且版本是对应版本
		{
			Log.v("createDataBase", "数据库已存在");
			return true;
		}

		if (checkDB == 0)
		{
			Log.v("createDataBase", "数据库是旧版本");
		}
		else if (checkDB == -1)
		{
			Log.v("createDataBase", "数据库不存在");
		}

		boolean b = true;
		try
		{
			if (checkDB == 0)
			{
				loadSubjectPoints();
			}

			// Creates the databases directory if it is absent, because the FileOutputStream in the
			// copy does not create directories.
			File dbFile = new File(getDatabasePath());
			if (!dbFile.exists())
			{
				dbFile.mkdirs();
			}

			// Any existing file is deleted and recreated empty before the asset is written over
			// it.
			dbFile = new File(getDatabasePath() + "game.db");
			if (dbFile.exists())
			{
				dbFile.delete();
				dbFile.createNewFile();
			}

			copyDatabaseFromAssets();

			if (checkDB == 0)
			{
				restoreSubjectPoints();
			}
		}
		catch (IOException x)
		{
			// Returns false only on IOException, e.g. a missing asset; game.db may then be left
			// empty or partly written.
			b = false;
			x.printStackTrace();
		}
		return b;
	}

	public boolean execute(String sql, String[] SQLparam)
	{
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		String path = getDatabasePath() + "game.db";

		SQLiteDatabase db = null;
		Cursor cursor = null;
		try
		{
			db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			if (db == null)
			{
				try
				{
					createDatabase();
					db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
					return false;
				}
			}

			if (db != null)
			{
				// Returns false when opening or running the statement throws SQLiteException, and
				// true otherwise. A null SQLparam runs the SQL with no bind arguments.
				if (SQLparam == null)
					db.execSQL(sql);
				else
					db.execSQL(sql, SQLparam);
			}
		}
		catch (SQLiteException e)
		{
			e.printStackTrace();
			return false;
		}
		finally
		{
			if (cursor != null && !cursor.isClosed())
				cursor.close();
			if (db != null)
				db.close();
		}

		return true;
	}

	/**
	 * Must run while the old game.db is still in place; it fills the static point list.
	 */
	public void loadSubjectPoints() {
		// 加载列表
		point = query("select point_num,subjectid,category from subject_all_point", null);
	}

	public void restoreSubjectPoints() {
		// 恢复列表
		if (point != null && point.size() > 0)
		{
			// Rows with an empty or missing point_num, subjectid or category are skipped. Each
			// remaining row is inserted with its own execute call, so one failed insert does not
			// stop the rest.
			for (int k = 0; k < point.size(); k++) {
				String point_num = "", subjectid = "", category = "";
				if (point.get(k).get("point_num") != null)
					point_num = point.get(k).get("point_num").toString();
				if (point.get(k).get("subjectid") != null)
					subjectid = point.get(k).get("subjectid").toString();

				if (point.get(k).get("category") != null)
					category = point.get(k).get("category").toString();

				if ("".equals(point_num) || "".equals(subjectid) || "".equals(category))
					continue;

				String insertSql = "insert into subject_all_point (point_num,subjectid,category) values (?,?,?) ";
				String[] insertparam = new String[] { point_num, subjectid, category };
				execute(insertSql, insertparam);
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}


}
