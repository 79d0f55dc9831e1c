// Stand-in for EasyData's EasyTable, which no registry serves, with only the members the app calls:
// each item is kept in SQLite as JSON under its own "id" field (autoSetId = false is the one mode
// the app uses). insert throws for a stored id, getById throws when the id is absent.
package com.ali77gh.easydata.sqlite

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson

open class EasyTable<T>(context: Context, private val type: Class<T>, autoSetId: Boolean) {
    private val table = type.simpleName
    private val idField = type.getDeclaredField("id").apply { isAccessible = true }
    private val gson = Gson()
    private val db = object : SQLiteOpenHelper(context, "easydata.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {}
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }.writableDatabase.apply { execSQL("CREATE TABLE IF NOT EXISTS $table (id TEXT PRIMARY KEY, json TEXT)") }

    fun insert(item: T) {
        db.insertOrThrow(table, null, ContentValues().apply {
            put("id", idField.get(item).toString())
            put("json", gson.toJson(item))
        })
    }

    fun getById(id: String): T = db.query(table, arrayOf("json"), "id = ?", arrayOf(id), null, null, null).use {
        if (!it.moveToFirst()) throw NoSuchElementException(id)
        gson.fromJson(it.getString(0), type)
    }

    fun delete(id: String) {
        db.delete(table, "id = ?", arrayOf(id))
    }

    fun toList(): List<T> = db.query(table, arrayOf("json"), null, null, null, null, "rowid").use {
        generateSequence { if (it.moveToNext()) gson.fromJson(it.getString(0), type) else null }.toList()
    }
}
