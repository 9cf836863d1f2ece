package ru.drametra.app.service

import java.io.File
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.cos
import kotlin.math.sin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.LatLng

/**
 * Mock GPS data provider для тестирования на эмуляторе
 * Генерирует движение по кольцевой трассе
 *
 * Особенности:
 * - Имитация кольцевого движения по трассе
 * - Вариации скорости и радиуса
 * - Координаты как в реальной трассе 59.900512, 30.2672
 * - Настраиваемая частота GPS обновлений
 */
@Singleton
class MockGpsDataProvider @Inject constructor() : IGpsDataProvider {

    // StateFlow для GPS координат
    private val _currentLocation = MutableStateFlow<GpsPoint?>(null)
    override val currentLocation: StateFlow<GpsPoint?> = _currentLocation.asStateFlow()

    // StateFlow для точности GPS
    private val _gpsAccuracy = MutableStateFlow(3.0f)
    override val gpsAccuracy: StateFlow<Float> = _gpsAccuracy.asStateFlow()

    // Состояние подключения GPS
    private val _isGpsConnected = MutableStateFlow(true) // Mock всегда "подключен"
    override val isGpsConnected: StateFlow<Boolean> = _isGpsConnected.asStateFlow()

    // Control variables
    private var isSimulating = false
    private var currentPointIndex = 0
    private var simulationJob: Job? = null
    /**
     * SupervisorJob keeps one failing child from cancelling the other coroutines in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    // Simulation data
    private var simulationPoints = listOf<GpsPoint>()
    private var simulationSpeed: Long = 100L // Интервал между точками в мс

    // Real timing data (для использования реальных временных интервалов)
    private var realIntervals: List<Long> = emptyList()

    // Линия флага
    private val flagLineStart = LatLng(59.900493, 30.2671)
    private val flagLineEnd = LatLng(59.900531, 30.267299)

    // Центр и радиус трассы: the centre lies one radius west of the flag line's midpoint, so the
    // circle's eastern point crosses the line heading south
    private val trackCenter = LatLng(59.900512, 30.263617)
    private val trackRadiusMeters = 200.0

    /**
     * Запуск GPS обновлений с симуляцией движения
     */
    override fun startLocationUpdates() {
        // Repeated starts are ignored while running, so the loop never runs twice.
        if (isSimulating) return

        isSimulating = true
        // Flow writes are posted to Main, so the value changes after this returns, not
        // immediately.
        scope.launch(Dispatchers.Main) {
            _isGpsConnected.value = true
        }

        // Если нет загруженных данных, сгенерируем дефолтную симуляцию
        if (simulationPoints.isEmpty()) {
            // The default route is used only when nothing was loaded. It also sets a 200 ms
            // interval.
            generateDefaultTrackSimulation()
        }

        startSimulation()
    }

    /**
     * Остановка GPS обновлений
     */
    override fun stopLocationUpdates() {
        isSimulating = false
        simulationJob?.cancel()
        simulationJob = null

        scope.launch(Dispatchers.Main) {
            _isGpsConnected.value = false
            _currentLocation.value = null
        }
    }

    /**
     * Установка пользовательского маршрута для симуляции (с фиксированным интервалом)
     * @param points Список GPS точек для симуляции
     * @param speedMs Интервал между точками в миллисекундах
     */
    fun setSimulationRoute(points: List<GpsPoint>, speedMs: Long = 100L) {
        simulationPoints = points
        currentPointIndex = 0
        simulationSpeed = speedMs
        // Clearing the intervals makes the fixed interval apply to every point.
        realIntervals = emptyList() // Очищаем реальные интервалы
    }

    /**
     * Установка симуляции с использованием реальных временных интервалов
     * @param points Список GPS точек для симуляции
     * @param intervals Список временных интервалов между точками в миллисекундах
     */
    fun setSimulationRouteWithRealTiming(points: List<GpsPoint>, intervals: List<Long>) {
        simulationPoints = points
        currentPointIndex = 0
        realIntervals = intervals
        // With real intervals set, this value is used only after the last point.
        simulationSpeed = 100L // Fallback значение
    }

