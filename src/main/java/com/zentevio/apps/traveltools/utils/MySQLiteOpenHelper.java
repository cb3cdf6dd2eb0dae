/*
 * Provides the bundled flight database by copying the raw resource into the app's databases
 * directory and opening it with SQLiteDatabase. getFlightDatabase copies only when the file is
 * missing, using a temporary file and a rename. importDatabase always overwrites the file in
 * place. Failures are logged, and getFlightDatabase then returns null.
 */
package com.zentevio.apps.traveltools.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.zentevio.apps.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 数据库辅助类
 */
public class MySQLiteOpenHelper {

    private static final String TAG = "MySQLiteOpenHelper";

    private Context context;
    /**
     * Holds the result of the latest getFlightDatabase call, which may be null.
     */
    private SQLiteDatabase database;

    private static final int BUFFER_SIZE = 400000;
    private static final String DB_NAME = "flight.db";

    private static final String PACKAGE_NAME = "com.zentevio.apps";
    /**
     * Environment.getDataDirectory() is "/data", so this gives
     * "/data/data/com.zentevio.apps".
     */
    private static final String APP_DATA_PATH = "/data"
            + Environment.getDataDirectory().getAbsolutePath() + "/" + PACKAGE_NAME;

    public MySQLiteOpenHelper(Context context) {
        this.context = context;
    }

    public SQLiteDatabase getFlightDatabase() {

        // A database file already present is opened as is, so a newer resource is picked up only
        // after importDatabase runs or the file is removed.
        database = copyAndOpenDatabase(APP_DATA_PATH + "/databases/", APP_DATA_PATH + "/databases/" + DB_NAME);
        return database;
    }

    public static void importDatabase(Context context){
        InputStream in = context.getResources().openRawResource(R.raw.flight);
        File dir = new File(APP_DATA_PATH + "/databases/");
        // The test passes for every state of dir: a missing path is not a directory, and an
        // existing one exists. So mkdirs is always attempted, and it does nothing for an existing
        // directory.
        if (!dir.isDirectory() || dir.exists()) {
            dir.mkdirs();
        }
        int length = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        try {
            FileOutputStream fout = new FileOutputStream(APP_DATA_PATH + "/databases/" + DB_NAME);
            while ((length = in.read(buffer)) > 0) {
                fout.write(buffer, 0, length);
            }
            fout.close();
            in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private SQLiteDatabase copyAndOpenDatabase(String filesDir, String dbFilePath) {
        SQLiteDatabase database = null;

        try {
            if (!new File(dbFilePath).exists()) {
                InputStream in = context.getResources().openRawResource(R.raw.flight);
                File dir = new File(filesDir);
                if (!dir.isDirectory() || dir.exists()) {
                    dir.mkdirs();
                }
                int length = 0;
                byte[] buffer = new byte[BUFFER_SIZE];

                // Copying to ".tmp" first means a copy that stops midway never leaves a file at
                // dbFilePath that the exists check above would accept.
                FileOutputStream fout = new FileOutputStream(dbFilePath + ".tmp");
                while ((length = in.read(buffer)) > 0) {
                    fout.write(buffer, 0, length);
                }
                fout.close();
                in.close();
                // A failed rename becomes an IOException, so the method logs it and returns null.
                if (!new File(dbFilePath + ".tmp").renameTo(new File(dbFilePath))) {
                    throw new IOException("Could not rename database file");
                }
            }
            database = SQLiteDatabase.openOrCreateDatabase(dbFilePath, null);
        } catch (FileNotFoundException e) {
            Log.e(TAG, e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }

        return database;
    }

}
