// Stand-in for part of the cookie-consent SDK (com.cookieinformation:mobileconsents), written from the app's calls.
package com.cookieinformation.mobileconsents.core.cache

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The SDK's SQLite store over [driver]: the latest consent solutions, saved consent items, failed save requests and the session. */
class LocalDatabase(val driver: SQLiteOpenHelper) {
    val db: SQLiteDatabase get() = driver.writableDatabase

    companion object {
        const val NAME = "mobileconsents.db"
        const val VERSION = 1

        fun create(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE solution (id TEXT PRIMARY KEY, json TEXT NOT NULL)")
            db.execSQL("CREATE TABLE user_items (solution_id TEXT NOT NULL, user_id TEXT NOT NULL, language TEXT NOT NULL, " +
                    "json TEXT NOT NULL, PRIMARY KEY (solution_id, user_id, language))")
            db.execSQL("CREATE TABLE failed_request (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT NOT NULL, json TEXT NOT NULL)")
            db.execSQL("CREATE TABLE session (key TEXT PRIMARY KEY, value TEXT NOT NULL)")
        }
    }
}
