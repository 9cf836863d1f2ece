/*
 * Holds five stored composable lambdas: four RowScope button labels for register, later,
 * share-send and open-in-browser, and one close icon with no scope receiver. Primary labels use
 * 16sp with Medium weight; the later label is 16sp in the theme's onSurfaceVariant color so that
 * it reads as secondary.
 */
package ru.drametra.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drametra.app.R

internal object `ComposableSingletons$WebCtaCardsKt` {
    internal val registerButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cta_register_button),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }

    internal val laterButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cta_later_button),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 16.sp
        )
    }

    /**
     * Share-send and open-browser repeat the register styling exactly, so all three primary labels
     * look the same.
     */
    internal val shareSendButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cta_share_send_button),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }

    internal val shareOpenBrowserButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cta_share_open_browser_button),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * This is a plain composable with no RowScope receiver, so it fits a () -> Unit slot such as
     * an icon button's content, not a RowScope button slot.
     */
    internal val dismissButtonContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(R.string.cta_dismiss_button),
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
