/*
 * Holds one stored RowScope composable lambda that shows the sign-in call-to-action string as
 * plain Text.
 */
package ru.drametra.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.drametra.app.R

internal object `ComposableSingletons$ProFeatureGateKt` {
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.pro_gate_cta_sign_in))
    }
}
