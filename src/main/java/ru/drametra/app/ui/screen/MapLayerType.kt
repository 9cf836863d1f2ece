package ru.drametra.app.ui.screen

/** Map layer types */
enum class MapLayerType {
    /**
     * Base map tile source: OpenStreetMap streets or ArcGIS satellite imagery.
     */
    OPENSTREETMAP,
    ARCGIS_SATELLITE
}
