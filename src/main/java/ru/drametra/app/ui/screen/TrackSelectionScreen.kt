/*
 * Renders the track picker: a header with back and create actions, a search field, and a body that
 * switches between a spinner, a no-results message, a refreshable track list and an empty-list
 * message. Track groups, public and favourite tracks, the selection, the loading flag and the
 * query are collected from TrackSelectionViewModel flows, and the plan from SubscriptionViewModel
 * decides the keyPointsLocked flag passed to the list. Search edits go straight back to the view
 * model through setSearchQuery. TrackCard draws one track, builds its localized meta and direction
 * texts, and puts deletion behind a confirmation dialog; TrackCardContent lays out the card body
 * and ConfigurePillButton draws the key-points pill.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.launch
import ru.drametra.app.R
import ru.drametra.app.data.model.Track
import ru.drametra.app.data.model.TrackDirection
import ru.drametra.app.data.model.formatTrackLength
import ru.drametra.app.data.model.localizedCity
import ru.drametra.app.data.model.localizedCountry
import ru.drametra.app.data.model.localizedName
import ru.drametra.app.data.model.trackMetaLine
import ru.drametra.app.ui.theme.AsphaltGray
import ru.drametra.app.ui.theme.GreenDelta
import ru.drametra.app.ui.theme.PitGray
import ru.drametra.app.ui.theme.TelemetrySilver
import ru.drametra.app.ui.viewmodel.SubscriptionViewModel
import ru.drametra.app.ui.viewmodel.TrackGroupType
import ru.drametra.app.ui.viewmodel.TrackSelectionViewModel

/**
 * Screen entry point; every callback defaults to a no-op, and both view models default to
 * Hilt-provided instances, so tests or previews can pass their own.
 */
