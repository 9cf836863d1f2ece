package ru.drametra.app.update

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.drametra.app.R

/**
 * Button label lambdas kept as object fields, so every composition reuses the same instances.
 */
object `ComposableSingletons$DirectApkUpdateNoticeKt` {
    // Label of the button that starts the direct APK update.
    internal val updateButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.direct_update_action))
    }

    // Label of the button that postpones the direct APK update.
    internal val laterButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.direct_update_later))
    }
}
