/*
 * Shows the track-creation map in Compose by wrapping an osmdroid MapView. It draws the user's
 * location, the draggable R and L points or the finished start/finish line with a direction arrow,
 * and a crosshair at the screen centre. The view is built once in the AndroidView factory. After
 * that, both a keyed LaunchedEffect and the AndroidView update block call updateMapView, which
 * clears all overlays and rebuilds them from the current arguments. Events flow back through
 * callbacks: onMapCenterChange on every scroll, onMapMovedByUser after a finger pan, and the
 * point-change callbacks when a marker drag ends.
 */
package ru.drametra.app.ui.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import org.osmdroid.config.Configuration
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.LatLng
import ru.drametra.app.data.model.StartFinishLine
import ru.drametra.app.data.model.TrackDirection
import ru.drametra.app.ui.screen.ArcGISWorldImageryTileSource
import ru.drametra.app.ui.viewmodel.MapType

/**
 * Process-wide flag shared by every instance of this composable, set when any marker drag starts
 * and cleared when it ends. While it is true, updateMapView returns before clearing overlays, so
 * the marker under the finger is not removed and replaced mid-drag. AtomicBoolean lets the drag
 * listeners and the updater read and write it without a lock.
 */
private val isDraggingMarker = AtomicBoolean(false)

/**
 * Draws only what it is given and reports changes through callbacks, so the caller must pass the
 * new rightPoint, leftPoint or startFinishLine back in for a drag to persist across rebuilds. The
 * modifier is applied to the outer Box. When a point callback is null, a finished drag is not
 * reported.
 */
