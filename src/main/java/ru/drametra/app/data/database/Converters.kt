/*
 * Room type converters that store LocalDateTime as text, string lists as JSON arrays and string
 * maps as JSON objects. Each converter object uses one ISO formatter and one Gson instance. Dates
 * are always written in ISO form, and reads also accept a space-separated form with an optional
 * fraction.
 */
package ru.drametra.app.data.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Конвертеры для Room Database
 * Позволяют сохранять сложные типы данных в SQLite
 */
class Converters {
    
    private val isoFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
    /**
     * This is the second read form, with a space instead of T and no fraction. The fraction is
     * handled by hand below.
     */
    private val spaceFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val gson = Gson()
    
    /**
     * Конвертация String в LocalDateTime
     */
    @TypeConverter
    fun fromTimestamp(value: String?): LocalDateTime? {
        if (value == null) return null
        return try {
            // Пытаемся парсить как ISO формат
            LocalDateTime.parse(value, isoFormatter)
        } catch (e: DateTimeParseException) {
            try {
                // Пытаемся парсить как формат с пробелом
                if (value.contains('.')) {
                    val parts = value.split('.')
                    val datetime = LocalDateTime.parse(parts[0], spaceFormatter)
                    // The fraction is cut or zero-padded to nine digits and used as nanoseconds.
                    // For example, ".123" becomes 123000000 ns, and ".1234567891" keeps 123456789.
                    val microseconds = parts[1].take(9).padEnd(9, '0').toLongOrNull() ?: 0L
                    datetime.plusNanos(microseconds)
                } else {
                    LocalDateTime.parse(value, spaceFormatter)
                }
            } catch (e: Exception) {
                // Text that matches neither form yields null instead of an exception.
                null
            }
        }
    }
    
    /**
     * Конвертация LocalDateTime в String
     */
    @TypeConverter
    fun dateToTimestamp(date: LocalDateTime?): String? {
        // Output always has the T separator, so values written here parse in the first branch of
        // fromTimestamp.
        return date?.format(isoFormatter)
    }
    
    /**
     * Конвертация String в List
     */
    @TypeConverter
    fun fromStringList(value: String?): List<String> {
        if (value.isNullOrEmpty()) return emptyList()
        // The anonymous TypeToken keeps the List<String> type argument that erasure would drop.
        val type = object : TypeToken<List<String>>() {}.type
        // Invalid JSON is not caught here, so Gson's exception reaches the caller. A null result
        // becomes an empty list.
        return gson.fromJson<List<String>>(value, type) ?: emptyList()
    }
    
    /**
     * Конвертация List в String
     */
    @TypeConverter
    fun toStringList(list: List<String>?): String {
        // Null and empty lists are both stored as "[]", so both read back as an empty list.
        return if (list.isNullOrEmpty()) "[]" else gson.toJson(list)
    }
    
    /**
     * Конвертация String в Map<String, String>
     */
    @TypeConverter
    fun fromStringMap(value: String?): Map<String, String>? {
        if (value.isNullOrEmpty()) return null
        val type = object : TypeToken<Map<String, String>>() {}.type
        return try {
            // An empty object "{}" also reads as null, so null and empty maps look the same after
            // a round trip. Malformed JSON also yields null.
            gson.fromJson<Map<String, String>>(value, type)?.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        }
    }
    
    /**
     * Конвертация Map<String, String> в String
     */
    @TypeConverter
    fun toStringMap(map: Map<String, String>?): String? {
        return if (map.isNullOrEmpty()) null else gson.toJson(map)
    }
}
