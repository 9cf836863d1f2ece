package ru.drametra.app.data.model

/**
 * Информация о TCP соединении
 */
data class TcpConnectionInfo(
    val host: String,
    val port: Int,
    val name: String = "$host:$port"
) {
    /**
     * Проверка валидности хоста и порта
     */
    fun isValid(): Boolean {
        // Port 0 is rejected.
        return host.isNotBlank() && 
               port in 1..65535 && 
               isValidHost(host)
    }

    /**
     * Проверка корректности хоста (IP или доменное имя)
     */
    private fun isValidHost(host: String): Boolean {
        val ipRegex = Regex("""^([0-9]{1,3}\.){3}[0-9]{1,3}$""")
        // Domains need a dot and a final label of two or more letters, so "localhost" fails.
        val domainRegex = Regex("""^[a-zA-Z0-9.-]+\.[a-zA-Z]{2,}$""")
        
        return ipRegex.matches(host) || domainRegex.matches(host)
    }

    override fun toString(): String {
        return name
    }
}
