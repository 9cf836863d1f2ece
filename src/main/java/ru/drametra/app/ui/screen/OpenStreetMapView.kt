/*
 * Draws a recorded drive on an osmdroid MapView hosted in Compose. The composable creates the view
 * once through AndroidView, and every update pass goes through updateMapView, which removes all
 * non-tile overlays and rebuilds them: the track line (plain or colored by acceleration),
 * start/finish pins, crossing markers, sector lines and, in gate edit mode, a tap catcher, lap
 * underlays, gates and the pending gate. Framing comes from calculateBounds or
 * calculateGateEditorBounds. It is applied only when the bounds string kept in the view's tag
 * changes, or once per entry into edit mode. A floating button switches the tile source between
 * MAPNIK and ArcGIS imagery, with the choice held in Compose state, and marker icons are painted
 * into bitmaps on the fly.
 */
package ru.drametra.app.ui.screen

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.TilesOverlay
import ru.drametra.app.R
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.Lap
import ru.drametra.app.data.model.LatLng
import ru.drametra.app.data.model.SectorType
import ru.drametra.app.data.model.TrackConfiguration
import ru.drametra.app.data.model.TrackGate
import ru.drametra.app.data.repository.AccelerationPoint
import ru.drametra.app.data.repository.SpeedChange
import ru.drametra.app.ui.viewmodel.CrossingMarker
import ru.drametra.app.ui.viewmodel.TrackGatesViewModel
import java.time.format.DateTimeFormatter
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Компонент карты на базе OpenStreetMap
 */
@Composable
fun OpenStreetMapView(
    gpsPoints: List<GpsPoint>,
    speedChanges: List<SpeedChange>,
    accelerationPoints: List<AccelerationPoint>,
    configuration: TrackConfiguration?,
    lap: Lap?,
    crossingMarkers: List<CrossingMarker> = emptyList(),
    gateEditMode: Boolean = false,
    gates: List<TrackGate> = emptyList(),
    selectedGateId: String? = null,
    armedEndpoint: TrackGatesViewModel.GateEndpoint? = null,
    underlayLaps: List<TrackGatesViewModel.UnderlayLap> = emptyList(),
    pendingGate: TrackGatesViewModel.PendingGate? = null,
    onMapTap: (LatLng) -> Unit = {},
    onGateTap: (String) -> Unit = {},
    onGateEndpointTap: (TrackGatesViewModel.GateEndpoint) -> Unit = {},
    modifier: Modifier = Modifier
) {
    // The context serves the osmdroid configuration load and, inside updateMapView, the string
    // resources and the bitmap drawables for icons.
    val context = LocalContext.current
    // Holds the view built by the AndroidView factory so the layer button, which sits outside the
    // update lambda, can reach it; until the factory has run it is null and a button press does
    // nothing.
    var mapView by remember { mutableStateOf<MapView?>(null) }
    // Starts on OSM to match the MAPNIK source that createMapView installs; it is read both by the
    // button label and by updateMapView.
    var currentMapType by remember { mutableStateOf(MapLayerType.OPENSTREETMAP) }
    // Passed to updateMapView and setArcGISLayer together with a setter lambda; any TilesOverlay
    // in the map's overlay list is spared by the overlay wipe at the top of updateMapView.
    var tilesOverlay by remember { mutableStateOf<TilesOverlay?>(null) }

    // Флаг — центрировали ли карту в режиме редактирования хотя бы раз
    var hasZoomedOnEntry by remember { mutableStateOf(false) }

    // Runs on every recomposition, not once, so it logs each time any argument changes.
    Log.d("OpenStreetMapView", "Карта вызвана с ${gpsPoints.size} GPS точками и ${crossingMarkers.size} пересечениями")

    // Инициализируем osmdroid
    LaunchedEffect(Unit) {
        // Runs once when the composable enters composition: osmdroid settings are read from a
        // private preferences file named "osmdroid", and the user agent that osmdroid sends with
        // its tile requests is set.
        org.osmdroid.config.Configuration.getInstance().load(
            context,
            context.getSharedPreferences("osmdroid", Context.MODE_PRIVATE)
        )
        org.osmdroid.config.Configuration.getInstance().userAgentValue = "DrameTra/1.0"
    }

    // Outside edit mode an empty point list shows only a centred placeholder and returns before
    // any map is built; in edit mode the map is still shown without points so gates can be placed
    // on it.
    if (gpsPoints.isEmpty() && !gateEditMode) {
        Log.w("OpenStreetMapView", "Нет GPS данных для отображения")
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(R.string.map_no_gps_data),
                color = Color.Gray,
                fontSize = 14.sp
            )
        }
        return
    }

    // TopStart alignment applies to the map; the layer button overrides it with its own BottomEnd
    // alignment.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The factory runs once per view and publishes it to mapView. The update lambda runs after
        // that and again whenever any state it reads changes (currentMapType, tilesOverlay,
        // hasZoomedOnEntry or the arguments), and each run redraws every overlay.
        AndroidView(
            factory = { ctx ->
                createMapView(ctx).also { mapView = it }
            },
            modifier = Modifier
                .fillMaxSize()
                .clipToBounds(),
            update = { view ->
                updateMapView(
                    mapView = view,
                    gpsPoints = gpsPoints,
                    speedChanges = speedChanges,
                    accelerationPoints = accelerationPoints,
                    trackConfiguration = configuration,
                    crossingMarkers = crossingMarkers,
                    context = context,
                    currentMapType = currentMapType,
                    arcgisTileOverlay = tilesOverlay,
                    onArcgisTileOverlayChange = { tilesOverlay = it },
                    selectedLap = lap,
                    gateEditMode = gateEditMode,
                    gates = gates,
                    selectedGateId = selectedGateId,
                    armedEndpoint = armedEndpoint,
                    underlayLaps = underlayLaps,
                    pendingGate = pendingGate,
                    onMapTap = onMapTap,
                    onGateTap = onGateTap,
                    onGateEndpointTap = onGateEndpointTap,
                    hasZoomedOnEntry = hasZoomedOnEntry,
                    onZoomedOnEntry = { hasZoomedOnEntry = true }
                )
            }
        )

        // Кнопка переключения типа карты
        FloatingActionButton(
            onClick = {
                mapView?.let { map ->
                    when (currentMapType) {
                        // Satellite branch: the label state flips after the call regardless of
                        // outcome, because setArcGISLayer catches and logs its own exceptions.
                        MapLayerType.OPENSTREETMAP -> {
                            setArcGISLayer(map, context) { tilesOverlay = it }
                            currentMapType = MapLayerType.ARCGIS_SATELLITE
                            Log.d("OpenStreetMapView", "Переключение на ArcGIS спутниковые снимки")
                        }
                        MapLayerType.ARCGIS_SATELLITE -> {
                            // Restores the same MAPNIK source that createMapView starts with;
                            // overlays are untouched because only the tile source changes.
                            map.setTileSource(TileSourceFactory.MAPNIK)
                            currentMapType = MapLayerType.OPENSTREETMAP
                            Log.d("OpenStreetMapView", "Переключение на OSM")
                        }
                    }
                }
            },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp)
        ) {
            // The emoji shows the layer currently displayed, not the one a tap switches to.
            Text(
                text = when (currentMapType) {
                    MapLayerType.OPENSTREETMAP -> "🗺️"
                    MapLayerType.ARCGIS_SATELLITE -> "🛰️"
                },
                fontSize = 20.sp
            )
        }
    }
}

