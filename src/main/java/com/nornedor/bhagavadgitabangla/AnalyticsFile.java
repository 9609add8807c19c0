package com.nornedor.bhagavadgitabangla;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Application subclass that, at the program's start, makes what the bookmark screens read: the
 * bookmarks table and the four files of the last saved bookmark.
 */
public class AnalyticsFile extends Application {

    /**
     * Replaces what the private file holds with text.
     */
    static void saveText(Context context, String fileName, String text) {
        try (FileOutputStream out = context.openFileOutput(fileName, MODE_PRIVATE)) {
            out.write(text.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Columns in the order the code inserts and reads them; both numbers are kept as text.
        SQLiteDatabase db = openOrCreateDatabase("BGEBookmarks", MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS bookmarks(chapnum TEXT, chapname TEXT, shlokanum TEXT, shlokaname TEXT);");
        db.close();
        // "0" in chapternumber means that no bookmark was saved yet.
        if (!getFileStreamPath("chapternumber").exists()) {
            for (String fileName : new String[] { "chapternumber", "chaptertitle", "shlokanum", "shlokaname" }) {
                saveText(this, fileName, "0");
            }
        }
    }
}
