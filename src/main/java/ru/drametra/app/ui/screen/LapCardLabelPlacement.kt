package ru.drametra.app.ui.screen

/**
 * Композиционный вариант плашки в LapCard.
 */
enum class LapCardLabelPlacement { Inline, Stacked, Corner }