    /**
     * Симуляция движения по трассе с лапами
     */
    fun simulateTrackMovement(lapsCount: Int = 3, pointsPerLap: Int = 40, baseSpeed: Float = 60f, intervalMs: Long = 100L) {
        val points = generateTrackMovement(lapsCount, pointsPerLap, baseSpeed, sessionId = 1L)
        setSimulationRoute(points, intervalMs)

        // If not running, the new route is picked up on the next start.
        if (isSimulating) {
            // Перезапустить симуляцию с новыми данными
            restartSimulation()
        }
    }

    /**
     * Добавление GPS точки из сохраненной сессии
     */
    fun addGpsPoint(point: GpsPoint) {
        // This writes one point directly. A running loop overwrites it on its next step.
        scope.launch(Dispatchers.Main) {
            _currentLocation.value = point
            _gpsAccuracy.value = point.accuracy
        }
    }

    /**
     * Загрузка и симуляция реальных GPS данных из списка GPS точек
     * Использует реальную частоту записи (интервалы времени между точками)
     * @param gpsPoints Список GPS точек из реальной сессии
     * @param speedMultiplier Множитель скорости воспроизведения (1 = реальная скорость, 2 = в 2 раза быстрее)
     */
    fun simulateRealGpsData(gpsPoints: List<GpsPoint>, speedMultiplier: Int = 1) {
        // Empty input leaves the current route untouched.
        if (gpsPoints.isEmpty()) {
            println("MockGPS: No GPS points provided for real data simulation")
            return
        }

        // Используем реальные временные интервалы между точками
        // Обновляем timestamp каждой точки на основе реальных интервалов
        var currentTime = LocalDateTime.now()
        val adjustedPoints = gpsPoints.mapIndexed { index, point ->
            if (index > 0) {
                // Вычисляем реальный интервал между текущей и предыдущей точкой
                val previousPoint = gpsPoints[index - 1]
                val intervalMs = java.time.Duration.between(previousPoint.timestamp, point.timestamp).toMillis()
                // Применяем множитель скорости и добавляем к текущему времени
                val adjustedIntervalMs = maxOf(1L, intervalMs / speedMultiplier) // Минимум 1мс интервал
                // Gaps are shrunk by integer division and re-based onto now. For example, 1000 ms
                // at 2x becomes 500 ms. A zero or backward gap, or 1 ms at 4x, becomes 1 ms.
                currentTime = currentTime.plusNanos(adjustedIntervalMs * 1_000_000L)
            }

            point.copy(
                sessionId = 1L,
                timestamp = currentTime
            )
        }

        // Вычисляем реальные интервалы для скорости воспроизведения
        val realIntervals = calculateRealIntervals(gpsPoints, speedMultiplier)

        // Устанавливаем маршрут с реальными интервалами (в миллисекундах)
        setSimulationRouteWithRealTiming(adjustedPoints, realIntervals)

        println("MockGPS: Set up real GPS data simulation with ${adjustedPoints.size} points, speed multiplier: ${speedMultiplier}x, using real timing intervals")

        // Если симуляция уже запущена, перезапускаем с новыми данными
        if (isSimulating) {
            restartSimulation()
        }
    }

    /**
     * Генерация дефолтной симуляции для тестирования
     */
    private fun generateDefaultTrackSimulation() {
        simulationPoints = generateTrackMovement(
            lapsCount = 3,
            pointsPerLap = 30, // Меньше точек для быстрого тестирования
            baseSpeed = 50f, // Медленнее для лучшего отслеживания
            sessionId = 1L
        )
        currentPointIndex = 0
        simulationSpeed = 200L // Медленнее для лучшего просмотра
    }

