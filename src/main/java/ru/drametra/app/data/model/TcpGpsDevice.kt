/*
 * Stores a saved TCP GPS endpoint as a Room row keyed by its "host:port" string, and converts to
 * and from TcpConnectionInfo.
 */
package ru.drametra.app.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * Сущность GPS устройства
 */
@Entity(tableName = "tcp_gps_devices")
data class TcpGpsDevice(
    @PrimaryKey
    val connectionString: String,
    val host: String,
    val port: Int,
    val name: String? = null,
    val lastConnected: LocalDateTime? = null,
    @ColumnInfo(defaultValue = "0") val connectionCount: Int = 0,
    @ColumnInfo(defaultValue = "0") val autoConnect: Boolean = false,
    val createdAt: LocalDateTime = LocalDateTime.now()
) {
    /**
     * Преобразование в TcpConnectionInfo
     */
    fun toConnectionInfo(): TcpConnectionInfo {
        // A null name falls back to "host:port", the same default TcpConnectionInfo uses.
        return TcpConnectionInfo(
            host = host,
            port = port,
            name = name ?: "$host:$port"
        )
    }

    /**
     * Создание из TcpConnectionInfo
     */
    companion object {
        /**
         * Only host, port and name carry over; counters, autoConnect and lastConnected take
         * defaults, and createdAt becomes the current time.
         */
        fun fromConnectionInfo(connectionInfo: TcpConnectionInfo): TcpGpsDevice {
            return TcpGpsDevice(
                connectionString = "${connectionInfo.host}:${connectionInfo.port}",
                host = connectionInfo.host,
                port = connectionInfo.port,
                name = connectionInfo.name
            )
        }
    }
}
