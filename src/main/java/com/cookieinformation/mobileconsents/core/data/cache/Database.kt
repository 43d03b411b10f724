// Stand-in for part of the cookie-consent SDK (com.cookieinformation:mobileconsents), written from the app's calls.
package com.cookieinformation.mobileconsents.core.data.cache

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.cookieinformation.mobileconsents.core.cache.LocalDatabase
import com.cookieinformation.mobileconsents.core.data.network.SaveConsentsRequest
import com.cookieinformation.mobileconsents.core.domain.entities.ConsentItem
import com.cookieinformation.mobileconsents.core.domain.entities.ConsentSolution
import com.google.gson.Gson

/** Opens the SDK's SQLite file in the app's databases folder. */
class DatabaseDriverFactory(private val context: Context) {
    /**
     * Each call builds a new helper over the same database file. Its tables are created by
     * LocalDatabase.create the first time the file is opened.
     */
    fun createDriver(): SQLiteOpenHelper =
        object : SQLiteOpenHelper(context, LocalDatabase.NAME, null, LocalDatabase.VERSION) {
            override fun onCreate(db: SQLiteDatabase) = LocalDatabase.create(db)
            // A version change leaves the existing tables and rows as they are.
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
}

/**
 * Storage contract for the repositories. Solutions, item lists and requests are kept as Gson JSON
 * text in single columns.
 */
interface DatabaseInterface {
    fun getDeviceId(): String?
    fun setDeviceId(id: String?)
    fun saveSolution(solution: ConsentSolution)
    fun getSolution(solutionId: String): ConsentSolution?
    fun saveUserItems(solutionId: String, userId: String, language: String, items: List<ConsentItem>)
    fun getUserItems(solutionId: String, userId: String, language: String): List<ConsentItem>
    fun addFailedRequest(request: SaveConsentsRequest)
    fun getFailedRequests(): Map<Long, SaveConsentsRequest>
    fun deleteFailedRequest(id: Long)
    fun deleteUserData(userId: String)
}

/**
 * Every call goes through local.db, the helper's writable database, so the file is opened on first
 * use.
 */
class DatabaseImpl(private val local: LocalDatabase) : DatabaseInterface {
    private val gson = Gson()

    /**
     * Returns the first column of the first row, or null when the query matches nothing. use
     * closes the cursor in both cases.
     */
    private fun one(sql: String, vararg args: String): String? =
        local.db.rawQuery(sql, args).use { if (it.moveToFirst()) it.getString(0) else null }

    /**
     * CONFLICT_REPLACE overwrites the row that has the same primary key. This makes setDeviceId,
     * saveSolution and saveUserItems upserts: saving items twice for one solution, user and
     * language keeps a single row.
     */
    private fun replace(table: String, vararg values: Pair<String, String>) {
        val row = ContentValues().apply { values.forEach { (k, v) -> put(k, v) } }
        local.db.insertWithOnConflict(table, null, row, SQLiteDatabase.CONFLICT_REPLACE)
    }

    override fun getDeviceId() = one("SELECT value FROM session WHERE key = ?", "deviceId")

    override fun setDeviceId(id: String?) {
        // A null id deletes the row, so getDeviceId returns null again and a new identifier can be
        // created.
        if (id == null) local.db.delete("session", "key = ?", arrayOf("deviceId")) else replace("session", "key" to "deviceId", "value" to id)
    }

    /**
     * Keyed by solution id alone, so saving a newer version replaces the earlier one.
     */
    override fun saveSolution(solution: ConsentSolution) = replace("solution", "id" to solution.id, "json" to gson.toJson(solution))

    override fun getSolution(solutionId: String) =
        one("SELECT json FROM solution WHERE id = ?", solutionId)?.let { gson.fromJson(it, ConsentSolution::class.java) }

    override fun saveUserItems(solutionId: String, userId: String, language: String, items: List<ConsentItem>) =
        replace("user_items", "solution_id" to solutionId, "user_id" to userId, "language" to language, "json" to gson.toJson(items))

    /**
     * A missing row gives an empty list rather than null. The JSON is read as an array and then
     * turned into a list.
     */
    override fun getUserItems(solutionId: String, userId: String, language: String) =
        one("SELECT json FROM user_items WHERE solution_id = ? AND user_id = ? AND language = ?", solutionId, userId, language)
            ?.let { gson.fromJson(it, Array<ConsentItem>::class.java).toList() } ?: emptyList()

    /**
     * Rows get increasing AUTOINCREMENT ids, which getFailedRequests uses for order. user_id is
     * stored outside the JSON so deleteUserData can match it directly.
     */
    override fun addFailedRequest(request: SaveConsentsRequest) {
        local.db.insert("failed_request", null, ContentValues().apply { put("user_id", request.userId); put("json", gson.toJson(request)) })
    }

    /**
     * Keys are the row ids that deleteFailedRequest expects. buildMap keeps insertion order, so
     * iteration follows the ids.
     */
    override fun getFailedRequests(): Map<Long, SaveConsentsRequest> =
        local.db.rawQuery("SELECT id, json FROM failed_request ORDER BY id", null).use { c ->
            buildMap { while (c.moveToNext()) put(c.getLong(0), gson.fromJson(c.getString(1), SaveConsentsRequest::class.java)) }
        }

    override fun deleteFailedRequest(id: Long) {
        local.db.delete("failed_request", "id = ?", arrayOf(id.toString()))
    }

    /**
     * Removes the user's items for every solution and language, and the user's queued requests.
     * The solution and session tables are left untouched.
     */
    override fun deleteUserData(userId: String) {
        local.db.delete("user_items", "user_id = ?", arrayOf(userId))
        local.db.delete("failed_request", "user_id = ?", arrayOf(userId))
    }
}