    /**
     * Генерация движения по кольцевой трассе
     */
    private fun generateTrackMovement(
        lapsCount: Int = 3,
        pointsPerLap: Int = 60,
        baseSpeed: Float = 80f,
        sessionId: Long = 1L
    ): List<GpsPoint> {
        val points = mutableListOf<GpsPoint>()
        var currentTime = LocalDateTime.now()

        // Симуляция движения по кольцевой трассе
        for (lap in 0 until lapsCount) {
            for (pointIndex in 0 until pointsPerLap) {
                val progress = pointIndex.toDouble() / pointsPerLap.toDouble()

                // Угол на трассе (со смещением от начальной точки)
                val angle = -0.1 + lap * 2 * Math.PI + progress * 2 * Math.PI

                // Плавная вариация скорости
                val speedVariation = sin(angle * 3)

                // Радиус с небольшими вариациями
                val radius = trackRadiusMeters + cos(angle * 5) * 10

                // Speed swings ±10 around baseSpeed, in three cycles per lap.
                val speed = baseSpeed + (speedVariation * 10).toFloat()

                // Координаты точки
                val coordinates = generateCircularCoordinates(trackCenter, radius, angle)

                // Реалистичная точность GPS
                val accuracy = (2f + Math.random() * 3).toFloat() // 2-5м точность

                points.add(GpsPoint(
                    sessionId = sessionId,
                    timestamp = currentTime,
                    latitude = coordinates.latitude,
                    longitude = coordinates.longitude,
                    speed = maxOf(speed, 0f),
                    accuracy = accuracy,
                    altitude = 10.0 + Math.random() * 5
                ))

                // Время до следующей точки исходя из скорости и длины отрезка
                val speedMs = speed / 3.6 // км/ч в м/с
                // Worked example: at 50 km/h, 30 points per lap and a 200 m radius this evaluates
                // to 3015, so timestamps advance about 3 s per point. It uses the unclamped speed
                // and the base radius, not the varied one.
                val nanoStepMs = (1_000_000 / speedMs / pointsPerLap * 2 * Math.PI * trackRadiusMeters / 1000).toLong() // Грубая оценка

                currentTime = currentTime.plusNanos(nanoStepMs * 1000000L)
            }
        }

        return points
    }

    /**
     * Генерация координат по кругу
     */
    private fun generateCircularCoordinates(center: LatLng, radius: Double, angle: Double): LatLng {
        // Перевод смещения в метрах в градусы (долгота с учетом широты)
        val metersPerDegreeLon = cos(Math.toRadians(center.latitude)) * 111320.0
        // Angle 0 points north and π/2 points east, so increasing angles run clockwise on a map.
        val latOffset = cos(angle) * radius / 111320.0
        val lonOffset = radius * sin(angle) / metersPerDegreeLon

        return LatLng(center.latitude + latOffset, center.longitude + lonOffset)
    }

    /**
     * Вычисляет реальные интервалы между точками с учетом множителя скорости
     * @param gpsPoints Исходные GPS точки с реальными временными метками
     * @param speedMultiplier Множитель скорости воспроизведения
     * @return Список интервалов между точками в миллисекундах
     */
    private fun calculateRealIntervals(gpsPoints: List<GpsPoint>, speedMultiplier: Int): List<Long> {
        // With fewer than two points there are no gaps, so the fixed interval is used.
        if (gpsPoints.size < 2) {
            return emptyList()
        }

        val intervals = mutableListOf<Long>()

        // Вычисляем интервалы между последовательными точками
        for (i in 1 until gpsPoints.size) {
            val previousTimestamp = gpsPoints[i - 1].timestamp
            val currentTimestamp = gpsPoints[i].timestamp

            // Вычисляем реальный интервал в миллисекундах
            val realIntervalMs = java.time.Duration.between(previousTimestamp, currentTimestamp).toMillis()

            // Применяем множитель скорости (чем больше множитель, тем быстрее)
            val adjustedIntervalMs = maxOf(1L, realIntervalMs / speedMultiplier) // Минимум 1мс

            intervals.add(adjustedIntervalMs)
        }

        println("MockGPS: Calculated ${intervals.size} real intervals, average: ${intervals.average().toLong()}ms, min: ${intervals.minOrNull()}ms, max: ${intervals.maxOrNull()}ms")

        return intervals
    }