/**
 * Builds the view with multi-touch gestures, software rendering and a zoom-10 default centre. Any
 * exception during setup is logged and the partly configured view is still returned, so the
 * AndroidView factory always gets a MapView.
 */
private fun createMapView(context: Context): MapView {
    val map = MapView(context)
    try {
        map.setTileSource(TileSourceFactory.MAPNIK)
        map.setMultiTouchControls(true)
        // Встроенные zoom-кнопки osmdroid (+/−) не показываем: масштаб меняется жестами
        map.setBuiltInZoomControls(false)
        map.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        map.isClickable = true
        map.isFocusable = true
        map.isFocusableInTouchMode = true
        map.controller.setZoom(10.0)
        map.controller.setCenter(GeoPoint(55.751244, 37.618423)) // Москва по умолчанию
        
        Log.d("OpenStreetMapView", "Карта инициализирована")
    } catch (e: Exception) {
        Log.e("OpenStreetMapView", "Ошибка инициализации карты: ${e.message}", e)
    }
    return map
}

/**
 * Rebuilds the map content from scratch on each call. Overlays are added in a fixed order, and
 * later ones draw above earlier ones: track, start/finish pins, crossing markers, sectors, then in
 * edit mode the tap catcher, lap underlay, gates and pending gate. The whole body sits in one try,
 * so an exception keeps whatever overlays were already added and is only logged.
 */
private fun updateMapView(
    mapView: MapView,
    gpsPoints: List<GpsPoint>,
    speedChanges: List<SpeedChange>,
    accelerationPoints: List<AccelerationPoint>,
    trackConfiguration: TrackConfiguration?,
    crossingMarkers: List<CrossingMarker>,
    context: Context,
    currentMapType: MapLayerType,
    arcgisTileOverlay: TilesOverlay?,
    onArcgisTileOverlayChange: (TilesOverlay) -> Unit,
    selectedLap: Lap? = null,
    // Параметры для режима редактирования гейтов
    gateEditMode: Boolean = false,
    gates: List<TrackGate> = emptyList(),
    selectedGateId: String? = null,
    armedEndpoint: TrackGatesViewModel.GateEndpoint? = null,
    underlayLaps: List<TrackGatesViewModel.UnderlayLap> = emptyList(),
    pendingGate: TrackGatesViewModel.PendingGate? = null,
    onMapTap: (LatLng) -> Unit = {},
    onGateTap: (String) -> Unit = {},
    onGateEndpointTap: (TrackGatesViewModel.GateEndpoint) -> Unit = {},
    hasZoomedOnEntry: Boolean = false,
    onZoomedOnEntry: () -> Unit = {}
) {
    try {
        // Without this wipe each recomposition would stack another copy of every line and marker;
        // tile overlays are kept so the map background is not lost.
        mapView.overlays.removeAll { it !is org.osmdroid.views.overlay.TilesOverlay }

        Log.d("OpenStreetMapView", "Обновление карты с ${gpsPoints.size} GPS точками и ${crossingMarkers.size} пересечениями")

        // В режиме редактирования гейтов GPS точки могут быть пустыми,
        // но гейты всё равно создавать нужно — пропускаем только стандартную отрисовку
        if (gpsPoints.isNotEmpty() || gateEditMode) {
            // Markers are limited to the selected lap only when it has both a start and an end
            // time, and both ends are inclusive. For a lap 10:00:00–10:01:30, a marker stamped
            // 10:01:30 is kept and one at 10:01:31 is dropped; without a complete lap window all
            // markers pass.
            val filteredCrossingMarkers = if (selectedLap != null && selectedLap.startTime != null && selectedLap.endTime != null) {
                crossingMarkers.filter {
                    it.timestamp >= selectedLap.startTime && it.timestamp <= selectedLap.endTime
                }
            } else {
                crossingMarkers
            }

            // В режиме редактирования: границы строятся по GPS + все гейты + все круги + сектора
            val bounds: BoundingBox? = if (gateEditMode) {
                // This may return null when there is nothing at all to frame, in which case the
                // reframing block below is skipped.
                calculateGateEditorBounds(gpsPoints, underlayLaps, gates, trackConfiguration)
            } else {
                // gpsPoints is non-empty here, because the enclosing if lets an empty list through
                // only in edit mode; calculateBounds needs that, since it reads the first point.
                calculateBounds(gpsPoints, filteredCrossingMarkers)
            }

            // При входе в режим редактирования центрируем один раз.
            // Дальнейшие update-ы (добавление/удаление гейтов) НЕ сдвигают карту —
            // пользователь уже видит нужную область.
            // Вне режима редактирования центрируем только при изменении границ.
            if (bounds != null && !(gateEditMode && hasZoomedOnEntry) && (gateEditMode || mapView.tag != bounds.toString())) {
                // The tag stores the last applied bounds as a string, so an unchanged track skips
                // reframing and the user's own pans and zooms survive ordinary updates. In edit
                // mode the tag is written but not consulted.
                mapView.tag = bounds.toString()
                // The centre is set at once, so the view is near the right place even before the
                // delayed fit runs.
                mapView.controller.setCenter(bounds.centerWithDateLine)

                // The fit is posted to the main thread after 100 ms. zoomToBoundingBox depends on
                // the view's measured size, which may still be zero on the first update after
                // creation.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(100)
                    // Animated fit with a 50 px border around the box.
                    mapView.zoomToBoundingBox(bounds, true, 50)
                    Log.d("OpenStreetMapView", "Карта центрирована на треке")
                }
                // Marks edit-mode framing as done immediately, before the delayed zoom runs, so
                // the update that this state change itself triggers does not frame again.
                if (gateEditMode) onZoomedOnEntry()
            }

            // The track and its pins need real points. In edit mode with no points this block is
            // skipped and only sectors and gate layers appear.
            if (gpsPoints.isNotEmpty()) {
                if (accelerationPoints.isNotEmpty()) {
                    // Acceleration data replaces the plain line rather than covering it; the
                    // coloured line is built from the acceleration points' own GPS points, not
                    // from gpsPoints.
                    drawAccelerationColoredTrack(mapView, accelerationPoints, context, selectedLap)
                } else {
                    drawMainTrack(mapView, gpsPoints)
                }
                // Start/finish pins are added before the crossing markers, so crossing markers
                // draw above them.
                addStartFinishMarkers(mapView, gpsPoints, filteredCrossingMarkers, context)
                addCrossingMarkers(mapView, filteredCrossingMarkers, context)
            }

            if (trackConfiguration != null) {
                // Sectors are drawn in both modes, above the track and below every edit-mode
                // layer.
                drawTrackSectors(mapView, trackConfiguration, context)
            }

            // Режим редактирования гейтов
            if (gateEditMode) {
                // Перехват тапов по карте для размещения гейтов
                val eventsOverlay = MapEventsOverlay(object : MapEventsReceiver {
                    // A confirmed single tap is reported as a LatLng and consumed. osmdroid hands
                    // touch events to the topmost overlay first, so gate markers added after this
                    // overlay take taps on themselves before this catcher sees them.
                    override fun singleTapConfirmedHelper(p: GeoPoint?): Boolean {
                        p?.let { onMapTap(LatLng(it.latitude, it.longitude)) }
                        return true
                    }
                    // Long presses are not consumed and are left to other overlays and the map.
                    override fun longPressHelper(p: GeoPoint?): Boolean = false
                })
                mapView.overlays.add(eventsOverlay)

                // Подложка прогонов (остальные круги — полупрозрачные, лучший — ярче)
                drawGateUnderlayLaps(mapView, underlayLaps)

                // Отрисовка существующих гейтов
                drawGates(mapView, gates, selectedGateId, armedEndpoint, context, onGateTap, onGateEndpointTap)

                // Отрисовка pending-гейта
                if (pendingGate != null) {
                    // Added last, so the unsaved gate sits above every saved gate and marker line.
                    drawPendingGate(mapView, pendingGate)
                }
            }

            // Requests a redraw because the overlay list was changed directly.
            mapView.invalidate()
        }
    } catch (e: Exception) {
        Log.e("OpenStreetMapView", "Ошибка обновления карты: ${e.message}", e)
    }
}

