package ru.drametra.app.data.model

import java.time.LocalDateTime

/**
 * Сущность GPS устройства
 */
data class TcpGpsDevice(
    val connectionString: String,
    val host: String,
    val port: Int,
    val name: String? = null,
    val lastConnected: LocalDateTime? = null,
    val connectionCount: Int = 0,
    val autoConnect: Boolean = false,
    val createdAt: LocalDateTime = LocalDateTime.now()
) {
    /**
     * Преобразование в TcpConnectionInfo
     */
    fun toConnectionInfo(): TcpConnectionInfo {
        // A null name falls back to "host:port", as TcpConnectionInfo does by default.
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
         * The resulting name is never null, since connectionInfo.name always has a value.
         * Counters, lastConnected and autoConnect take their defaults.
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