    /**
     * Загрузка GPS данных из CSV файла
     * @param csvFilePath путь к CSV файлу с GPS данными
     * @param speedMs интервал между точками в миллисекундах
     * @return true если данные успешно загружены
     */
    fun loadGpsDataFromCsv(csvFilePath: String, speedMs: Long = 100L): Boolean {
        // Any failure, including a missing file, returns false. Unlike simulateRealGpsData, this
        // does not restart a running simulation.
        return try {
            val gpsPoints = parseGpsDataFromCsv(csvFilePath)

            if (gpsPoints.isNotEmpty()) {
                setSimulationRoute(gpsPoints, speedMs)
                println("MockGPS: Loaded ${gpsPoints.size} GPS points from CSV file")
                true
            } else {
                println("MockGPS: No valid GPS points found in CSV file")
                false
            }
        } catch (e: Exception) {
            println("MockGPS: Error loading CSV file: ${e.message}")
            e.printStackTrace()
            false
        }
    }

    /**
     * Парсинг GPS данных из CSV файла
     * Формат CSV:
     * ID;timestamp;latitude;longitude;speed;accuracy;altitude
     *
     * @param csvFilePath путь к CSV файлу
     * @return список GPS точек
     */
    private fun parseGpsDataFromCsv(csvFilePath: String): List<GpsPoint> {
        val file = File(csvFilePath)
        if (!file.exists()) {
            throw IllegalArgumentException("CSV file not found: $csvFilePath")
        }

        val points = mutableListOf<GpsPoint>()
        val lines = file.readLines()

        // Пропускаем заголовок (первая строка)
        val dataLines = lines.drop(1)

        // Timestamps need a space separator and exactly three millisecond digits.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")

        for (line in dataLines) {
            try {
                val parts = line.split(";")

                // Lines with fewer than 7 fields, including blank lines, are skipped silently.
                // Extra fields are ignored. A line with a bad value is logged and skipped.
                if (parts.size >= 7) {
                    val pointId = parts[0].toLong()
                    val timestamp = LocalDateTime.parse(parts[1], formatter)
                    val latitude = parts[2].toDouble()
                    val longitude = parts[3].toDouble()
                    val speed = parts[4].toFloat()
                    val accuracy = parts[5].toFloat()
                    val altitude = parts[6].toDouble()

                    val gpsPoint = GpsPoint(
                        id = 0, // Будет назначен при сохранении
                        sessionId = pointId, // ID из первой колонки CSV
                        timestamp = timestamp,
                        latitude = latitude,
                        longitude = longitude,
                        speed = speed,
                        accuracy = accuracy,
                        altitude = altitude
                    )

                    points.add(gpsPoint)
                }
            } catch (e: Exception) {
                println("MockGPS: Error parsing line: $line - ${e.message}")
                // Продолжаем обработку остальных строк
            }
        }

        return points
    }

    /**
     * Симуляция обрыва сессии (имитация проблемы с GPS)
     * @param afterPointsCount количество точек после которого произойдет обрыв
     */
    fun simulateSessionInterruption(afterPointsCount: Int) {
        scope.launch {
            // This assumes 100 ms per point whatever simulationSpeed is. For example, 50 points
            // means a stop after 5 s.
            delay(afterPointsCount * 100L) // Задержка на основе интервала точек

            println("MockGPS: Simulating session interruption...")
            stopLocationUpdates()
        }
    }