/**
 * Fits a box around every GPS point and crossing marker, then pads each side by 10% of the span.
 * For example, latitudes 55.70 to 55.80 give a span of 0.10 and padding of 0.01, so the box runs
 * from 55.69 to 55.81. gpsPoints must not be empty, because the seeds below call first(), which
 * throws on an empty list.
 */
private fun calculateBounds(
    gpsPoints: List<GpsPoint>,
    crossingMarkers: List<CrossingMarker> = emptyList()
): BoundingBox {
    // Seeding from the first point avoids sentinel extremes; the loop below then also revisits
    // that point, which is harmless.
    var minLat = gpsPoints.first().latitude
    var maxLat = gpsPoints.first().latitude
    var minLng = gpsPoints.first().longitude
    var maxLng = gpsPoints.first().longitude
    
    // Расчитываем границы по GPS точкам
    gpsPoints.forEach { point ->
        minLat = min(minLat, point.latitude)
        maxLat = max(maxLat, point.latitude)
        minLng = min(minLng, point.longitude)
        maxLng = max(maxLng, point.longitude)
    }
    
    // Включаем маркеры пересечений (особенно важно для финиша)
    crossingMarkers.forEach { crossing ->
        minLat = min(minLat, crossing.coordinates.latitude)
        maxLat = max(maxLat, crossing.coordinates.latitude)
        minLng = min(minLng, crossing.coordinates.longitude)
        maxLng = max(maxLng, crossing.coordinates.longitude)
    }
    
    // Добавляем отступ
    val latPadding = (maxLat - minLat) * 0.1
    val lngPadding = (maxLng - minLng) * 0.1
    
    // osmdroid's BoundingBox takes north, east, south, west in that order.
    return BoundingBox(
        maxLat + latPadding,
        maxLng + lngPadding,
        minLat - latPadding,
        minLng - lngPadding
    )
}

/**
 * Рассчитывает границы для режима редактирования гейтов:
 * включает GPS-точки текущего трека, все круги underlay, все сохранённые гейты
 * и сектора трека.
 * Возвращает null если данных нет.
 */
