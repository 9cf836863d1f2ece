/*
 * Shows a 24 dp icon for the upload state of a session file, picking one status from the sync
 * flags and the last sync time. The status then chooses the icon, its tint and its content
 * description. While syncing, the icon spins, and it can be tapped only while a sync is pending.
 * Nothing is drawn when no session id is given.
 */
package ru.drametra.app.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import java.time.LocalDateTime

import ru.drametra.app.R
import ru.drametra.app.ui.theme.GreenDelta
import ru.drametra.app.ui.theme.HeatRed
import ru.drametra.app.ui.theme.TelemetrySilver

/**
 * Иконка статуса загрузки файла сессии на сервер.
 */
@Composable
fun SessionSyncStatusIcon(
    needsSync: Boolean,
    time: LocalDateTime?,
    sessionId: String?,
    syncing: Boolean = false,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // Не показываем ничего, если отсутствует sessionId
    if (sessionId == null) return

    // Определяем текущее состояние:
    // - Синхронизация → если syncing=true
    // - Зеленый - синхронизировано (сессия загружена на сервер и актуальна)
    // - Красный - требует синхронизации (в очереди)
    // - Серый - статус неизвестен (неизвестное состояние)
    // - Отсутствует - не доступно (синхронизация отключена)
    val status = when {
        // Order sets priority: syncing beats needsSync, which beats a known time, so syncing=true
        // with needsSync=true shows Syncing, and needsSync=true with a non-null time still shows
        // NeedsSync.
        syncing -> SyncStatus.Syncing
        needsSync -> SyncStatus.NeedsSync
        time != null -> SyncStatus.Synced
        else -> SyncStatus.Unknown
    }

    // Syncing and NeedsSync share the Refresh icon, so only the tint and the spin tell them apart.
    val icon = when (status) {
        SyncStatus.Syncing -> Icons.Default.Refresh
        SyncStatus.Synced -> Icons.Default.Check
        SyncStatus.NeedsSync -> Icons.Default.Refresh
        SyncStatus.Unknown -> Icons.Default.Warning
        SyncStatus.NotAvailable -> return
    }

    // Состояние: зеленый=синхронизировано, красный=нужно синхронизировать, серый=неизвестно
    val tint = when (status) {
        SyncStatus.Syncing -> MaterialTheme.colorScheme.primary
        SyncStatus.Synced -> GreenDelta  // зеленый = актуально на сервере, синхронизация не требуется
        SyncStatus.NeedsSync -> HeatRed  // красный = ожидает синхронизации
        SyncStatus.Unknown -> TelemetrySilver  // серый = статус неизвестен
        SyncStatus.NotAvailable -> TelemetrySilver
    }

    // Бесконечное вращение, применяется к иконке во время синхронизации
    val infiniteTransition = rememberInfiniteTransition(label = "sync_rotation")
    // Angle runs linearly from 0 to 360 over 1000 ms and then jumps back to 0, giving one full
    // turn per second; the jump is invisible because 360° looks the same as 0°.
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "rotation"
    )

    // Only the pending state gets a click handler, so onClick is not called while the icon shows
    // as synced, unknown or syncing.
    val clickableModifier = when {
        status == SyncStatus.NeedsSync && !syncing -> Modifier.clickable(onClick = onClick)
        else -> Modifier
    }

    // The caller's modifier comes first, then the fixed size, so the clickable area is the whole
    // 24 dp box.
    Box(
        modifier = modifier
            .size(24.dp)
            .then(clickableModifier),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = icon,
            contentDescription = when (status) {
                // Each status maps to its own string resource, so screen readers can tell Syncing
                // from NeedsSync even though both use the same icon.
                SyncStatus.Syncing -> stringResource(R.string.session_sync_status_syncing)
                SyncStatus.Synced -> stringResource(R.string.session_sync_cd_synced)
                SyncStatus.NeedsSync -> stringResource(R.string.session_sync_needs_sync_description)
                SyncStatus.Unknown -> stringResource(R.string.session_sync_status_unknown_description)
                SyncStatus.NotAvailable -> stringResource(R.string.session_sync_status_disabled)
            },
            modifier = Modifier.let { base ->
                if (syncing) {
                    // The angle is read only while syncing; in every other state the icon stays
                    // upright.
                    base.rotate(rotation)
                } else base
            },
            tint = tint
        )
    }
}

/** Состояние иконки: синхронизируется, синхронизировано, ждёт синхронизации, неизвестно, недоступно. */
private enum class SyncStatus { Syncing, Synced, NeedsSync, Unknown, NotAvailable }
