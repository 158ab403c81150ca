/*
 * Stands in for the system media provider under Robolectric. install builds the provider, creates
 * it for the authority "media" and returns the live instance. onCreate opens an in-memory SQLite
 * database with a single images table. addImage writes a real JPEG to disk and inserts its row,
 * and query answers from that table. Rows can only be added through addImage on the instance
 * install returns, because insert through a resolver stores nothing.
 */
package com.wq.photo;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.io.File;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

/** The device's picture table for the picker tests: real small JPEG files, rows in "media". */
public class TestMediaStore extends ContentProvider {
    /**
     * Stays null until onCreate runs, so addImage only works on an instance returned by install.
     */
    SQLiteDatabase db;
    /** When set, queries answer null, as an unavailable media provider does. */
    boolean unavailable;

    static TestMediaStore install() {
        return Robolectric.buildContentProvider(TestMediaStore.class).create("media").get();
    }

    /** Writes a real 8x8 JPEG and adds its row; a larger dateAdded is newer. */
    String addImage(File dir, String name, long dateAdded) throws Exception {
        // The result of mkdirs is not used, because it is false whenever the directory already
        // exists.
        dir.mkdirs();
        File file = new File(dir, name);
        // The image is plain RGB with no alpha channel, which the JDK's JPEG writer expects; a
        // blank 8x8 picture still gives a decodable file.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("mime_type", "image/jpeg");
        values.put("date_added", dateAdded);
        values.put("date_modified", dateAdded);
        // _id is left out, so SQLite assigns it as the row id.
        db.insert("images", null, values);
        return file.getAbsolutePath();
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, date_added INTEGER, date_modified INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri is ignored, so every URI under this authority reads the images table.
        // Projection, selection and sort order go straight to SQLite; for example, "date_added
        // DESC" puts the row with the largest dateAdded first.
        return unavailable ? null : db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Stores nothing and returns null; rows come only from addImage.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
