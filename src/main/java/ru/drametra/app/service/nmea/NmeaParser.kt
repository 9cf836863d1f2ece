/*
 * Turns text chunks holding NMEA sentences into GPS points, returning at most one ParseResult per
 * call to parseGpsData. Chunks are joined in a line buffer, and each complete line is routed by
 * sentence type. GGA lines fill a cache of altitude, geoid height and accuracy keyed by the raw
 * UTC time field, while RMC lines supply position, speed, course and date. An RMC is paired with
 * the GGA whose time field is textually equal: if the GGA came first the point is built at once,
 * otherwise the RMC waits until its GGA arrives or it outlives the wait timeout. A timed-out RMC
 * is emitted without altitude through a queue that later calls drain one point at a time. All
 * state sits in plain, unsynchronized collections of the instance, and clear resets every one of
 * them.
 */
package ru.drametra.app.service.nmea

import android.util.Log
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.service.MonotonicTimeProvider
import java.time.LocalDateTime

/**
 * Парсер NMEA сообщений с GPS устройств.
 */
class NmeaParser(private val monotonicTimeProvider: MonotonicTimeProvider) {
    
    /**
     * TAG is used only for the always-on warning and error logs; verbose logs pass their own tags
     * to logVerbose.
     */
    companion object {
        private const val TAG = "NmeaParser"
        /**
         * Maximum age in milliseconds, measured with System.currentTimeMillis, that an RMC point
         * may wait for its GGA; it is released only once its age is strictly greater, so a point
         * exactly 80 ms old still waits.
         */
        private const val GGA_WAIT_TIMEOUT_MS = 80L
    }
    
    /**
     * Результат парсинга NMEA данных.
     */
    data class ParseResult(
        val gpsPoint: GpsPoint?,
        val accuracy: Float,
        val isConnected: Boolean
    )
    
    /**
     * Снимок данных из GGA.
     * geoidHeight = null означает, что высоты геоида нет в GGA.
     */
    private data class GgaSnapshot(
        val accuracy: Float,           // всегда вычисляется из hdop + satellites (не дефолт)
        val altitude: Double,           // парсится из GGA, если нет -> 0.0
        val geoidHeight: Int?,          // парсится из GGA, если нет -> null (сохраняем как null)
        val hdop: Float,                // из GGA, если нет -> 0.0
        val satellites: Int,            // из GGA, если нет -> 0
        val deviceReceivedAt: LocalDateTime
    )

    /**
     * An RMC point waiting for its GGA, stamped with the wall-clock time it was stored;
     * cleanupExpiredPendingPoints compares this stamp against GGA_WAIT_TIMEOUT_MS.
     */
    private data class PendingRmcPoint(
        val gpsPoint: GpsPoint,
        val createdAt: Long = System.currentTimeMillis()
    )
    
    // Буфер для накопления неполных NMEA сообщений между вызовами parseGpsData
    private val nmeaBuffer = StringBuilder()
    
