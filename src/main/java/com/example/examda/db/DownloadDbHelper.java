/*
 * Keeps download tasks in one SQLite table and hands them out as DownloadTask objects cached by
 * row id. Repeated getAllTasks calls therefore return the same object for the same row, and a flag
 * set on it is seen by every holder. removeTask deletes the row and drops the cached object. The
 * table methods synchronize on the helper, so the cache and the database are changed one call at a
 * time.
 */
package com.example.examda.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.examda.module.down.model.DownloadTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下载任务表。每一行只对应一个 DownloadTask 对象（按行 id 缓存），所以在这里读到的任务上设的
 * 删除标记，DownloadTaskManager 载入同一行时也能看到。
 */
public class DownloadDbHelper extends SQLiteOpenHelper {

	private static final String TABLE = "download_task";

	private static DownloadDbHelper instance;

	private final Context appContext;
	private final Map<Long, DownloadTask> tasks = new HashMap<Long, DownloadTask>();

	private DownloadDbHelper(Context appContext) {
		super(appContext, "download.db", null, 1);
		this.appContext = appContext;
	}

	/** One helper per application. */
	public static synchronized DownloadDbHelper getInstance(Context context) {
		Context appContext = context.getApplicationContext();
		// A different application context closes the old helper and starts a new one, which also
		// begins with an empty cache.
		if (instance == null || instance.appContext != appContext) {
			if (instance != null) {
				instance.close();
			}
			instance = new DownloadDbHelper(appContext);
		}
		return instance;
	}

	/** The key R18 compares: ids run together, then "new233". */
	public static String taskKey(int courseId, int chapterId, int sectionId, int videoId) {
		// The leading "" forces string concatenation; without it the first two ids would be added
		// as ints. Example: 1, 2, 3, 4 gives "1234new233".
		return courseId + "" + chapterId + sectionId + videoId + "new233";
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " task_key TEXT NOT NULL, course_id INTEGER, chapter_id INTEGER,"
				+ " section_id INTEGER, video_id INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public synchronized List<DownloadTask> getAllTasks() {
		List<DownloadTask> list = new ArrayList<DownloadTask>();
		// Ordered by _id, so the tasks come back in insertion order.
		Cursor cursor = getReadableDatabase().query(TABLE, new String[] { "_id", "task_key" },
				null, null, null, null, "_id");
		try {
			while (cursor.moveToNext()) {
				long id = cursor.getLong(0);
				DownloadTask task = tasks.get(id);
				if (task == null) {
					task = new DownloadTask(id, cursor.getString(1));
					tasks.put(id, task);
				}
				list.add(task);
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	public synchronized void addTask(int courseId, int chapterId, int sectionId, int videoId) {
		ContentValues values = new ContentValues();
		values.put("task_key", taskKey(courseId, chapterId, sectionId, videoId));
		values.put("course_id", courseId);
		values.put("chapter_id", chapterId);
		values.put("section_id", sectionId);
		values.put("video_id", videoId);
		// insertOrThrow throws SQLException on failure instead of returning -1. The new row gets
		// no cached object until the next getAllTasks call.
		getWritableDatabase().insertOrThrow(TABLE, null, values);
	}

	public synchronized void removeTask(DownloadTask task) {
		getWritableDatabase().delete(TABLE, "_id = ?", new String[] { String.valueOf(task.getId()) });
		tasks.remove(task.getId());
	}
}
