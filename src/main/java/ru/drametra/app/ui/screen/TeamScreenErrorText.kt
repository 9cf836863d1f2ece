/*
 * Shows the current error from the team UI state as red text with bottom padding inside a lazy
 * list item.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.drametra.app.ui.theme.heatRed
import ru.drametra.app.ui.viewmodel.TeamUiState

@Composable
internal fun LazyItemScope.TeamScreenErrorText(uiState: State<TeamUiState>) {
    // Callers must show this only while error is non-null, since the !! throws on null.
    Text(
        text = uiState.value.error!!,
        color = heatRed,
        modifier = Modifier.padding(bottom = 8.dp),
    )
}