@Composable
fun TrackSelectionScreen(
    modifier: Modifier = Modifier,
    onSelectTrack: (Track) -> Unit = {},
    onBackClick: () -> Unit = {},
    onCreateTrack: () -> Unit = {},
    onEditTrack: (Track) -> Unit = {},
    onDetailsTrack: (Track) -> Unit = {},
    trackViewModel: TrackSelectionViewModel = hiltViewModel(),
    subscriptionViewModel: SubscriptionViewModel = hiltViewModel()
) {
    // Both the State object and its delegated value are kept for these flows: the delegated value
    // drives the branch choice below, while the State object itself is handed to
    // TrackSelectionListContent so that composable reads the current value on its own.
    val trackGroupsState = trackViewModel.trackGroups.collectAsStateWithLifecycle()
    val trackGroups by trackGroupsState
    val publicTracksState = trackViewModel.publicTracks.collectAsStateWithLifecycle()
    val publicTracks by publicTracksState
    val favoriteTracksState = trackViewModel.favoriteTracks.collectAsStateWithLifecycle()
    val favoriteTracks by favoriteTracksState
    val favoriteTrackIdsState = trackViewModel.favoriteTrackIds.collectAsStateWithLifecycle()
    val favoriteTrackIds by favoriteTrackIdsState
    val selectedTrackState = trackViewModel.selectedTrack.collectAsStateWithLifecycle()
    val selectedTrack by selectedTrackState
    // Collection is lifecycle-aware, so these values stop updating while the screen's lifecycle is
    // below STARTED.
    val isLoading by trackViewModel.isLoading.collectAsStateWithLifecycle()
    val searchQuery by trackViewModel.searchQuery.collectAsStateWithLifecycle()
    val plan by subscriptionViewModel.plan.collectAsStateWithLifecycle()
    // Any plan value other than exactly "pro" counts as free, and the comparison is
    // case-sensitive, so "Pro" is also treated as free; the result becomes keyPointsLocked for the
    // list.
    val isFreePlan = plan != "pro"
    // Kept as a holder, not only a delegate, because refreshTracks receives the MutableState
    // itself and so can read or write the flag from inside the coroutine.
    val isRefreshingState = remember { mutableStateOf(false) }
    var isRefreshing by isRefreshingState
    // Only read in this function, by the no-results check; the holder is passed to the list
    // content.
    val showPublicTracksState = remember { mutableStateOf(false) }
    val showPublicTracks by showPublicTracksState
    // Coroutines launched here are cancelled when this composable leaves the composition, which
    // also cancels an unfinished refresh.
    val scope = rememberCoroutineScope()

    // Sets the flag synchronously before launching, so the swipe indicator shows on the next frame
    // instead of after the coroutine starts.
    fun onRefresh() {
        isRefreshing = true
        scope.launch {
            refreshTracks(trackViewModel, isRefreshingState)
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(16.dp)
    ) {
        // Header row: SpaceBetween pins the back button to the left edge and the create button to
        // the right edge, with the title between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Кнопка назад
            IconButton(onClick = onBackClick) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.track_selection_back),
                    tint = MaterialTheme.colorScheme.onBackground
                )
            }

            // Заголовок
            Text(
                text = stringResource(R.string.track_selection_title),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )

            // Кнопка создания трека
            IconButton(onClick = onCreateTrack) {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = stringResource(R.string.track_selection_create),
                    tint = MaterialTheme.colorScheme.onBackground
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Search bar — hidden while tracks are loading
        if (!isLoading) {
            OutlinedTextField(
                value = searchQuery,
                onValueChange = { trackViewModel.setSearchQuery(it) },
                placeholder = { Text(stringResource(R.string.track_search_placeholder)) },
                modifier = Modifier.fillMaxWidth().testTag("track_search_field"),
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = MaterialTheme.colorScheme.onBackground,
                    unfocusedTextColor = MaterialTheme.colorScheme.onBackground,
                    focusedBorderColor = MaterialTheme.colorScheme.onBackground,
                    unfocusedBorderColor = TelemetrySilver,
                    cursorColor = MaterialTheme.colorScheme.onBackground
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Контент
        when {
            isLoading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = MaterialTheme.colorScheme.onBackground
                    )
                }
            }

            // Example: query "abc", no favourites, no groups, showPublicTracks false and three
            // public tracks gives this message, because hidden public tracks do not count as
            // results; with showPublicTracks true those three tracks send the screen to the list
            // branch instead.
            searchQuery.isNotBlank() &&
                favoriteTracks.isEmpty() &&
                trackGroups.isEmpty() &&
                (!showPublicTracks || publicTracks.isEmpty()) -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.track_selection_search_no_results),
                        color = TelemetrySilver,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // With a blank query, favourites alone do not select this branch: empty groups and
            // empty public tracks fall through to the else branch even when favoriteTracks is
            // non-empty.
            searchQuery.isNotBlank() || trackGroups.isNotEmpty() || publicTracks.isNotEmpty() -> {
                // rememberSwipeRefreshState is given isRefreshing on every recomposition, so the
                // indicator follows the local flag; weight(1f) makes the list take the space left
                // in the Column, which keeps room for the select button under it.
                SwipeRefresh(
                    state = rememberSwipeRefreshState(isRefreshing),
                    onRefresh = ::onRefresh,
                    modifier = Modifier.weight(1f)
                ) {
                    TrackSelectionListContent(
                        favoriteTracks = favoriteTracksState,
                        selectedTrack = selectedTrackState,
                        viewModel = trackViewModel,
                        onEditTrackClick = onEditTrack,
                        keyPointsLocked = isFreePlan,
                        onKeyPointsClick = onDetailsTrack,
                        favoriteTrackIds = favoriteTrackIdsState,
                        trackGroups = trackGroupsState,
                        publicTracks = publicTracksState,
                        showPublicTracks = showPublicTracksState
                    )
                }

                // The select button is drawn only in the list branch and only while a track is
                // selected; it passes that same track to onSelectTrack.
                selectedTrack?.let { track ->
                    Spacer(modifier = Modifier.height(16.dp))
                    Button(
                        onClick = { onSelectTrack(track) },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = GreenDelta,
                            contentColor = MaterialTheme.colorScheme.onPrimary
                        )
                    ) {
                        Text(
                            stringResource(R.string.track_selection_select_btn),
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }

            else -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.track_selection_no_tracks),
                        color = TelemetrySilver,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Maps each group type to its title string; the when has no else branch, so a new enum value will
 * not compile until it gets a title here.
 */
internal fun TrackGroupType.titleRes(): Int = when (this) {
    TrackGroupType.MY_TRACKS       -> R.string.track_group_my_tracks
    TrackGroupType.SHARED_WITH_ME  -> R.string.track_group_shared_with_me
    TrackGroupType.OFFICIAL        -> R.string.track_group_official
    TrackGroupType.LOCAL_ONLY      -> R.string.track_group_local_only
}

/**
 * Tapping anywhere on the card calls onClick, while the optional callbacks decide which extra
 * controls TrackCardContent shows: null for onEdit, onDelete, onLongClick or onSecondaryClick
 * hides the matching button.
 */
@Composable
fun TrackCard(
    track: Track,
    isFavorite: Boolean,
    direction: TrackDirection?,
    showBadge: Boolean = false,
    onClick: () -> Unit,
    onEdit: (() -> Unit)? = null,
    onDelete: (() -> Unit)? = null,
    isSelected: Boolean = false,
    onLongClick: (() -> Unit)? = null,
    isEnabled: Boolean = false,
    onSecondaryClick: (() -> Unit)? = null
)
{
    // Only the language code of the first configured locale is used, and it picks the localized
    // name, city and country for this card and its delete dialog.
    val currentLanguage = LocalConfiguration.current.locales[0].language
    // Remembered per card, so each card keeps its own dialog state across recompositions.
    var showDeleteDialog by remember { mutableStateOf(false) }
    val keyPointsDescription = stringResource(R.string.track_card_key_points_content_description)

    val kmLabel = stringResource(R.string.track_length_km)
    val mLabel = stringResource(R.string.track_length_m)
    // Unit labels come from string resources and are passed in, so the length text follows the
    // app's language rather than fixed suffixes.
    val lengthStr = formatTrackLength(track.lengthMeters, kmLabel, mLabel)
    // The result may be null, since TrackCardContent takes a nullable meta and then draws no meta
    // line.
    val meta = trackMetaLine(
        city = track.localizedCity(currentLanguage),
        country = track.localizedCountry(currentLanguage),
        length = lengthStr
    )

    // A null direction is shown as the "unavailable" text rather than hiding the line, so every
    // card always has a direction line.
    val directionText = when (direction) {
        TrackDirection.CLOCKWISE -> stringResource(R.string.track_card_direction_clockwise)
        TrackDirection.COUNTERCLOCKWISE -> stringResource(R.string.track_card_direction_counterclockwise)
        null -> stringResource(R.string.track_card_description_unavailable)
    }

    // Icon buttons inside the card handle their own taps, so pressing star, edit, delete or the
    // pill does not also call onClick.
    val cardModifier = Modifier
        .fillMaxWidth()
        .clickable { onClick() }

    Card(
        modifier = cardModifier,
        colors = CardDefaults.cardColors(
            containerColor = if (isFavorite) GreenDelta.copy(alpha = 0.2f) else AsphaltGray
        )
    ) {
        // onDelete goes in only so the content knows whether to show the delete button; the button
        // itself calls onDeleteClick, which just opens the dialog, so nothing is deleted without
        // confirming.
        TrackCardContent(
            meta = meta,
            track = track,
            showBadge = showBadge,
            directionText = directionText,
            onLongClick = onLongClick,
            isSelected = isSelected,
            keyPointsDescription = keyPointsDescription,
            currentLanguage = currentLanguage,
            onSecondaryClick = onSecondaryClick,
            isEnabled = isEnabled,
            onEdit = onEdit,
            onDelete = onDelete,
            isFavorite = isFavorite,
            onDeleteClick = { showDeleteDialog = true }
        )
    }

    // Tapping outside, the cancel button and the confirm button all close the dialog; only confirm
    // calls onDelete, before the dialog closes.
    if (showDeleteDialog) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            title = {
                Text(
                    text = stringResource(R.string.track_card_delete_dialog_title),
                    color = MaterialTheme.colorScheme.onBackground
                )
            },
            text = {
                Text(
                    text = stringResource(R.string.track_card_delete_dialog_message, track.localizedName(currentLanguage)),
                    color = MaterialTheme.colorScheme.onBackground
                )
            },
            confirmButton = {
                Button(
                    onClick = {
                        onDelete?.invoke()
                        showDeleteDialog = false
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.error
                    )
                ) {
                    Text(stringResource(R.string.track_card_close_btn))
                }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteDialog = false }) {
                    Text(stringResource(R.string.track_card_action_cancel), color = MaterialTheme.colorScheme.onBackground)
                }
            }
        )
    }
}

