/*
 * Renders a track group's heading as a bold 16sp line inside a lazy list item, coloured
 * onBackground and padded 4dp sideways and 8dp vertically.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.drametra.app.ui.viewmodel.TrackGroup

@Composable
fun LazyItemScope.GroupTitle(
    group: TrackGroup
) {
    // The string resource id comes from the group's type, so two groups with the same type show
    // the same heading.
    val title = stringResource(group.type.titleRes())
    Text(
        text = title,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = 16.sp,
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp)
    )
}
