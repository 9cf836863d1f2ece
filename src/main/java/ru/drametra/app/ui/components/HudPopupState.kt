package ru.drametra.app.ui.components

/**
 * Одно значение в попапе поверх крупной цифры HUD.
 */
data class HudPopupState(
    val id: String,
    val title: String,
    val value: String,
    val unit: String? = null,
    val showSpeedAtCrossing: Boolean = true,
)