/**
 * Pill-shaped configure button.
 * [isLocked] = true → Lock icon; false → Settings icon.
 */
@Composable
private fun ConfigurePillButton(
    isLocked: Boolean,
    onClick: () -> Unit,
    contentDesc: String
) {
    // RoundedCornerShape(50) means 50 percent corners, which makes the pill ends fully round; clip
    // comes before background and clickable so both the fill and the ripple follow the pill shape.
    Row(
        modifier = Modifier
            .height(38.dp)
            .clip(RoundedCornerShape(50))
            .background(PitGray)
            .border(1.dp, TelemetrySilver.copy(alpha = 0.3f), RoundedCornerShape(50))
            .clickable(onClick = onClick)
            .semantics { this.contentDescription = contentDesc }
            .padding(start = 14.dp, end = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Icon(
            imageVector = if (isLocked) Icons.Outlined.Lock else Icons.Outlined.Settings,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = TelemetrySilver
        )
        Text(
            text = stringResource(R.string.track_card_configure),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Card body: name with the favourite star, meta and direction lines, the owner for others' tracks,
 * then the key-points pill and the edit/delete buttons the caller allows. [onLongClick] toggles the
 * favourite, [onSecondaryClick] opens the key points (locked look when [isEnabled]).
 */
@Composable
private fun TrackCardContent(
    meta: String?,
    track: Track,
    showBadge: Boolean,
    directionText: String,
    onLongClick: (() -> Unit)?,
    isSelected: Boolean,
    keyPointsDescription: String,
    currentLanguage: String,
    onSecondaryClick: (() -> Unit)?,
    isEnabled: Boolean,
    onEdit: (() -> Unit)?,
    onDelete: (() -> Unit)?,
    isFavorite: Boolean,
    onDeleteClick: () -> Unit
) {
    // The selection border comes before padding, so the outline follows the card edge with 12dp
    // corners while the content stays 16dp inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (isSelected) Modifier.border(2.dp, GreenDelta, RoundedCornerShape(12.dp)) else Modifier)
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the name take the row's free width and pushes the star button to the
            // end.
            Text(
                text = track.localizedName(currentLanguage),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.weight(1f)
            )
            // The star is a plain IconButton tap despite the callback's name; there is no
            // long-press gesture here.
            if (onLongClick != null) {
                IconButton(onClick = onLongClick) {
                    Icon(
                        imageVector = if (isFavorite) Icons.Filled.Star else Icons.Outlined.StarBorder,
                        contentDescription = stringResource(
                            if (isFavorite) R.string.track_card_favorite_remove_content_description
                            else R.string.track_card_favorite_add_content_description
                        ),
                        tint = if (isFavorite) GreenDelta else TelemetrySilver
                    )
                }
            }
        }
        meta?.let { Text(text = it, color = TelemetrySilver, fontSize = 14.sp) }
        Text(text = directionText, color = TelemetrySilver, fontSize = 14.sp)
        // The owner line needs both showBadge and a non-blank owner name; a badge request for a
        // track with no owner name draws nothing.
        if (showBadge && !track.ownerDisplayName.isNullOrBlank()) {
            Text(text = stringResource(R.string.track_card_owner_format, track.ownerDisplayName), color = TelemetrySilver, fontSize = 12.sp)
        }
        // Action row: the pill sits on the left, and the weighted spacer pushes edit and delete to
        // the right edge even when there is no pill.
        Spacer(modifier = Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (onSecondaryClick != null) {
                ConfigurePillButton(isLocked = isEnabled, onClick = onSecondaryClick, contentDesc = keyPointsDescription)
            }
            Spacer(modifier = Modifier.weight(1f))
            if (onEdit != null) {
                IconButton(onClick = onEdit) {
                    Icon(Icons.Default.Edit, contentDescription = stringResource(R.string.edit_track_edit_title), tint = TelemetrySilver)
                }
            }
            // The check is on onDelete but the click goes to onDeleteClick, so this button only
            // opens TrackCard's confirmation dialog.
            if (onDelete != null) {
                IconButton(onClick = onDeleteClick) {
                    Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.track_delete), tint = MaterialTheme.colorScheme.error)
                }
            }
        }
    }
}