@Composable
fun CreateTrackMapView(
    currentLocation: GpsPoint?,
    startFinishLine: StartFinishLine?,
    rightPoint: LatLng?,
    leftPoint: LatLng?,
    isLocationLocked: Boolean,
    mapType: MapType,
    onMapClick: (LatLng) -> Unit,
    onMapCenterChange: (LatLng) -> Unit,
    onMapMovedByUser: () -> Unit,
    onRightPointChange: ((LatLng) -> Unit)? = null,
    onLeftPointChange: ((LatLng) -> Unit)? = null,
    onRightMarkerClick: (() -> Unit)? = null,
    onLeftMarkerClick: (() -> Unit)? = null,
    onToggleMapType: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Holds the MapView once the AndroidView factory has built it; while it is null the effects
    // below skip their work.
    var mapView by remember { mutableStateOf<MapView?>(null) }
    var isDragging by remember { mutableStateOf(false) }
    // Centre last seen by the scroll listener, stored as a new GeoPoint built from the map centre.
    var lastCenter by remember { mutableStateOf<org.osmdroid.util.GeoPoint?>(null) }
    // Set just before updateMapView moves the camera itself and cleared by the next onScroll, so
    // the touch handler does not report that move as a user pan.
    var isProgrammaticMove by remember { mutableStateOf(false) }
    
    // Инициализация OSMDroid
    LaunchedEffect(Unit) {
        // Loads osmdroid settings from a private SharedPreferences file named osmdroid and sets
        // the HTTP user agent sent to tile servers; keyed on Unit, this runs once while the
        // composable stays in the composition.
        Configuration.getInstance().load(context, context.getSharedPreferences("osmdroid", 0))
        Configuration.getInstance().userAgentValue = "DrameTra/1.0"
    }
    
    // Обновляем тип карты когда изменяется mapType
    LaunchedEffect(mapType) {
        // Only swaps the tile source on an existing view; the first tile source is chosen in
        // createMapView, so a run with a null mapView loses nothing.
        mapView?.let { view ->
            when (mapType) {
                MapType.SATELLITE -> {
                    view.setTileSource(ArcGISWorldImageryTileSource())
                }
                MapType.MAP -> {
                    view.setTileSource(TileSourceFactory.MAPNIK)
                }
            }
        }
    }
    
    // Обновляем маркеры и линию при изменении данных
    LaunchedEffect(currentLocation, startFinishLine, rightPoint, leftPoint, isLocationLocked, onRightMarkerClick, onLeftMarkerClick) {
        // Restarts whenever one of the listed keys changes; callbacks that are not keys are taken
        // from the composition that launched this run.
        mapView?.let { view ->
            updateMapView(
                mapView = view,
                currentLocation = currentLocation,
                startFinishLine = startFinishLine,
                rightPoint = rightPoint,
                leftPoint = leftPoint,
                isLocationLocked = isLocationLocked,
                context = context,
                onMapClick = onMapClick,
                onRightPointChange = onRightPointChange,
                onLeftPointChange = onLeftPointChange,
                onRightMarkerClick = onRightMarkerClick,
                onLeftMarkerClick = onLeftMarkerClick,
                onMapCenterChange = onMapCenterChange,
                onMapMovedByUser = onMapMovedByUser,
                onDragStart = { isDragging = true },
                onDragEnd = { isDragging = false },
                onProgrammaticMove = { isProgrammaticMove = true }
            )
        }
    }
    
    // The Box stacks the toggle button over the map, aligned to the bottom-end corner.
    Box(modifier = modifier.fillMaxSize()) {
        AndroidView(
            factory = { ctx ->
                createMapView(ctx, mapType).apply {
                    // Publishes the view to composition state so the LaunchedEffects above can
                    // reach it.
                    mapView = this
                    
                    // Обработчик для определения начала и конца перемещения карты пальцем
                    var downTime = 0L
                    // Map centre copied at ACTION_DOWN into a new GeoPoint, so later pans leave
                    // the saved value unchanged.
                    var downCenter: org.osmdroid.util.GeoPoint? = null
                    
                    // Only observes touches and never consumes them, so panning and pinching still
                    // reach the MapView.
                    setOnTouchListener { _, event ->
                        when (event.action) {
                            android.view.MotionEvent.ACTION_DOWN -> {
                                isDragging = true
                                downTime = System.currentTimeMillis()
                                downCenter = mapCenter?.let { 
                                    org.osmdroid.util.GeoPoint(it.latitude, it.longitude) 
                                }
                            }
                            android.view.MotionEvent.ACTION_MOVE -> {
                                // Карта перемещается пользователем
                            }
                            android.view.MotionEvent.ACTION_UP,
                            android.view.MotionEvent.ACTION_CANCEL -> {
                                // Если перемещение завершилось, значит пользователь пальцем переместил карту
                                val currentCenter = downCenter
                                // A null downCenter means no DOWN was seen. A pending programmatic
                                // move suppresses the report because the centre shift came from
                                // setCenter, not from the finger.
                                if (currentCenter != null && !isProgrammaticMove) {
                                    val finalCenter = mapCenter?.let {
                                        org.osmdroid.util.GeoPoint(it.latitude, it.longitude)
                                    }
                                    // Compares the centre at lift-off with the centre at
                                    // touch-down. A tap that leaves the map still stays under the
                                    // 0.00001 threshold and is not reported, while a pan that
                                    // shifts the centre beyond it calls onMapMovedByUser.
                                    if (finalCenter != null && finalCenter.distanceToAsDouble(currentCenter) > 0.00001) {
                                        // Карта была перемещена пользователем пальцем
                                        onMapMovedByUser()
                                    }
                                }
                                isDragging = false
                            }
                        }
                        false // Позволяем событию продолжить обработку
                    }
                    
                    // Подписываемся на ScrollEvent для определения перемещения центра
                    addMapListener(object : MapListener {
                        // Fires for every scroll, whether from a finger or from
                        // controller.setCenter, and reports the new centre each time; this is how
                        // the point under the crosshair reaches the caller.
                        override fun onScroll(event: ScrollEvent?): Boolean {
                            mapCenter?.let { center ->
                                val geoPoint = org.osmdroid.util.GeoPoint(center.latitude, center.longitude)
                                onMapCenterChange(LatLng(center.latitude, center.longitude))
                                lastCenter = geoPoint
                            }
                            // Сбрасываем флаг программного перемещения
                            isProgrammaticMove = false
                            // Returning false leaves the event open to other map listeners.
                            return false
                        }
                        
                        // Zoom changes are ignored; the centre is reported only through onScroll.
                        override fun onZoom(event: ZoomEvent?): Boolean = false
                    })
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                updateMapView(
                    mapView = view,
                    currentLocation = currentLocation,
                    startFinishLine = startFinishLine,
                    rightPoint = rightPoint,
                    leftPoint = leftPoint,
                    isLocationLocked = isLocationLocked,
                    context = context,
                    onMapClick = onMapClick,
                    onRightPointChange = onRightPointChange,
                    onLeftPointChange = onLeftPointChange,
                    onRightMarkerClick = onRightMarkerClick,
                    onLeftMarkerClick = onLeftMarkerClick,
                    onMapCenterChange = onMapCenterChange,
                    onMapMovedByUser = onMapMovedByUser,
                    onDragStart = { isDragging = true },
                    onDragEnd = { isDragging = false },
                    onProgrammaticMove = { isProgrammaticMove = true }
                )
            }
        )
        
        // Кнопка переключения типа карты
        FloatingActionButton(
            onClick = onToggleMapType,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp)
        ) {
            // The button shows the icon of the type it will switch to, not the type currently
            // shown.
            Text(
                text = when (mapType) {
                    MapType.MAP -> "🛰️" // Спутник
                    MapType.SATELLITE -> "🗺️" // Карта
                },
                fontSize = 20.sp
            )
        }
    }
}