private fun calculateGateEditorBounds(
    gpsPoints: List<GpsPoint>,
    underlayLaps: List<TrackGatesViewModel.UnderlayLap>,
    gates: List<ru.drametra.app.data.model.TrackGate>,
    trackConfiguration: TrackConfiguration?
): BoundingBox? {
    // Every coordinate from all four sources goes into two parallel lists that always grow
    // together, so once lats is non-empty lngs is too and the min/max calls below cannot fail.
    val lats = mutableListOf<Double>()
    val lngs = mutableListOf<Double>()

    // GPS-точки текущего трека
    gpsPoints.forEach { lats += it.latitude; lngs += it.longitude }
    // Все круги из underlay
    underlayLaps.forEach { lap ->
        lap.points.forEach { lats += it.latitude; lngs += it.longitude }
    }
    // Все сохранённые гейты
    gates.forEach { gate ->
        lats += gate.lat1; lats += gate.lat2
        lngs += gate.lon1; lngs += gate.lon2
    }
    // Концы линий секторов трека
    trackConfiguration?.sectors?.forEach { sector ->
        lats += sector.rightPoint.latitude; lats += sector.leftPoint.latitude
        // Only the two end points of each sector line count here, not the sector's full points
        // list.
        lngs += sector.rightPoint.longitude; lngs += sector.leftPoint.longitude
    }

    // Null tells the caller there is nothing to frame, so no reframing happens.
    if (lats.isEmpty()) return null

    val minLat = lats.min(); val maxLat = lats.max()
    val minLng = lngs.min(); val maxLng = lngs.max()

    // Отступ — 10% размаха с каждой стороны (0.0005°, если размах нулевой),
    // а рамка не меньше ~200 м — иначе при одной точке она схлопывается
    // и zoomToBoundingBox зумит на максимум.
    val latSpan = maxLat - minLat
    val lngSpan = maxLng - minLng
    // Worked case, a single point at latitude 60: latSpan is 0, so latPadding falls back to
    // 0.0005, and the padded height 0.001 is below 0.0018.
    val minSpan = 0.0018  // ~200 м в градусах широты
    val latPadding = (latSpan * 0.1).takeIf { it > 0 } ?: 0.0005
    val lngPadding = (lngSpan * 0.1).takeIf { it > 0 } ?: 0.0005
    // Минимальный размах по долготе пересчитывается через косинус широты,
    // чтобы рамка была не уже ~200 м и по горизонтали
    val midLatRad = Math.toRadians((minLat + maxLat) / 2.0)
    // Continuing the case: cos(60°) is 0.5, so targetLngSpan is 0.0036. The floor of 0.1 on the
    // cosine keeps the target from growing without bound near the poles, capping it at ten times
    // minSpan.
    val targetLngSpan = minSpan / cos(midLatRad).coerceAtLeast(0.1)

    val paddedLngSpan = (maxLng + lngPadding) - (minLng - lngPadding)
    // When the padded height is still below minSpan, the padding is recomputed from the raw span
    // so the box is exactly minSpan tall around the data; in the case above that gives 0.0009 per
    // side. A 0.01 span gives 0.001 padding and a 0.012 height, so the plain padding is kept.
    val finalLatPadding = if ((maxLat + latPadding) - (minLat - latPadding) < minSpan) (minSpan - latSpan) / 2.0 else latPadding
    // Same rule across longitude: in the case above the padded width 0.001 is below 0.0036, so
    // each side gets 0.0018 and the box is 0.0036 wide.
    val finalLngPadding = if (paddedLngSpan < targetLngSpan) (targetLngSpan - lngSpan) / 2.0 else lngPadding

    return BoundingBox(
        maxLat + finalLatPadding,
        maxLng + finalLngPadding,
        minLat - finalLatPadding,
        minLng - finalLngPadding
    )
}

/**
 * A polyline needs two points; with fewer nothing is drawn and no log is written.
 */
private fun drawMainTrack(mapView: MapView, gpsPoints: List<GpsPoint>) {
    if (gpsPoints.size < 2) return

    val polyline = Polyline()
    polyline.setPoints(gpsPoints.map { GeoPoint(it.latitude, it.longitude) })
    polyline.color = android.graphics.Color.rgb(0, 123, 255)
    polyline.width = 9f
    mapView.overlays.add(polyline)

    Log.d("OpenStreetMapView", "Добавлен основной трек с ${gpsPoints.size} точками")
}

/**
 * Draws one two-point polyline per consecutive pair, so n points yield n−1 overlays, each coloured
 * by the acceleration at its starting point against a display range derived from the data.
 */
private fun drawAccelerationColoredTrack(
    mapView: MapView,
    accelerationPoints: List<AccelerationPoint>,
    context: Context,
    selectedLap: Lap? = null
) {
    if (accelerationPoints.size < 2) return

    val minAccel = accelerationPoints.minOfOrNull { it.acceleration } ?: -1.0f
    val maxAccel = accelerationPoints.maxOfOrNull { it.acceleration } ?: 1.0f

    // При почти постоянном ускорении берём фиксированный диапазон 10 м/с²,
    // чтобы цвета не «скакали» при небольших изменениях ускорений
    val accelRange = maxAccel - minAccel
    // A narrow spread widens to a fixed 10 m/s² window around its centre: values from 2.0 to 2.6
    // (range 0.6) give a display range of −2.7 to 7.3. A wider spread is padded by 20% per side
    // and clamped to ±15: values from −12 to 12 (range 24, padding 4.8) become −15 to 15.
    val (displayMin, displayMax) = if (accelRange < 1.0f) {
        // Очень маленькие изменения - используем фиксированный диапазон 10 м/с²
        val center = (minAccel + maxAccel) / 2f
        Pair(center - 5f, center + 5f)
    } else {
        // Обычные изменения - расширяем диапазон для лучшей визуализации
        val padding = accelRange * 0.2f
        Pair((minAccel - padding).coerceAtLeast(-15f), (maxAccel + padding).coerceAtMost(15f))
    }
    
    // lapInfo feeds the log lines only.
    val lapInfo = selectedLap?.let { "круга ${it.lapNumber}" } ?: "всего трека"
    Log.d("OpenStreetMapView", "Диапазон ускорений для $lapInfo: $minAccel до $maxAccel м/с² (${if (accelRange < 1.0f) "фиксированный" else "расширенный"}: $displayMin до $displayMax м/с², ${accelerationPoints.size} точек)")

    // Проверка на экстремальные значения ускорений (выше 10 м/с²)
    val extremeAccelerations = accelerationPoints.filter { it.acceleration > 10f || it.acceleration < -10f }
    if (extremeAccelerations.isNotEmpty()) {
        Log.w("OpenStreetMapView", "Найдены экстремальные ускорения: ${extremeAccelerations.take(5).map { "${it.acceleration} м/с²" }}")
    }

    // Дополнительная диагностика: выводим статистику ускорений (используем все точки)
    val accelerations = accelerationPoints.map { it.acceleration }
    // The mean, variance and standard deviation are used only for the log line; the variance
    // divides by the number of points, not by one less.
    val avgAccel = accelerations.average()
    val variance = accelerationPoints.map { (it.acceleration - avgAccel) * (it.acceleration - avgAccel) }.average()
    val stdDev = sqrt(variance)
    Log.d("OpenStreetMapView", "Статистика ускорений: среднее=${String.format("%.2f", avgAccel)} м/с², СКО=${String.format("%.2f", stdDev)} м/с²")

    // Отрисовываем сегменты с цветовым кодированием
    for (i in 0 until accelerationPoints.size - 1) {
        val startPoint = accelerationPoints[i]
        val endPoint = accelerationPoints[i + 1]

        val polyline = Polyline()
        polyline.setPoints(listOf(
            GeoPoint(startPoint.gpsPoint.latitude, startPoint.gpsPoint.longitude),
            GeoPoint(endPoint.gpsPoint.latitude, endPoint.gpsPoint.longitude)
        ))

        // Вычисляем цвет на основе ускорения начальной точки с использованием нелинейного масштабирования
        val color = getAccelerationColor(startPoint.acceleration, displayMin, displayMax, selectedLap)
        polyline.color = color
        polyline.width = 9f

        mapView.overlays.add(polyline)
    }

    Log.d("OpenStreetMapView", "Добавлен цветной трек ускорения для $lapInfo с ${accelerationPoints.size - 1} сегментами")
}

