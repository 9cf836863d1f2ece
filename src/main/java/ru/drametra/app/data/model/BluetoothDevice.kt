package ru.drametra.app.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.time.LocalDateTime

/**
 * Address is the primary key, so one row per device; createdAt is set when the object is built,
 * not when stored.
 */
@Entity(tableName = "bluetooth_devices")
data class BluetoothDevice(
    @PrimaryKey
    val address: String,  // MAC адрес устройства - уникальный идентификатор
    val name: String?,    // Имя устройства (может быть null)
    val deviceClass: Int? = null,  // Класс устройства
    @ColumnInfo(defaultValue = "0") val bondState: Int = 0,  // Состояние сопряжения
    val lastConnected: LocalDateTime? = null,  // Время последнего подключения
    @ColumnInfo(defaultValue = "0") val connectionCount: Int = 0,  // Количество подключений
    @ColumnInfo(defaultValue = "0") val autoConnect: Boolean = false,  // Автоматическое подключение
    val createdAt: LocalDateTime = LocalDateTime.now()
)