/**
 * Создаёт MapView с настройками для создания трека
 */
private fun createMapView(
    context: Context,
    mapType: MapType
): MapView {
    // If any configuration step throws, the exception is logged and the partly configured view is
    // still returned, so the factory always receives a MapView.
    val mapView = MapView(context)
    
    try {
        // Устанавливаем тип карты
        when (mapType) {
            MapType.SATELLITE -> {
                mapView.setTileSource(ArcGISWorldImageryTileSource())
            }
            MapType.MAP -> {
                mapView.setTileSource(TileSourceFactory.MAPNIK)
            }
        }
        
        // Включаем мультитач для ручного перемещения
        mapView.setMultiTouchControls(true)
        
        // Отключаем встроенные контролы зума
        mapView.setBuiltInZoomControls(false)
        
        // Включаем программный рендеринг слоя
        mapView.setLayerType(android.view.View.LAYER_TYPE_SOFTWARE, null)
        
        // Настраиваем touch handling для ручного перемещения
        mapView.isClickable = true
        mapView.isFocusable = true
        mapView.isFocusableInTouchMode = true
        
        // Устанавливаем центр по умолчанию (Москва)
        val mapController = mapView.controller
        // Zoom 18 is applied together with a fixed starting centre; updateMapView later recentres
        // on the location or on the line.
        mapController.setZoom(18.0)
        mapController.setCenter(org.osmdroid.util.GeoPoint(55.751244, 37.618423))
        
    } catch (e: Exception) {
        android.util.Log.e("CreateTrackMapView", "Ошибка инициализации карты: ${e.message}", e)
    }
    
    return mapView
}

/**
 * Обновляет карту с маркерами, линией старт/финиша и прицелом
 */