/**
 * Maps an acceleration onto red for the bottom of the range, yellow for the middle and green for
 * the top, squaring within each half. With a range of −5..5: 0 gives 0.5 and pure yellow. 2.5
 * gives 0.75, adjusted 0.25, then 0.625, ratio 0.25 and rgb(191,255,0). −2.5 gives 0.25, then
 * 0.125, ratio 0.25 and rgb(255,63,0).
 */
private fun getAccelerationColor(acceleration: Float, minAccel: Float, maxAccel: Float, selectedLap: Lap? = null): Int {
    // Нормализуем ускорение к диапазону 0..1
    val normalized = if (maxAccel == minAccel) 0.5f else {
        ((acceleration - minAccel) / (maxAccel - minAccel)).coerceIn(0f, 1f)
    }

    // Квадратичное нелинейное масштабирование отдельно для каждой половины диапазона
    val nonLinear = if (normalized < 0.5f) {
        // Для значений ниже 0.5 (отрицательные ускорения): нелинейно
        normalized * normalized * 2f
    } else if (normalized > 0.5f) {
        // Для значений выше 0.5 (положительные ускорения): нелинейно
        val adjusted = normalized - 0.5f
        // Each half stays inside itself: the lower half maps 0..0.5 onto 0..0.5 and the upper half
        // maps 0.5..1 onto 0.5..1, so the curve is continuous at the middle. The halves are not
        // mirror images, though: mild braking is pulled toward red, while mild acceleration is
        // pulled toward yellow.
        adjusted * adjusted * 2f + 0.5f
    } else {
        // Для значения 0.5 (ноль): остается как есть
        0.5f
    }

    val clamped = nonLinear.coerceIn(0f, 1f)

    // 🔴 Красный (торможение) → 🟡 Жёлтый → 🟢 Зелёный (разгон)
    return when {
        // Below the middle the green channel rises from 0 to 255 while red stays full; above it
        // the red channel falls while green stays full.
        clamped < 0.5f -> {
            // Красный → Жёлтый (0.0 - 0.5)
            val ratio = clamped * 2f
            android.graphics.Color.rgb(
                255,
                (255 * ratio).toInt().coerceIn(0, 255),
                0
            )
        }
        clamped > 0.5f -> {
            // Жёлтый → Зелёный (0.5 - 1.0)
            val ratio = (clamped - 0.5f) * 2f
            android.graphics.Color.rgb(
                (255 * (1f - ratio)).toInt().coerceIn(0, 255),
                255,
                0
            )
        }
        else -> {
            // Центральное значение - чистый жёлтый
            android.graphics.Color.rgb(255, 255, 0)
        }
    }
}

/**
 * Draws each sector's point list as a line styled by its type: start green, finish red, flag
 * yellow, other sectors white, with widths from 10 down to 6.
 */
private fun drawTrackSectors(mapView: MapView, trackConfiguration: TrackConfiguration, context: Context) {
    trackConfiguration.sectors.forEach { sector ->
        if (sector.points.isNotEmpty() && sector.points.size >= 2) {
            val polyline = Polyline()
            polyline.setPoints(sector.points.map { GeoPoint(it.latitude, it.longitude) })
            
            when (sector.type) {
                SectorType.START -> {
                    polyline.color = androidx.compose.ui.graphics.Color.Green.toArgb()
                    polyline.width = 10f
                }
                SectorType.FINISH -> {
                    polyline.color = androidx.compose.ui.graphics.Color.Red.toArgb()
                    polyline.width = 10f
                }
                SectorType.FLAG -> {
                    polyline.color = androidx.compose.ui.graphics.Color.Yellow.toArgb()
                    polyline.width = 8f
                }
                SectorType.SECTOR -> {
                    polyline.color = androidx.compose.ui.graphics.Color.White.toArgb()
                    polyline.width = 6f
                }
            }
            
            mapView.overlays.add(polyline)
        }
    }
    
    Log.d("OpenStreetMapView", "Добавлены сектора трека: ${trackConfiguration.sectors.size}")
}

/**
 * Подложка прогонов в режиме редактирования воротец: рисует все круги сессии
 * полупрозрачными фиолетовыми линиями (другие круги) и более яркой
 * линией для лучшего круга.
 */