    /**
     * Запуск симуляции движения
     */
    private fun startSimulation() {
        // Cancelling first leaves only one loop writing to the flows.
        simulationJob?.cancel()
        simulationJob = scope.launch {
            // The index resets on every cycle, so each loop replays from the first point.
            currentPointIndex = 0
            // isSimulating is rechecked on each step, and the loop reads simulationPoints live, so
            // a new route set mid-run takes effect without a new job.
            while (isSimulating && currentPointIndex < simulationPoints.size) {
                val point = simulationPoints[currentPointIndex]

                withContext(Dispatchers.Main) {
                    _currentLocation.value = point
                    _gpsAccuracy.value = point.accuracy
                }

                // Логирование для отладки
                if (currentPointIndex % 10 == 0) {
                    println("MockGPS: Point ${currentPointIndex + 1}/${simulationPoints.size} - Lat: ${point.latitude}, Lon: ${point.longitude}, Speed: ${point.speed}")
                    if (currentPointIndex > 0) {
                        val previousPoint = simulationPoints[currentPointIndex - 1]
                        if (crossesFlagLine(point, previousPoint)) {
                            println("MockGPS: FLAG line crossed at point ${currentPointIndex + 1}")
                        }
                    }
                }

                currentPointIndex++

                // Используем реальные интервалы если доступны, иначе - фиксированную скорость
                val delayMs = if (realIntervals.isNotEmpty() && currentPointIndex - 1 < realIntervals.size) {
                    realIntervals[currentPointIndex - 1]
                } else {
                    simulationSpeed
                }

                delay(delayMs)
            }

            println("MockGPS: Simulation completed with ${simulationPoints.size} points")

            // После завершения лапов продолжаем симуляцию заново
            if (isSimulating) {
                delay(2000L) // Пауза перед новым циклом
                if (isSimulating) {
                    startSimulation() // Цикл симуляции
                }
            }
        }
    }

    /**
     * Проверяет пересечение FLAG линии между двумя GPS точками
     */
    private fun crossesFlagLine(point: GpsPoint, previousPoint: GpsPoint?): Boolean {
        if (previousPoint == null) return false

        val p1 = LatLng(previousPoint.latitude, previousPoint.longitude)
        val p2 = LatLng(point.latitude, point.longitude)

        // Проверяем пересечение двух линий
        return isLineCrossing(p1, p2, flagLineStart, flagLineEnd)
    }

    /**
     * Проверяет пересечение двух линий
     */
    private fun isLineCrossing(
        line1Start: LatLng, line1End: LatLng,
        line2Start: LatLng, line2End: LatLng
    ): Boolean {
        // Counter-clockwise проверка для определения пересечения линий
        fun ccw(A: LatLng, B: LatLng, C: LatLng): Boolean {
            // Longitude is treated as x and latitude as y. The test is true when A, B, C turn
            // counter-clockwise. The comparison is strict, so collinear points give false.
            return (C.longitude - A.longitude) * (B.latitude - A.latitude) >
                   (B.longitude - A.longitude) * (C.latitude - A.latitude)
        }

        // Используем алгоритм определения пересечения линий
        return ccw(line1Start, line2Start, line2End) != ccw(line1End, line2Start, line2End) &&
               ccw(line1Start, line1End, line2Start) != ccw(line1Start, line1End, line2End)
    }

    /**
     * Перезапуск симуляции (например, при изменении параметров)
     */
    private fun restartSimulation() {
        simulationJob?.cancel()
        startSimulation()
    }

    /**
     * Получить текущий прогресс симуляции
     */
    fun getSimulationProgress(): Pair<Int, Int> {
        // The first value counts points already emitted, which is also the index of the next one.
        return Pair(currentPointIndex, simulationPoints.size)
    }

    /**
     * Проверить активную симуляцию
     */
    fun isSimulationActive(): Boolean {
        // This stays true during the 2 s pause between cycles, because the job is still active
        // then.
        return isSimulating && simulationJob?.isActive == true
    }

    /**
     * Изменить скорость симуляции
     * @param intervalMs новый интервал между точками в миллисекундах
     */
    fun setSimulationSpeed(intervalMs: Long) {
        // The restart replays from the first point.
        this.simulationSpeed = intervalMs
        if (isSimulating) {
            restartSimulation()
        }
    }

    /**
     * Очистка ресурсов
     */
    fun cleanup() {
        stopLocationUpdates()
        // After this, launches in scope no longer run, so a later start emits nothing.
        scope.cancel()
    }
}