private fun updateMapView(
    mapView: MapView,
    currentLocation: GpsPoint?,
    startFinishLine: StartFinishLine?,
    rightPoint: LatLng?,
    leftPoint: LatLng?,
    isLocationLocked: Boolean,
    context: Context,
    onMapClick: (LatLng) -> Unit,
    onRightPointChange: ((LatLng) -> Unit)? = null,
    onLeftPointChange: ((LatLng) -> Unit)? = null,
    onRightMarkerClick: (() -> Unit)? = null,
    onLeftMarkerClick: (() -> Unit)? = null,
    onMapCenterChange: (LatLng) -> Unit,
    onMapMovedByUser: () -> Unit,
    onDragStart: () -> Unit,
    onDragEnd: () -> Unit,
    onProgrammaticMove: () -> Unit
) {
    // Rebuilds the overlay list from scratch on each call, and list order is drawing order. The
    // location marker comes first, then the R and L markers or the line, arrow and their markers,
    // and the crosshair last, on top. An exception is logged and the rest of that rebuild is
    // skipped.
    try {
        // Returning here keeps the dragged marker's overlay alive. The rebuild happens on a later
        // call, once the drag has ended and the callbacks have updated the points.
        if (isDraggingMarker.get()) return
        // Очищаем маркеры и линии
        mapView.overlays.clear()
        
        // Добавляем маркер текущего местоположения
        if (currentLocation != null) {
            val locationMarker = Marker(mapView).apply {
                position = org.osmdroid.util.GeoPoint(currentLocation.latitude, currentLocation.longitude)
                title = context.getString(ru.drametra.app.R.string.map_marker_your_location)
                // A new icon bitmap is drawn on every rebuild.
                icon = createLocationMarkerIcon(context)
                setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
            }
            mapView.overlays.add(locationMarker)
            
            // Если карта заблокирована на местоположении и точки ещё не заданы, центрируем на текущей позиции
            if (isLocationLocked && startFinishLine == null && rightPoint == null) {
                onProgrammaticMove()
                mapView.controller.setCenter(
                    org.osmdroid.util.GeoPoint(currentLocation.latitude, currentLocation.longitude)
                )
            }
        }
        
        // Добавляем маркеры правой и левой точек (если ещё не создана линия)
        if (startFinishLine == null) {
            // Маркер правой точки
            if (rightPoint != null) {
                // Before a line exists, each point is a draggable marker. Its new position is
                // reported only at drag end, read from the marker's final position.
                val rightMarker = Marker(mapView).apply {
                    position = org.osmdroid.util.GeoPoint(rightPoint.latitude, rightPoint.longitude)
                    title = "R"
                    icon = createPointMarkerIcon(context, "R", Color.RED)
                    setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
                    isDraggable = true
                    // Start and end update the shared flag and the composable's isDragging state
                    // together. The flag is cleared before the point callback so that a rebuild
                    // triggered by the new point is not skipped.
                    setOnMarkerDragListener(object : Marker.OnMarkerDragListener {
                        override fun onMarkerDragStart(marker: Marker) {
                            isDraggingMarker.set(true)
                            onDragStart()
                        }
                        override fun onMarkerDrag(marker: Marker) {}
                        override fun onMarkerDragEnd(marker: Marker) {
                            isDraggingMarker.set(false)
                            onDragEnd()
                            val markerPos = marker.position
                            onRightPointChange?.invoke(LatLng(markerPos.latitude, markerPos.longitude))
                        }
                    })
                }
                mapView.overlays.add(rightMarker)
            }
            
            // Маркер левой точки
            if (leftPoint != null) {
                // Same as the R marker above, but green and reporting through onLeftPointChange.
                val leftMarker = Marker(mapView).apply {
                    position = org.osmdroid.util.GeoPoint(leftPoint.latitude, leftPoint.longitude)
                    title = "L"
                    icon = createPointMarkerIcon(context, "L", Color.GREEN)
                    setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
                    isDraggable = true
                    setOnMarkerDragListener(object : Marker.OnMarkerDragListener {
                        override fun onMarkerDragStart(marker: Marker) {
                            isDraggingMarker.set(true)
                            onDragStart()
                        }
                        override fun onMarkerDrag(marker: Marker) {}
                        override fun onMarkerDragEnd(marker: Marker) {
                            isDraggingMarker.set(false)
                            onDragEnd()
                            val markerPos = marker.position
                            onLeftPointChange?.invoke(LatLng(markerPos.latitude, markerPos.longitude))
                        }
                    })
                }
                mapView.overlays.add(leftMarker)
            }
        }
        
        // Добавляем линию старт/финиш
        if (startFinishLine != null) {
            // The yellow line joins the line's own rightPoint and leftPoint; the separate
            // rightPoint and leftPoint arguments are not drawn in this branch.
            val line = Polyline().apply {
                setPoints(listOf(
                    org.osmdroid.util.GeoPoint(startFinishLine.rightPoint.latitude, startFinishLine.rightPoint.longitude),
                    org.osmdroid.util.GeoPoint(startFinishLine.leftPoint.latitude, startFinishLine.leftPoint.longitude)
                ))
                color = Color.YELLOW
                width = 8f
            }
            // The arrow is added right after the line so it draws over it.
            mapView.overlays.add(line)
            
            // Рисуем стрелку направления
            drawDirectionArrow(mapView, startFinishLine)
            
            // Маркер правой точки (стартовые маркеры - draggable для редактирования)
            val rightMarker = Marker(mapView).apply {
                position = org.osmdroid.util.GeoPoint(startFinishLine.rightPoint.latitude, startFinishLine.rightPoint.longitude)
                title = "R"
                icon = createPointMarkerIcon(context, "R", Color.RED)
                setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
                isDraggable = true
                // With a line in place, a tap on R goes to onRightMarkerClick, and returning true
                // marks the tap as handled.
                setOnMarkerClickListener { _, _ ->
                    onRightMarkerClick?.invoke()
                    true
                }
                setOnMarkerDragListener(object : Marker.OnMarkerDragListener {
                    override fun onMarkerDragStart(marker: Marker) {
                        isDraggingMarker.set(true)
                        onDragStart()
                    }
                    override fun onMarkerDrag(marker: Marker) {}
                    override fun onMarkerDragEnd(marker: Marker) {
                        isDraggingMarker.set(false)
                        onDragEnd()
                        val markerPos = marker.position
                        onRightPointChange?.invoke(LatLng(markerPos.latitude, markerPos.longitude))
                    }
                })
            }
            // The markers are added after the line and arrow so they draw on top of both.
            mapView.overlays.add(rightMarker)
            
            // Маркер левой точки
            val leftMarker = Marker(mapView).apply {
                position = org.osmdroid.util.GeoPoint(startFinishLine.leftPoint.latitude, startFinishLine.leftPoint.longitude)
                title = "L"
                icon = createPointMarkerIcon(context, "L", Color.GREEN)
                setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
                isDraggable = true
                setOnMarkerClickListener { _, _ ->
                    onLeftMarkerClick?.invoke()
                    true
                }
                setOnMarkerDragListener(object : Marker.OnMarkerDragListener {
                    override fun onMarkerDragStart(marker: Marker) {
                        isDraggingMarker.set(true)
                        onDragStart()
                    }
                    override fun onMarkerDrag(marker: Marker) {}
                    override fun onMarkerDragEnd(marker: Marker) {
                        isDraggingMarker.set(false)
                        onDragEnd()
                        val markerPos = marker.position
                        onLeftPointChange?.invoke(LatLng(markerPos.latitude, markerPos.longitude))
                    }
                })
            }
            mapView.overlays.add(leftMarker)
            
            // После создания линии центрируем на середине старт/финиша
            if (mapView.tag != startFinishLine) {
                mapView.tag = startFinishLine
                onProgrammaticMove()
                // Plain arithmetic mean of the endpoints; for example, latitudes 55.0 and 55.002
                // give 55.001.
                val centerLat = (startFinishLine.rightPoint.latitude + startFinishLine.leftPoint.latitude) / 2.0
                val centerLng = (startFinishLine.rightPoint.longitude + startFinishLine.leftPoint.longitude) / 2.0
                mapView.controller.setCenter(org.osmdroid.util.GeoPoint(centerLat, centerLng))
            }
        }
        
        // Добавляем прицел (если карта не заблокирована)
        if (!isLocationLocked) {
            // The crosshair appears only when the map is not following the location, and it marks
            // the screen centre that onScroll reports through onMapCenterChange.
            val crosshairOverlay = createCrosshairOverlay()
            mapView.overlays.add(crosshairOverlay)
        }
        
        // Requests a redraw so the new overlay list shows without waiting for the next map
        // movement.
        mapView.invalidate()
        
    } catch (e: Exception) {
        android.util.Log.e("CreateTrackMapView", "Ошибка обновления карты: ${e.message}", e)
    }
}