private fun drawGateUnderlayLaps(
    mapView: MapView,
    underlayLaps: List<TrackGatesViewModel.UnderlayLap>
) {
    // Both colours share one RGB value and differ only in alpha, 100 against 230 out of 255.
    val othersColor = android.graphics.Color.argb(100, 0x7C, 0x57, 0xFF)
    val bestColor = android.graphics.Color.argb(230, 0x7C, 0x57, 0xFF)

    // Сначала рисуем обычные круги (слои ниже)
    underlayLaps.filter { !it.isBest }.forEach { lap ->
        if (lap.points.size < 2) return@forEach
        val polyline = Polyline()
        polyline.setPoints(lap.points.map { GeoPoint(it.latitude, it.longitude) })
        polyline.color = othersColor
        polyline.width = 24f
        polyline.outlinePaint.apply { strokeCap = Paint.Cap.ROUND; strokeJoin = Paint.Join.ROUND }
        mapView.overlays.add(polyline)
    }
    // Потом лучший круг поверх
    underlayLaps.filter { it.isBest }.forEach { lap ->
        if (lap.points.size < 2) return@forEach
        val polyline = Polyline()
        polyline.setPoints(lap.points.map { GeoPoint(it.latitude, it.longitude) })
        polyline.color = bestColor
        polyline.width = 28f
        polyline.outlinePaint.apply { strokeCap = Paint.Cap.ROUND; strokeJoin = Paint.Join.ROUND }
        mapView.overlays.add(polyline)
    }

    Log.d("OpenStreetMapView", "Добавлена подложка кругов для редактора гейтов: ${underlayLaps.size}")
}

/**
 * Отрисовывает гейты на карте в режиме редактирования:
 * - Линия оранжевого цвета (выбранный гейт — белый)
 * - Серединная точка (оранжевый кружок, у выбранного — белый; клик = выбор гейта)
 * - Две точки-концы у выбранного гейта (белый кружок с оранжевой обводкой)
 */
private fun drawGates(
    mapView: MapView,
    gates: List<TrackGate>,
    selectedGateId: String?,
    armedEndpoint: TrackGatesViewModel.GateEndpoint?,
    context: Context,
    onGateTap: (String) -> Unit,
    onGateEndpointTap: (TrackGatesViewModel.GateEndpoint) -> Unit
) {
    // For each gate this adds a line, then a tappable midpoint marker, then, for the selected gate
    // only, two endpoint markers; because of that order the endpoints sit above the midpoint.
    gates.forEach { gate ->
        val isSelected = gate.id == selectedGateId
        val p1 = GeoPoint(gate.lat1, gate.lon1)
        val p2 = GeoPoint(gate.lat2, gate.lon2)

        // Линия гейта
        val line = Polyline()
        line.setPoints(listOf(p1, p2))
        line.color = if (isSelected) android.graphics.Color.WHITE else android.graphics.Color.rgb(0xFF, 0x7A, 0x00)
        line.width = if (isSelected) 9f else 7f
        mapView.overlays.add(line)

        // Серединная точка (клик = выбор гейта)
        val midMarker = Marker(mapView)
        // The midpoint is the plain average of the coordinates: ends at (55.0, 37.0) and (55.002,
        // 37.004) give (55.001, 37.002).
        midMarker.position = GeoPoint((gate.lat1 + gate.lat2) / 2.0, (gate.lon1 + gate.lon2) / 2.0)
        midMarker.title = gate.name
        midMarker.icon = createGateMidpointIcon(context, isSelected)
        midMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
        // Returning true consumes the tap so it does not fall through to the map tap catcher,
        // which would otherwise treat it as a new point.
        midMarker.setOnMarkerClickListener { _, _ ->
            onGateTap(gate.id)
            true
        }
        mapView.overlays.add(midMarker)

        // Концевые метки — видны только у выбранного гейта
        if (isSelected) {
            val m1 = Marker(mapView)
            m1.position = p1
            // The armed end is drawn yellow. Endpoints exist only for the selected gate, so
            // armedEndpoint can only highlight ends of that gate.
            m1.icon = createGateEndpointIcon(context, isArmed = armedEndpoint == TrackGatesViewModel.GateEndpoint.FIRST)
            m1.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
            m1.setOnMarkerClickListener { _, _ ->
                onGateEndpointTap(TrackGatesViewModel.GateEndpoint.FIRST)
                true
            }
            mapView.overlays.add(m1)

            val m2 = Marker(mapView)
            m2.position = p2
            m2.icon = createGateEndpointIcon(context, isArmed = armedEndpoint == TrackGatesViewModel.GateEndpoint.SECOND)
            m2.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
            m2.setOnMarkerClickListener { _, _ ->
                onGateEndpointTap(TrackGatesViewModel.GateEndpoint.SECOND)
                true
            }
            mapView.overlays.add(m2)
        }
    }
}

/**
 * Отрисовывает линию ещё не сохранённого гейта.
 */
private fun drawPendingGate(mapView: MapView, pending: TrackGatesViewModel.PendingGate) {
    // Drawn as a plain line with no markers, so it cannot be tapped or selected.
    val line = Polyline()
    line.setPoints(listOf(
        GeoPoint(pending.point1.latitude, pending.point1.longitude),
        GeoPoint(pending.point2.latitude, pending.point2.longitude)
    ))
    line.color = android.graphics.Color.YELLOW  // Жёлтый = временный, не сохранён
    line.width = 9f
    mapView.overlays.add(line)
}

/**
 * Создаёт иконку серединной точки гейта (оранжевый кружок с обводкой).
 */
private fun createGateMidpointIcon(context: Context, isSelected: Boolean): android.graphics.drawable.Drawable? {
    // Icon sizes are raw pixels, not scaled by screen density. The 44 px bitmap holds a circle of
    // radius 22 − 8 = 14 px with a 3 px black stroke; any exception yields null after logging.
    return try {
        val size = 44
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val fillColor = if (isSelected) android.graphics.Color.WHITE else android.graphics.Color.rgb(0xFF, 0x7A, 0x00)
        val bgPaint = Paint().apply {
            color = fillColor
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius - 8f, bgPaint)
        // Чёрная обводка для контраста на любом фоне
        val borderPaint = Paint().apply {
            color = android.graphics.Color.BLACK
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 3f
        }
        canvas.drawCircle(radius, radius, radius - 8f, borderPaint)
        BitmapDrawable(context.resources, bitmap)
    } catch (e: Exception) {
        Log.e("OpenStreetMapView", "Ошибка создания иконки гейта: ${e.message}")
        null
    }
}