    /**
     * LRU кеш для GGA данных по времени (не более 200 записей).
     * Ключ: поле времени из NMEA (HHMMSS.sss)
     */
    private val ggaCache = object : LinkedHashMap<String, GgaSnapshot>(16, 0.75f, true) {
        /**
         * The map is built in access order (third constructor argument true), so each read in
         * parseRMC and each write in parseGGA moves the entry to the newest end. When an insert
         * raises the size to 201, the least recently used time key is dropped.
         */
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, GgaSnapshot>?): Boolean {
            return size > 200
        }
    }
    
    /**
     * Временное хранение RMC, ожидающего GGA для обогащения.
     * Ключ: время в формате HHMMSS.sss
     */
    private val pendingRmcPoints = mutableMapOf<String, PendingRmcPoint>()

    // RMC точки, истёкшие во время разбора RMC, до возврата из parseGpsData
    private val expiredRmcPoints = mutableListOf<GpsPoint>()
    
    /**
     * Парсит GPS данные из строки формата диспетчера.
     * Обрабатывает неполные строки между вызовами через буфер.
     * GGA сообщения кешируются по времени, RMC точки ждут соответствующий GGA.
     */
    fun parseGpsData(
        data: String,
        isVerboseLoggingEnabled: () -> Boolean = { false }
    ): ParseResult? {
        // Holds the result chosen from this chunk's lines and stays null when no line produced
        // one.
        var lastResult: ParseResult? = null

        // Добавляем входящие данные к буферу
        nmeaBuffer.append(data)
        // The snapshot holds the saved tail of the previous call followed by the new chunk, so a
        // tail "$GPR" plus "MC,...\r\n" forms one full line.
        val buffer = nmeaBuffer.toString()

        // Разбиваем по переносам строк (Windows \r\n и Unix \n)
        val lines = buffer.split("\r\n", "\n")

        // Очищаем буфер и сохраняем последнюю неполную строку
        nmeaBuffer.clear()

        // Если исходные данные не заканчиваются переносом строки,
        // последняя строка может быть неполной - сохраняем её в буфер
        if (lines.isNotEmpty() && !data.endsWith("\r\n") && !data.endsWith("\n")) {
            // When data ends with a line break, the split leaves an empty last element that is
            // neither kept nor processed; otherwise the partial last line is stored for the next
            // call. An empty data string keeps the whole previous tail.
            nmeaBuffer.append(lines.last())
        }

        // Обрабатываем все строки кроме последней (которая могла быть неполной)
        val completeLines = lines.dropLast(1)

        // Lines are handled in arrival order, so a GGA and an RMC with the same time can pair in
        // either order inside one chunk. Lines that are blank after trimming are skipped, and trim
        // also removes a stray carriage return.
        for (line in completeLines) {
            val trimmedLine = line.trim()
            if (trimmedLine.isNotEmpty()) {
                // Only the last non-null result from the chunk is kept. Earlier results from the
                // same call are overwritten, but a result without a point never replaces one with a point.
                processNmeaMessage(trimmedLine, isVerboseLoggingEnabled)?.let { 
                    if (it.gpsPoint != null || lastResult?.gpsPoint == null) lastResult = it
                }
            }
        }

        // RMC points that waited longer than GGA_WAIT_TIMEOUT_MS without a matching GGA are
        // emitted without altitude. The first of them is returned; the rest, and a point produced
        // from this chunk, wait in order for the next calls.
        val timedOutPoints = expiredRmcPoints + cleanupExpiredPendingPoints(isVerboseLoggingEnabled)
        // The queue is emptied first, so it ends up holding only the not-yet-returned points of
        // the combined list built above.
        expiredRmcPoints.clear()
        if (timedOutPoints.isNotEmpty()) {
            // With timed-out points A and B and a point C from this chunk, A is returned now and
            // the queue becomes B, C, so the next call returns B even without new data. A
            // point-less result from this chunk, such as a GGA-only accuracy update, is dropped in
            // this case.
            expiredRmcPoints.addAll(timedOutPoints.drop(1) + listOfNotNull(lastResult?.gpsPoint))
            val firstPendingPoint = timedOutPoints.first()
            return ParseResult(
                gpsPoint = firstPendingPoint,
                accuracy = firstPendingPoint.accuracy,
                isConnected = true
            )
        }

        return lastResult
    }
    
    /**
     * Обрабатывает одно NMEA сообщение (строку).
     */
    private fun processNmeaMessage(
        nmeaMessage: String,
        isVerboseLoggingEnabled: () -> Boolean
    ): ParseResult? {
        // Any exception from the parsers is logged and turned into null, so one bad line does not
        // stop the rest of the chunk.
        return try {
            when {
                // Only the GP, GN and GL talker prefixes are recognized for GGA and RMC; sentences
                // from any other talker fall to the unknown branch.
                nmeaMessage.startsWith("\$GPGGA") || 
                nmeaMessage.startsWith("\$GNGGA") || 
                nmeaMessage.startsWith("\$GLGGA") -> {
                    logVerbose("DEBUG_NMEA", "Processing GGA: $nmeaMessage", isVerboseLoggingEnabled)
                    parseGGA(nmeaMessage, isVerboseLoggingEnabled)
                }
                
                nmeaMessage.startsWith("\$GPRMC") || 
                nmeaMessage.startsWith("\$GNRMC") || 
                nmeaMessage.startsWith("\$GLRMC") -> {
                    logVerbose("DEBUG_NMEA", "Processing RMC: $nmeaMessage", isVerboseLoggingEnabled)
                    parseRMC(nmeaMessage, isVerboseLoggingEnabled)
                }
                
                else -> {
                    // Lines of six characters or fewer, such as a bare sentence header, are
                    // dropped without a verbose log.
                    if (nmeaMessage.length > 6) {
                        logVerbose("DEBUG_NMEA", "Unknown NMEA type: $nmeaMessage", isVerboseLoggingEnabled)
                    }
                    null
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Ошибка парсинга NMEA сообщения '$nmeaMessage': ${e.message}")
            null
        }
    }
    
    /**
     * Парсит GGA сообщение.
     * Формат: $GPGGA,hhmmss.ss,xxx.xx,a,yyy.yy,a,v,h,h,m.m,M,h,m.h,M,x.x*hh
     * Поддержка также $GNGGA и $GLGGA (multi-GNSS)
     * Кеширует GGA данные по времени для последующего обогащения RMC
     */
    private fun parseGGA(
        gga: String,
        isVerboseLoggingEnabled: () -> Boolean
    ): ParseResult? {
        val parts = gga.split(",")
        
        // At least 15 fields guarantee that every index read below, up to 11, exists.
        if (parts.size < 15) {
            logVerbose(
                "DEBUG_NMEA",
                "GGA: Invalid format, expected at least 15 parts, got ${parts.size}. Message: $gga",
                isVerboseLoggingEnabled
            )
            Log.w(TAG, "GGA message has invalid format (${parts.size} parts, expected 15): $gga")
            return null
        }
        
        return try {
            // An empty or non-numeric fix-quality field counts as 0, the no-fix value, so such a
            // sentence yields nothing and is not cached.
            val fixQuality = parts[6].toIntOrNull() ?: 0
            logVerbose("DEBUG_NMEA", "GGA quality: $fixQuality", isVerboseLoggingEnabled)
            
            if (fixQuality == 0) {
                logVerbose("DEBUG_NMEA", "GGA: No fix, skipping (quality=0). Full message: $gga", isVerboseLoggingEnabled)
                Log.d(TAG, "GGA message received but quality=0 (no fix): $gga")
                return null
            }
            
            // Both coordinates are parsed and logged before the null check below. A GGA with
            // either one missing returns null and is never cached, so a waiting RMC with the same
            // time cannot be enriched by it.
            val latitude = parseCoordinate(parts[2], parts[3], isVerboseLoggingEnabled)
            val longitude = parseCoordinate(parts[4], parts[5], isVerboseLoggingEnabled)
            val altitude = parts[9].toDoubleOrNull() ?: 0.0
            val hdop = parts[8].toFloatOrNull() ?: 0f
            val numSatellites = parts[7].toIntOrNull() ?: 0
            // Geoid separation in meters is stored as whole centimeters, truncated toward zero:
            // "47.9" becomes 4790 and "-12.345" becomes -1234. A missing or non-numeric field
            // stays null rather than 0.
            val geoidHeight = parts.getOrNull(11)?.toDoubleOrNull()?.let { (it * 100).toInt() }
            val time = parts.getOrNull(1)
            // Formats the hhmmss.sss field only for the log, so "123519.25" becomes
            // "12:35:19.250"; a field too short to cut yields a parse-error text instead of
            // throwing.
            val timeDebug = time?.takeIf { it.isNotBlank() }?.let { t ->
                try {
                    val hours = t.substring(0, 2).toInt()
                    val minutes = t.substring(2, 4).toInt()
                    val seconds = t.substring(4).let { s ->
                        val dotIndex = s.indexOf('.')
                        if (dotIndex >= 0) s.substring(0, dotIndex).toInt()
                        else s.toInt()
                    }
                    val ms = t.substring(4).let { s ->
                        val dotIndex = s.indexOf('.')
                        if (dotIndex >= 0) s.substring(dotIndex + 1) else ""
                    }
                    val msStr = ms.padEnd(3, '0').take(3)
                    "Time: ${hours.toString().padStart(2, '0')}:${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}.$msStr"
                } catch (e: Exception) {
                    "Time: parse error - $t"
                }
            } ?: "Time: null"
            logVerbose(
                "DEBUG_NMEA",
                "GGA parsed: lat=$latitude, lon=$longitude, alt=$altitude, geoid=$geoidHeight cm, hdop=$hdop, sats=$numSatellites, $timeDebug",
                isVerboseLoggingEnabled
            )
            
            if (latitude == null || longitude == null) {
                return null
            }
            
            val accuracy = calculateAccuracy(hdop, numSatellites)
            
            // A blank time field means the snapshot is not cached and no pending RMC can be
            // matched.
            val nmeaTime = extractNmeaTime(gga)
            if (nmeaTime != null) {
                val ggaSnapshot = GgaSnapshot(
                    accuracy = accuracy,
                    altitude = altitude,
                    geoidHeight = geoidHeight,
                    hdop = hdop,
                    satellites = numSatellites,
                    deviceReceivedAt = monotonicTimeProvider.nowUtc()
                )
                // A repeated time key overwrites the earlier snapshot for that second.
                ggaCache[nmeaTime] = ggaSnapshot
                
                // Matching is by exact text, so "123519.00" and "123519.0" are different keys.
                // Removing the entry keeps the same RMC from being emitted a second time by the
                // timeout path.
                val pendingRmcPoint = pendingRmcPoints.remove(nmeaTime)
                if (pendingRmcPoint != null) {
                    val enrichedPoint = enrichGpsPointWithGga(pendingRmcPoint.gpsPoint, ggaSnapshot)
                    logVerbose(
                        "DEBUG_GPS_DATA",
                        "GGA enriched pending RMC - Time: $nmeaTime, Alt: $altitude, Geoid: $geoidHeight cm",
                        isVerboseLoggingEnabled
                    )
                    // The snapshot stays in the cache after this return, so a later RMC with the
                    // same time is also enriched.
                    return ParseResult(
                        gpsPoint = enrichedPoint,
                        accuracy = accuracy,
                        isConnected = true
                    )
                }
                
                logVerbose(
                    "DEBUG_GPS_DATA",
                    "GGA cached - Time: $nmeaTime, Lat: $latitude, Lon: $longitude, Alt: $altitude, Geoid: $geoidHeight cm, Acc: $accuracy",
                    isVerboseLoggingEnabled
                )
            }
            
            // A GGA with no waiting RMC still reports its accuracy, with a null point;
            // parseGpsData keeps such a result only while no point has been found in the same
            // chunk.
            ParseResult(
                gpsPoint = null,
                accuracy = accuracy,
                isConnected = true
            )
        } catch (e: Exception) {
            Log.e(TAG, "Ошибка парсинга GGA: ${e.message}")
            null
        }
    }
    
    /**
     * Парсит RMC сообщение.
     * Формат: $GPRMC,hhmmss.ss,A,xxxx.xx,a,yyyyy.yy,a,x.x,x.x,ddmmyy,x.x,a*hh
     * 
     * RMC ждёт GGA для обогащения высотой, высотой геоида и точностью.
     * Если GGA найден - создаём полную точку. Иначе сохраняем в pendingRmcPoints.
     */
    private fun parseRMC(
        rmc: String,
        isVerboseLoggingEnabled: () -> Boolean
    ): ParseResult? {
        val parts = rmc.split(",")
        
        // At least 12 fields ensure that the date at index 9 exists; shorter sentences are dropped
        // without any log.
        if (parts.size < 12) {
            return null
        }
        
        return try {
            val status = parts[2]
            logVerbose("DEBUG_NMEA", "RMC status: $status", isVerboseLoggingEnabled)
            // Only status "A" passes; "V" and an empty status both discard the sentence.
            if (status != "A") {
                logVerbose("DEBUG_NMEA", "RMC: Invalid status, skipping", isVerboseLoggingEnabled)
                return null
            }
            
            val latitude = parseCoordinate(parts[3], parts[4], isVerboseLoggingEnabled)
            val longitude = parseCoordinate(parts[5], parts[6], isVerboseLoggingEnabled)
            // A missing speed counts as 0; 10 knots becomes 18.52 km/h.
            val speedKnots = parts[7].toFloatOrNull() ?: 0f
            val speedKmh = speedKnots * 1.852f // Конвертируем узлы в км/ч (1 узел = 1.852 км/ч)
            // An empty course, or one outside the range from 0 up to but not including 360, leaves
            // heading null without rejecting the sentence.
            val course = parseCourse(parts.getOrNull(8))
            val timeStr = parts.getOrNull(1)
            val dateStr = parts.getOrNull(9)
            val timeDebug = timeStr?.takeIf { it.isNotBlank() }?.let { t ->
                try {
                    val hours = t.substring(0, 2).toInt()
                    val minutes = t.substring(2, 4).toInt()
                    val seconds = t.substring(4).let { s ->
                        val dotIndex = s.indexOf('.')
                        if (dotIndex >= 0) s.substring(0, dotIndex).toInt()
                        else s.toInt()
                    }
                    val ms = t.substring(4).let { s ->
                        val dotIndex = s.indexOf('.')
                        if (dotIndex >= 0) s.substring(dotIndex + 1) else ""
                    }
                    val msStr = ms.padEnd(3, '0').take(3)
                    val timeStr = "Time: ${hours.toString().padStart(2, '0')}:${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}.$msStr"
                    if (!dateStr.isNullOrBlank()) {
                        val day = dateStr.substring(0, 2).toInt()
                        val month = dateStr.substring(2, 4).toInt()
                        val year = dateStr.substring(4, 6).toInt() + 2000
                        "$timeStr, Date: ${day.toString().padStart(2, '0')}/${month.toString().padStart(2, '0')}/$year"
                    } else {
                        timeStr
                    }
                } catch (e: Exception) {
                    "Time: parse error - $t"
                }
            } ?: "Time: null"
            val courseDebug = course?.let { "$it°" } ?: "null"
            logVerbose(
                "DEBUG_NMEA",
                "RMC parsed: lat=$latitude, lon=$longitude, speed=${speedKnots}kn (${speedKmh}km/h), heading=$courseDebug, $timeDebug",
                isVerboseLoggingEnabled
            )
            
            if (latitude == null || longitude == null) {
                return null
            }
            
            // Pending points already past the timeout are moved to the expired queue before this
            // RMC is stored, so they leave the pending map ahead of it and keep their order in the
            // queue that parseGpsData drains.
            expiredRmcPoints.addAll(cleanupExpiredPendingPoints(isVerboseLoggingEnabled))
            
            val nmeaTime = extractNmeaTime(rmc)
            
            // The UTC fix time is built only when both time and date are present; a malformed
            // part, such as month 13 or a short field, makes it null without rejecting the point.
            val recordedAt: java.time.LocalDateTime? = try {
                if (timeStr.isNullOrBlank() || dateStr.isNullOrBlank()) null
                else {
                    val timeHour = timeStr.substring(0, 2).toInt()
                    val timeMinute = timeStr.substring(2, 4).toInt()
                    val timeSecond = timeStr.substring(4).let { s ->
                        val dotIndex = s.indexOf('.')
                        if (dotIndex >= 0) s.substring(0, dotIndex).toInt()
                        else s.toInt()
                    }
                    val ms = timeStr.substring(4).let { s ->
                        val dotIndex = s.indexOf('.')
                        if (dotIndex >= 0) s.substring(dotIndex + 1) else ""
                    }
                    // Fractional seconds are right-padded to nine digits to get nanoseconds, so
                    // ".25" gives "250000000", which is 250 ms; any digits beyond nine are cut.
                    val nanos = ms.padEnd(9, '0').take(9).toLongOrNull() ?: 0L
                    
                    val day = dateStr.substring(0, 2).toInt()
                    val month = dateStr.substring(2, 4).toInt()
                    // The two-digit year is always placed in the 2000s.
                    val year = dateStr.substring(4, 6).toInt() + 2000
                    
                    java.time.LocalDateTime.of(year, month, day, timeHour, timeMinute, timeSecond, nanos.toInt())
                }
            } catch (e: Exception) {
                null
            }
            
            // The point starts with a fixed accuracy of 5 m and no altitude or geoid height.
            // timestamp and deviceReceivedAt come from two separate calls to nowUtc, and sessionId
            // is 0.
            val rmcPoint = GpsPoint(
                sessionId = 0L,
                timestamp = monotonicTimeProvider.nowUtc(),
                latitude = latitude,
                longitude = longitude,
                altitude = null,
                geoidHeight = null,
                speed = speedKmh,
                accuracy = 5f,
                deviceReceivedAt = monotonicTimeProvider.nowUtc(),
                nmeaUtc = recordedAt,
                heading = course
            )
            
            if (nmeaTime != null) {
                // A cache hit means the GGA arrived first for this second; the read also moves the
                // entry to the newest end of the access-ordered cache.
                val cachedGga = ggaCache[nmeaTime]
                if (cachedGga != null) {
                    val enrichedPoint = enrichGpsPointWithGga(rmcPoint, cachedGga)
                    logVerbose(
                        "DEBUG_GPS_DATA",
                        "RMC emit (GGA found) - Time: $nmeaTime, Speed: ${speedKmh}km/h, Alt: ${enrichedPoint.altitude}, Geoid: ${enrichedPoint.geoidHeight} cm",
                        isVerboseLoggingEnabled
                    )
                    ParseResult(
                        gpsPoint = enrichedPoint,
                        accuracy = enrichedPoint.accuracy,
                        isConnected = true
                    )
                } else {
                    // A second RMC with the same time replaces the waiting one and restarts the
                    // timeout, so only the latest RMC for that second is emitted.
                    pendingRmcPoints[nmeaTime] = PendingRmcPoint(gpsPoint = rmcPoint)
                    logVerbose(
                        "DEBUG_NMEA",
                        "RMC pending for GGA - Time: $nmeaTime, waiting...",
                        isVerboseLoggingEnabled
                    )
                    null
                }
            } else {
                logVerbose(
                    "DEBUG_GPS_DATA",
                    "RMC emit (no nmeaTime) - Speed: ${speedKmh}km/h, Alt: null",
                    isVerboseLoggingEnabled
                )
                // With no time field there is nothing to match a GGA by, so the point is emitted
                // at once with the fixed 5 m accuracy.
                ParseResult(
                    gpsPoint = rmcPoint,
                    accuracy = 5f,
                    isConnected = true
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "Ошибка парсинга RMC: ${e.message}")
            null
        }
    }
    
    /**
     * Парсит координаты из формата NMEA.
     * Формат: DDMM.MMMM или DDDMM.MMMM (градусы, минуты)
     * Конвертирует в десятичные градусы
     */
    private fun parseCoordinate(
        coord: String,
        direction: String,
        isVerboseLoggingEnabled: () -> Boolean
    ): Double? {
        if (coord.isEmpty() || direction.isEmpty()) {
            logVerbose("DEBUG_NMEA", "parseCoordinate: empty coord or direction", isVerboseLoggingEnabled)
            return null
        }
        
        try {
            val dotIndex = coord.indexOf('.')
            // A missing dot, or a dot before index 3, leaves no room for at least one degree digit
            // plus two minute digits, so a value like "07.5" is rejected.
            if (dotIndex < 3) {
                logVerbose("DEBUG_NMEA", "parseCoordinate: invalid format '$coord'", isVerboseLoggingEnabled)
                return null
            }
            
            // The two digits before the dot, together with the fraction, are minutes and the rest
            // are degrees: "4807.038" gives 48 + 7.038 / 60 ≈ 48.1173, and "01131.000" gives 11 +
            // 31 / 60 ≈ 11.5167.
            val degrees = coord.substring(0, dotIndex - 2).toDouble()
            val minutes = coord.substring(dotIndex - 2).toDouble()
            val decimalDegrees = degrees + (minutes / 60.0)
            // Only "S" and "W" negate; any other non-empty direction is taken as positive.
            val result = if (direction == "S" || direction == "W") -decimalDegrees else decimalDegrees
            
            logVerbose("DEBUG_NMEA", "parseCoordinate: '$coord $direction' -> $result", isVerboseLoggingEnabled)
            return result
        } catch (e: Exception) {
            Log.e(TAG, "Ошибка парсинга координат '$coord $direction': ${e.message}")
            return null
        }
    }
    
    /**
     * Парсит курс/направление (heading) из RMC сообщения.
     * Диапазон: от 0 (включительно) до 360 (не включительно) градусов (истинный курс)
     * Возвращает null если поле пустое или невалидное.
     */
    private fun parseCourse(raw: String?): Float? {
        val trimmed = raw?.trim() ?: return null
        if (trimmed.isEmpty()) return null
        
        val value = trimmed.toFloatOrNull() ?: return null
        // 360 itself is rejected, as are negative values, NaN and infinity, because every
        // comparison with NaN is false.
        return if (value >= 0f && value < 360f) value else null
    }
    
    /**
     * Returns the raw second comma-separated field, the UTC time, unchanged as the key that joins
     * GGA and RMC; returns null when that field is missing or blank.
     */
    private fun extractNmeaTime(nmeaMessage: String): String? {
        val parts = nmeaMessage.split(",")
        if (parts.size < 2) return null
        val timePart = parts[1]
        if (timePart.isBlank()) return null
        return timePart
    }
    
    /**
     * Обогащает GpsPoint данными из GGA: accuracy, altitude и geoidHeight.
     * accuracy всегда заполняется из GgaSnapshot (вычисляется из hdop + satellites).
     */
    private fun enrichGpsPointWithGga(gpsPoint: GpsPoint, gga: GgaSnapshot): GpsPoint {
        // The copy keeps the RMC point's timestamps, speed, heading and nmeaUtc; only accuracy,
        // altitude and geoidHeight come from the GGA snapshot.
        return gpsPoint.copy(
            accuracy = gga.accuracy,
            altitude = gga.altitude,
            geoidHeight = gga.geoidHeight
        )
    }
    
    /**
     * Removes and returns each pending point older than GGA_WAIT_TIMEOUT_MS, in the pending map's
     * insertion order; an empty list means nothing has expired.
     */
    private fun cleanupExpiredPendingPoints(isVerboseLoggingEnabled: () -> Boolean): List<GpsPoint> {
        val now = System.currentTimeMillis()
        // filter copies the matching entries into a list before any removal, so the map is not
        // changed while it is being iterated.
        val expiredEntries = pendingRmcPoints.entries
            .filter { now - it.value.createdAt > GGA_WAIT_TIMEOUT_MS }
        val expiredPoints = expiredEntries.map { it.value.gpsPoint }
        
        expiredEntries.forEach { entry ->
            pendingRmcPoints.remove(entry.key)
        }
        
        if (expiredPoints.isNotEmpty()) {
            logVerbose(
                "DEBUG_NMEA",
                "Cleaned up ${expiredPoints.size} expired pending RMC points (GGA timeout)",
                isVerboseLoggingEnabled
            )
        }

        return expiredPoints
    }
    
    /**
     * Логирует отладочную информацию, если включено подробное логирование.
     */
    private fun logVerbose(tag: String, message: String, isVerboseLoggingEnabled: () -> Boolean) {
        // The lambda is read on every call, so turning verbose logging on or off takes effect from
        // the next message, even within one chunk.
        if (isVerboseLoggingEnabled()) {
            Log.d(tag, message)
        }
    }
    
    /**
     * Очищает внутреннее состояние парсера.
     */
    fun clear() {
        // The partial line, cached GGA data, waiting RMC points and queued timed-out points are
        // all dropped; queued points are never returned after a clear.
        nmeaBuffer.clear()
        ggaCache.clear()
        pendingRmcPoints.clear()
        expiredRmcPoints.clear()
    }
    
    /**
     * Вычисляет точность в метрах на основе HDOP и количества спутников.
     */
    private fun calculateAccuracy(hdop: Float, numSatellites: Int): Float {
        // Rows are checked from top to bottom and the first match wins. hdop 1.5 with 7 satellites
        // gives 5 m, while hdop 0.8 with 5 satellites fails the first two rows on satellite count
        // and gives 10 m. A missing hdop is parsed as 0, so it can still reach 3 m when 8 or more
        // satellites are reported.
        return when {
            hdop < 1.0f && numSatellites >= 8 -> 3.0f
            hdop < 2.0f && numSatellites >= 6 -> 5.0f
            hdop < 5.0f && numSatellites >= 4 -> 10.0f
            else -> 20.0f
        }
    }
}