/**
 * Рисует стрелку направления на линии старт/финиш
 */
private fun drawDirectionArrow(mapView: MapView, line: StartFinishLine) {
    // The arrow starts at the line's midpoint, the same point updateMapView centres on.
    val centerLat = (line.rightPoint.latitude + line.leftPoint.latitude) / 2.0
    val centerLng = (line.rightPoint.longitude + line.leftPoint.longitude) / 2.0
    val center = org.osmdroid.util.GeoPoint(centerLat, centerLng)

    // Направление линии: от rightPoint к leftPoint
    val bearing = calculateBearing(line.rightPoint, line.leftPoint)

    // Направление движения: перпендикуляр к линии в зависимости от направления трека
    val trackBearing = when (line.direction) {
        // Turns the line bearing by 90°, adding for CLOCKWISE and subtracting for
        // COUNTERCLOCKWISE. The next line then folds the result into 0..360: a line bearing of 0°
        // gives 90° or −90°, and −90 becomes (−90 % 360 + 360) % 360 = 270; a bearing of 300°
        // clockwise gives 390, which becomes 30.
        TrackDirection.CLOCKWISE -> (bearing + 90.0)
        TrackDirection.COUNTERCLOCKWISE -> (bearing - 90.0)
    }

    // Отодвигаем центр стрелки в направлении track bearing, чтобы stem выходил из центра
    // Принудительно нормализуем bearing
    var tb = (trackBearing % 360.0 + 360.0) % 360.0
    // The stem offset goes to movePoint, which passes it through Math.toDegrees, so 0.00001 moves
    // the tip about 0.00057° along tb.
    val offsetDeg = 0.00001
    val stemEnd = movePoint(LatLng(centerLat, centerLng), tb, offsetDeg)

    // Кончики наконечника под углом ±150° к основному направлению
    val arrowRight = movePoint(stemEnd, tb + 150.0, 0.000005)
    // The barb tips branch from the stem end at tb ± 150°, so each sits 30° off the reverse
    // direction, at half the stem offset. Angles past 360 or below 0 need no folding because sin
    // and cos are periodic.
    val arrowLeft = movePoint(stemEnd, tb - 150.0, 0.000005)

    // A single polyline draws the whole arrow by retracing: centre to tip, out to the right barb,
    // back to the tip, then out to the left barb.
    val arrowLine = Polyline().apply {
        setPoints(listOf(
            center,
            org.osmdroid.util.GeoPoint(stemEnd.latitude, stemEnd.longitude),
            org.osmdroid.util.GeoPoint(arrowRight.latitude, arrowRight.longitude),
            org.osmdroid.util.GeoPoint(stemEnd.latitude, stemEnd.longitude),
            org.osmdroid.util.GeoPoint(arrowLeft.latitude, arrowLeft.longitude)
        ))
        color = Color.GREEN
        width = 5f
    }
    mapView.overlays.add(arrowLine)
}



