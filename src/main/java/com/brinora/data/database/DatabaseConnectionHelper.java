/*
 * Wraps one SQLite file holding three tables without primary keys; the implicit rowid orders the
 * rows. Every method fetches its connection from the helper, which caches one writable connection,
 * so the methods can be called in any order once a Context has built the helper.
 */
package com.brinora.data.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brinora.data.model.NotificationModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * The app's local database: the signed-in member's login (Login_Details), the photos of the daily
 * recommendations the member liked (Photo_Paths) and the notifications received (Notifications).
 */
public class DatabaseConnectionHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "app_data.db";
    /**
     * Raising this number makes onUpgrade drop and recreate every table, which loses the stored
     * login, photos and notifications.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_LOGIN = "Login_Details";
    private static final String TABLE_PHOTO_PATHS = "Photo_Paths";
    private static final String TABLE_NOTIFICATIONS = "Notifications";

    /**
     * Set only by openDB; the other methods fetch their own connection and do not read this field.
     */
    private SQLiteDatabase database;

    public DatabaseConnectionHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This runs only when the database file does not exist yet.
        db.execSQL("CREATE TABLE " + TABLE_LOGIN + " (Matriid TEXT, Password TEXT, Community_Id TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_PHOTO_PATHS + " (Date TEXT, Path TEXT)");
        // READ_STATUS defaults to 0 because insertNotification never sets it, which is how new
        // rows start unread.
        db.execSQL("CREATE TABLE " + TABLE_NOTIFICATIONS + " (NGRPPID TEXT, MESSAGE_ID TEXT, MESSAGE_TYPE TEXT,"
                + " NOTIFICATION_TYPE TEXT, TYPE INTEGER, TITLE TEXT, NOTIFICATION_DETAILS TEXT, SENDER_ID TEXT,"
                + " SENDER_NAME TEXT, RECEIVERID TEXT, CTA1_ACTION TEXT, CTA2_ACTION TEXT,"
                + " CLUBBED_STATUS INTEGER, READ_STATUS INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOGIN);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PHOTO_PATHS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATIONS);
        onCreate(db);
    }

    public void openDB() {
        database = getWritableDatabase();
    }

    /**
     * The helper hands this same cached connection to the other methods, so closing it closes
     * theirs too; their next call reopens it.
     */
    public void closeDB() {
        if (database != null && database.isOpen()) {
            database.close();
        }
    }

    /**
     * Removes the stored login; with all, also the member's notifications and liked photos
     * (another member may sign in next).
     */
    public void delete(boolean all) {
        SQLiteDatabase db = getWritableDatabase();
        // delete(false) removes only the login and keeps notifications and photos.
        db.delete(TABLE_LOGIN, null, null);
        if (all) {
            db.delete(TABLE_NOTIFICATIONS, null, null);
            db.delete(TABLE_PHOTO_PATHS, null, null);
        }
    }

    /** Keeps the photo of a liked daily recommendation, with the day it was liked. */
    public void insertPhotoPath(String date, String path) {
        ContentValues values = new ContentValues();
        values.put("Date", date);
        values.put("Path", path);
        // Without a unique key, the same path liked twice is stored twice.
        getWritableDatabase().insert(TABLE_PHOTO_PATHS, null, values);
    }

    /** The kept photos, oldest first. */
    public ArrayList<String> getPhotoPaths() {
        ArrayList<String> paths = new ArrayList<>();
        // rowid grows with each insert while the table is not empty, so ascending rowid gives the
        // order in which photos were added.
        Cursor cursor = getReadableDatabase().query(TABLE_PHOTO_PATHS, new String[]{"Path"}, null, null, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return paths;
    }

    public void deletePhotoPahts() {
        getWritableDatabase().delete(TABLE_PHOTO_PATHS, null, null);
    }

    /** The notifications received, newest first. */
    public ArrayList<NotificationModel> getNotifications(Context context) {
        ArrayList<NotificationModel> notifications = new ArrayList<>();
        // Passing null columns returns every column, which the getColumnIndexOrThrow lookups below
        // require. rowid DESC puts the latest insert first.
        Cursor cursor = getReadableDatabase().query(TABLE_NOTIFICATIONS, null, null, null, null, null, "rowid DESC");
        try {
            while (cursor.moveToNext()) {
                // A NULL text column comes back as null, and a NULL integer as 0.
                notifications.add(new NotificationModel(
                        cursor.getString(cursor.getColumnIndexOrThrow("NGRPPID")),
                        cursor.getString(cursor.getColumnIndexOrThrow("MESSAGE_ID")),
                        cursor.getString(cursor.getColumnIndexOrThrow("MESSAGE_TYPE")),
                        cursor.getString(cursor.getColumnIndexOrThrow("NOTIFICATION_TYPE")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("TYPE")),
                        cursor.getString(cursor.getColumnIndexOrThrow("TITLE")),
                        cursor.getString(cursor.getColumnIndexOrThrow("NOTIFICATION_DETAILS")),
                        cursor.getString(cursor.getColumnIndexOrThrow("SENDER_ID")),
                        cursor.getString(cursor.getColumnIndexOrThrow("SENDER_NAME")),
                        cursor.getString(cursor.getColumnIndexOrThrow("RECEIVERID")),
                        cursor.getString(cursor.getColumnIndexOrThrow("CTA1_ACTION")),
                        cursor.getString(cursor.getColumnIndexOrThrow("CTA2_ACTION")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("CLUBBED_STATUS")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("READ_STATUS"))));
            }
        } finally {
            cursor.close();
        }
        return notifications;
    }

    /** Keeps a notification that arrived (a push message's values by column name), unread. */
    public void insertNotification(Map<String, String> data) {
        ContentValues values = new ContentValues();
        for (String column : new String[]{"NGRPPID", "MESSAGE_ID", "MESSAGE_TYPE", "NOTIFICATION_TYPE", "TITLE",
                "NOTIFICATION_DETAILS", "SENDER_ID", "SENDER_NAME", "RECEIVERID", "CTA1_ACTION", "CTA2_ACTION"}) {
            // A missing key is stored as an empty string; keys of data outside this list are
            // ignored.
            values.put(column, data.containsKey(column) ? data.get(column) : "");
        }
        // A missing TYPE becomes "0". The column's INTEGER affinity stores numeric text as a
        // number, so "3" is kept and read back as 3.
        values.put("TYPE", data.containsKey("TYPE") ? data.get("TYPE") : "0");
        values.put("CLUBBED_STATUS", data.containsKey("CLUBBED_STATUS") ? data.get("CLUBBED_STATUS") : "0");
        // Nothing removes duplicates: the same message arriving twice gives two rows.
        getWritableDatabase().insert(TABLE_NOTIFICATIONS, null, values);
    }

    /**
     * Marks the notification group ngrppid read, sets its action buttons (cta1, cta2) and, when
     * details is not empty, its text; with no group given every notification is marked read.
     * Returns the notifications as they are now.
     */
    public ArrayList<NotificationModel> updateReadStatus(Context context, String ngrppid, String details, String cta1, String cta2) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("READ_STATUS", 1);
        if (ngrppid == null || ngrppid.isEmpty()) {
            // With no group given, only READ_STATUS changes; the action and detail columns are
            // left as they were.
            db.update(TABLE_NOTIFICATIONS, values, null, null);
        } else {
            // A null cta1 or cta2 clears that column.
            values.put("CTA1_ACTION", cta1);
            values.put("CTA2_ACTION", cta2);
            // For example, ngrppid "g1" with details "" marks g1 read and sets its actions, but
            // keeps its old text.
            if (details != null && !details.isEmpty()) {
                values.put("NOTIFICATION_DETAILS", details);
            }
            // Every row of the group is updated, duplicates included.
            db.update(TABLE_NOTIFICATIONS, values, "NGRPPID = ?", new String[]{ngrppid});
        }
        return getNotifications(context);
    }
}