/**
 * Создаёт иконку для концевой точки гейта (белый кружок с оранжевой обводкой).
 * isArmed=true — жёлтая иконка "ждём нового тапа".
 */
private fun createGateEndpointIcon(context: Context, isArmed: Boolean = false): android.graphics.drawable.Drawable? {
    // The 50 px bitmap holds a circle of radius 16 px. Its 5 px stroke is centred on the edge and
    // reaches out to 18.5 px, which is larger than the midpoint icon so the ends stay easy to hit.
    return try {
        val size = 50
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Заливка: обычный режим — белый, armed — жёлтый
        val fillPaint = Paint().apply {
            color = if (isArmed) android.graphics.Color.YELLOW else android.graphics.Color.WHITE
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        val radius = size / 2f
        canvas.drawCircle(radius, radius, 16f, fillPaint)

        // Оранжевая обводка (совпадает с цветом линии гейта)
        val strokePaint = Paint().apply {
            color = android.graphics.Color.rgb(0xFF, 0x7A, 0x00)
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 5f
        }
        canvas.drawCircle(radius, radius, 16f, strokePaint)

        BitmapDrawable(context.resources, bitmap)
    } catch (e: Exception) {
        Log.e("OpenStreetMapView", "Ошибка создания иконки конца гейта: ${e.message}")
        null
    }
}

/**
 * The start pin uses the first START crossing in list order, else the earliest FLAG crossing by
 * timestamp, else the first GPS point. The finish pin uses the first FINISH crossing, else the
 * latest FLAG crossing when there are at least two, else the last GPS point when there are at
 * least two points, and otherwise it is omitted.
 */
private fun addStartFinishMarkers(mapView: MapView, gpsPoints: List<GpsPoint>, crossingMarkers: List<CrossingMarker>, context: Context) {
    if (gpsPoints.isEmpty()) return
    
    // Находим маркеры СТАРТА/ФИНИША, используя вычисленные пересечения
    Log.d("OpenStreetMapView", "=== START/FINISH MARKERS DEBUG ===")
    Log.d("OpenStreetMapView", "Total crossings: ${crossingMarkers.size}")
    
    crossingMarkers.forEachIndexed { index, crossing ->
        Log.d("OpenStreetMapView", "Crossing: ${crossing.type} at (${crossing.coordinates.latitude}, ${crossing.coordinates.longitude}) at ${crossing.timestamp}")
    }
    
    // Ищем пересечения СТАРТА/ФИНИША
    val startCrossing = crossingMarkers.find { it.type == SectorType.START }
    val finishCrossing = crossingMarkers.find { it.type == SectorType.FINISH }
    val flagCrossings = crossingMarkers.filter { it.type == SectorType.FLAG }
    
    Log.d("OpenStreetMapView", "Found: START=${startCrossing != null}, FINISH=${finishCrossing != null}, FLAG=${flagCrossings.size}")
    
    // Стартовый маркер: используем пересечение с линией старта
    val startPoint = if (startCrossing != null) {
        // Используем точку пересечения с линией старта
        Log.d("OpenStreetMapView", "Using START crossing for start marker")
        GeoPoint(startCrossing.coordinates.latitude, startCrossing.coordinates.longitude)
    } else if (flagCrossings.isNotEmpty()) {
        // Если нет пересечения со стартом, используем первое пересечение с флажками
        val firstFlag = flagCrossings.sortedBy { it.timestamp }.first()
        Log.d("OpenStreetMapView", "Using first FLAG crossing for start marker: (${firstFlag.coordinates.latitude}, ${firstFlag.coordinates.longitude})")
        GeoPoint(firstFlag.coordinates.latitude, firstFlag.coordinates.longitude)
    } else {
        // Fallback: стартовый маркер ставим на первую точку
        Log.d("OpenStreetMapView", "Using first GPS point for start marker: (${gpsPoints.first().latitude}, ${gpsPoints.first().longitude})")
        GeoPoint(gpsPoints.first().latitude, gpsPoints.first().longitude)
    }
    
    val startMarker = Marker(mapView)
    startMarker.position = startPoint
    startMarker.title = context.getString(R.string.map_marker_start_title)
    // The snippet conditions repeat the position branches above and must stay in step with them,
    // or the text will describe a different source than the one used.
    startMarker.snippet = when {
        startCrossing != null -> context.getString(R.string.map_marker_start_snippet_line_crossing)
        flagCrossings.isNotEmpty() -> context.getString(R.string.map_marker_start_snippet_flag_crossing)
        // старт определяется по первой GPS точке
        else -> context.getString(R.string.map_marker_start_snippet_gps_fallback)
    }
    // The bottom anchor puts the pin's tip on the point rather than the icon's centre.
    startMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
    mapView.overlays.add(startMarker)

    // Финишный маркер: используем пересечение с линией финиша
    val finishPoint = if (finishCrossing != null) {
        // Используем точку пересечения с линией финиша
        Log.d("OpenStreetMapView", "Using FINISH crossing for finish marker")
        GeoPoint(finishCrossing.coordinates.latitude, finishCrossing.coordinates.longitude)
    } else if (flagCrossings.size > 1) {
        // Если нет пересечения с финишем, используем последнее пересечение с флажками
        val lastFlag = flagCrossings.maxBy { it.timestamp }
        Log.d("OpenStreetMapView", "Using last FLAG crossing for finish marker: (${lastFlag.coordinates.latitude}, ${lastFlag.coordinates.longitude})")
        GeoPoint(lastFlag.coordinates.latitude, lastFlag.coordinates.longitude)
    } else if (gpsPoints.size > 1) {
        // Fallback: финишный маркер ставим на последнюю точку
        Log.d("OpenStreetMapView", "Using last GPS point for finish marker: (${gpsPoints.last().latitude}, ${gpsPoints.last().longitude})")
        GeoPoint(gpsPoints.last().latitude, gpsPoints.last().longitude)
    } else {
        null
    }
    
    if (finishPoint != null) {
        val finishMarker = Marker(mapView)
        finishMarker.position = finishPoint
        finishMarker.title = context.getString(R.string.map_marker_finish_title)
        finishMarker.snippet = when {
            finishCrossing != null -> context.getString(R.string.map_marker_finish_snippet_line_crossing)
            flagCrossings.size > 1 -> context.getString(R.string.map_marker_finish_snippet_flag_crossing)
            else -> context.getString(R.string.map_marker_finish_snippet_gps_fallback)
        }
        finishMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
        mapView.overlays.add(finishMarker)
    }
    
    Log.d("OpenStreetMapView", "Добавлены стартовые и финишные маркеры (используя вычисленные пересечения)")
}

/**
 * Добавляет маркеры пересечений линий разметки
 */
private fun addCrossingMarkers(
    mapView: MapView, 
    crossingMarkers: List<CrossingMarker>,
    context: Context
) {
    // Every crossing gets its own marker, including START and FINISH ones, so those points also
    // carry the pins added by addStartFinishMarkers beneath them.
    if (crossingMarkers.isEmpty()) return
    
    crossingMarkers.forEach { crossing ->
        val marker = Marker(mapView)
        marker.position = GeoPoint(crossing.coordinates.latitude, crossing.coordinates.longitude)
        
        // As an expression, this when must cover every SectorType, so a new type needs a title
        // here before the code compiles.
        val title = when (crossing.type) {
            SectorType.START -> "🚦 " + context.getString(R.string.map_marker_start_title)
            SectorType.FINISH -> "🎯 " + context.getString(R.string.map_marker_finish_title)
            SectorType.FLAG -> "🏁 " + context.getString(R.string.map_marker_crossing_flag)
            SectorType.SECTOR -> "📍 " + context.getString(R.string.map_marker_crossing_sector)
        }
        
        marker.title = title
        
        marker.snippet = buildString {
            // toInt truncates, so a speed of 59.9 shows as 59.
            append(context.getString(R.string.map_crossing_speed_line, crossing.speed.toInt()))
            appendLine()
            // The plus sign is added only for positive values, and truncation happens afterwards:
            // 0.4 shows as "+0", while −0.4 shows as "0" with no sign.
            append(context.getString(R.string.map_crossing_acceleration_line, (if (crossing.acceleration > 0) "+" else "") + "${crossing.acceleration.toInt()}"))
            appendLine()
            // Confidence is a fraction shown as a truncated percentage: 0.876 becomes 87.
            append(context.getString(R.string.map_crossing_confidence_line, (crossing.confidence * 100).toInt()))
            appendLine()
            // Times are shown to the second, with any fraction dropped.
            append(context.getString(R.string.map_crossing_time_line, crossing.timestamp.format(DateTimeFormatter.ofPattern("HH:mm:ss"))))
        }
        
        // Создаем кастомную иконку в зависимости от типа пересечения
        marker.icon = createCrossingMarkerIcon(crossing, context)
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
        
        mapView.overlays.add(marker)
    }
    
    Log.d("OpenStreetMapView", "Добавлены маркеры пересечений: ${crossingMarkers.size}")
}

/**
 * Создает кастомную иконку для маркера пересечения
 */
private fun createCrossingMarkerIcon(crossing: CrossingMarker, context: Context): android.graphics.drawable.Drawable? {
    return try {
        // The thresholds are strict: exactly 0.8 gives yellow and exactly 0.5 gives red.
        val color = when {
            crossing.confidence > 0.8f -> android.graphics.Color.GREEN
            crossing.confidence > 0.5f -> android.graphics.Color.YELLOW
            else -> android.graphics.Color.RED
        }
        
        // The 40 px bitmap is centred at 20,20 with a circle of radius 16; the marker is anchored
        // at its centre, so the circle sits on the crossing point.
        val bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        val paint = android.graphics.Paint()
        
        // Рисуем круг с цветом в зависимости от уверенности
        paint.color = color
        paint.isAntiAlias = true
        paint.style = android.graphics.Paint.Style.FILL
        canvas.drawCircle(20f, 20f, 16f, paint)
        
        // Рисуем белую обводку
        paint.color = android.graphics.Color.WHITE
        paint.style = android.graphics.Paint.Style.STROKE
        paint.strokeWidth = 3f
        canvas.drawCircle(20f, 20f, 16f, paint)
        
        // Рисуем символ типа пересечения
        val textPaint = android.graphics.Paint()
        textPaint.color = android.graphics.Color.BLACK
        textPaint.textSize = 18f
        textPaint.isAntiAlias = true
        textPaint.textAlign = android.graphics.Paint.Align.CENTER
        
        val symbol = when (crossing.type) {
            SectorType.START -> "S"
            SectorType.FINISH -> "F"
            SectorType.FLAG -> "F"
            SectorType.SECTOR -> "•"
        }
        // The y value is the text baseline, so 25 places the 18 px letter's body around the
        // circle's centre at 20.
        canvas.drawText(symbol, 20f, 25f, textPaint)
        
        BitmapDrawable(context.resources, bitmap)
    } catch (e: Exception) {
        Log.e("OpenStreetMapView", "Ошибка создания иконки пересечения: ${e.message}")
        null
    }
}

/**
 * Replaces the map's single tile source with ArcGIS imagery; any error is logged and not rethrown,
 * so callers carry on as if it had succeeded.
 */
private fun setArcGISLayer(mapView: MapView, context: Context, onArcgisTileOverlayChange: (TilesOverlay) -> Unit) {
    try {
        mapView.setTileSource(ArcGISWorldImageryTileSource())
        Log.d("OpenStreetMapView", "ArcGIS слой установлен")
    } catch (e: Exception) {
        Log.e("OpenStreetMapView", "Ошибка при установке ArcGIS слоя: ${e.message}", e)
    }
}

/**
 * Puts back the MAPNIK source, the same change the OSM branch of the layer button makes, with
 * errors logged and not rethrown.
 */
private fun removeArcGISLayer(mapView: MapView) {
    try {
        // Возвращаемся к OSM
        mapView.setTileSource(TileSourceFactory.MAPNIK)
        Log.d("OpenStreetMapView", "ArcGIS слой удален")
    } catch (e: Exception) {
        Log.e("OpenStreetMapView", "Ошибка при удалении ArcGIS слоя: ${e.message}", e)
    }
}