/**
 * Вычисляет bearing (азимут) от точки from до точки to
 * @return azimuth в градусах 0..360
 */
private fun calculateBearing(from: LatLng, to: LatLng): Double {
    // Initial great-circle bearing from the spherical formula. atan2 returns −180..180, and
    // negative results are shifted up by 360. On the equator, a target 1° east gives y = sin 1°
    // and x = 0, so 90°; a target 1° west gives −90, returned as 270.
    val lat1 = Math.toRadians(from.latitude)
    val lat2 = Math.toRadians(to.latitude)
    val dLng = Math.toRadians(to.longitude - from.longitude)
    val y = sin(dLng) * cos(lat2)
    val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLng)
    val bearing = Math.toDegrees(atan2(y, x))
    return if (bearing < 0) bearing + 360 else bearing
}

/**
 * Перемещает точку на указанное направление и расстояние (в градусах)
 */
private fun movePoint(point: LatLng, bearingDeg: Double, distanceDegrees: Double): LatLng {
    // Flat approximation rather than a geodesic. Latitude shifts by distance·cos(bearing), and
    // longitude by distance·sin(bearing)/cos(latitude), so the longitude step widens away from the
    // equator and is doubled at 60°. Both terms pass through Math.toDegrees, so a distance of
    // 0.00001 at bearing 0 shifts latitude by about 0.000573°.
    val latRad = Math.toRadians(point.latitude)
    val lngRad = Math.toRadians(point.longitude)
    val bearingRad = Math.toRadians(bearingDeg)
    val newLat = point.latitude + Math.toDegrees(distanceDegrees * cos(bearingRad))
    val newLng = point.longitude + Math.toDegrees(distanceDegrees * sin(bearingRad) / cos(latRad))
    return LatLng(newLat, newLng)
}

