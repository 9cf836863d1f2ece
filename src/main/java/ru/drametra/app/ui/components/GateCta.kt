package ru.drametra.app.ui.components

import androidx.annotation.StringRes

/** Цель вторичной кнопки в гейт-экране: метка + URL перехода. */
data class GateCta(@StringRes val labelRes: Int, val targetUrl: String)