/**
 * Создаёт иконку маркера текущего местоположения
 */
private fun createLocationMarkerIcon(context: Context): Drawable {
    // Draws a 60×60 ARGB bitmap with a filled blue disc of radius 24 at its centre, then a 4 px
    // white ring on the same radius. Half of the stroke falls outside, reaching radius 26, which
    // still fits inside the 30 px half-size.
    val size = 60
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val center = size / 2f
    
    // Синий круг
    val outerPaint = Paint().apply {
        color = Color.BLUE
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    canvas.drawCircle(center, center, 24f, outerPaint)
    
    // Белая обводка
    val whitePaint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }
    canvas.drawCircle(center, center, 24f, whitePaint)
    
    // Passing resources sets the drawable's target density from the display.
    return BitmapDrawable(context.resources, bitmap)
}

/**
 * Создаёт иконку маркера с текстом и цветом
 */
private fun createPointMarkerIcon(context: Context, text: String, color: Int): Drawable {
    // Draws a 90×90 bitmap: a disc of radius 30 in the given colour, a white 4 px ring, and the
    // label in bold white 36 px text.
    val size = 90
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val center = size / 2f
    
    // Толстый круг с цветом
    val fillPaint = Paint().apply {
        this.color = color
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    canvas.drawCircle(center, center, 30f, fillPaint)
    
    // Белая обводка
    val strokePaint = Paint().apply {
        this.color = Color.WHITE
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }
    canvas.drawCircle(center, center, 30f, strokePaint)
    
    // Текст
    val textPaint = Paint().apply {
        this.color = Color.WHITE
        textSize = 36f
        isAntiAlias = true
        // CENTER alignment makes the x given to drawText the horizontal middle of the text.
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }
    // Centres the text vertically. Ascent is negative and descent positive, so subtracting half
    // their sum moves the baseline below the centre; for example, ascent −33 and descent 9 give 45
    // + 12 = 57.
    val textY = center - (textPaint.descent() + textPaint.ascent()) / 2
    canvas.drawText(text, center, textY, textPaint)
    
    return BitmapDrawable(context.resources, bitmap)
}

/**
 * Создаёт overlay для отображения прицела по центру экрана
 */
private fun createCrosshairOverlay(): org.osmdroid.views.overlay.Overlay {
    // Ignores geographic position and draws at the view's centre on every draw pass, so it stays
    // fixed while the map pans beneath it. The shadow pass and null arguments draw nothing.
    return object : org.osmdroid.views.overlay.Overlay() {
        override fun draw(canvas: Canvas?, mapView: MapView?, shadow: Boolean) {
            if (canvas != null && mapView != null && !shadow) {
                val width = mapView.width
                val height = mapView.height
                val centerX = width / 2f
                val centerY = height / 2f
                
                // Размер прицела
                val crossSize = 60f
                
                // Рисуем тонкий прицел синим цветом
                val paint = Paint().apply {
                    // New paints are created on each draw. Each line runs 60 px either side of the
                    // centre, giving a 120 px cross, with a dot of radius 9 px over the crossing.
                    color = Color.parseColor("#007bff")
                    strokeWidth = 3f
                    isAntiAlias = true
                }
                
                // Вертикальная линия
                canvas.drawLine(
                    centerX, centerY - crossSize,
                    centerX, centerY + crossSize,
                    paint
                )
                // Горизонтальная линия
                canvas.drawLine(
                    centerX - crossSize, centerY,
                    centerX + crossSize, centerY,
                    paint
                )
                
                // Центральная точка
                val dotPaint = Paint().apply {
                    color = Color.parseColor("#007bff")
                    style = Paint.Style.FILL
                    isAntiAlias = true
                }
                canvas.drawCircle(centerX, centerY, 9f, dotPaint)
            }
        }
    }
}
