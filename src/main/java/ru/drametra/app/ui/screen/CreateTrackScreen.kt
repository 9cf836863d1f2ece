/*
 * Shows the track-creation screen as a full-screen map with a control panel card over its bottom
 * edge. State comes from the view model's uiState and currentLocation flows and goes into both
 * children. Every map gesture and panel action is passed back to a view model method, so the
 * screen keeps no state of its own. Map taps and marker drags place the line's points. Panel
 * actions set, confirm, rotate or shift the start/finish line and fill in the track details before
 * creation.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import ru.drametra.app.data.model.LineAdjustment
import ru.drametra.app.ui.component.CreateTrackControlPanel
import ru.drametra.app.ui.component.CreateTrackMapView
import ru.drametra.app.ui.viewmodel.CreateTrackViewModel

/**
 * The view model comes from Hilt scoped to the current navigation entry, and both navigation
 * callbacks default to no-ops, so a caller may omit them.
 */
@Composable
fun CreateTrackScreen(
    viewModel: CreateTrackViewModel = hiltViewModel(),
    onTrackCreated: (String) -> Unit = {},
    onNavigateBack: () -> Unit = {}
) {
    // Collection pauses while the lifecycle is below STARTED, and each new value triggers
    // recomposition of everything that reads it.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val currentLocation by viewModel.currentLocation.collectAsStateWithLifecycle()
    
    // Box draws children in order, so the card declared after the map lies on top of it; the
    // card's 300.dp height cap keeps part of the map visible above the panel.
    Box(modifier = Modifier.fillMaxSize()) {
        // MAP
        CreateTrackMapView(
            currentLocation = currentLocation,
            startFinishLine = uiState.startFinishLine,
            rightPoint = uiState.rightPoint,
            leftPoint = uiState.leftPoint,
            isLocationLocked = uiState.isLocationLocked,
            mapType = uiState.mapType,
            onMapClick = { latLng ->
                viewModel.setManualPoint(latLng)
            },
            onMapCenterChange = { latLng ->
                viewModel.setMapCenter(latLng)
            },
            onMapMovedByUser = {
                viewModel.onMapMovedByUser()
            },
            onRightPointChange = { latLng ->
                viewModel.setRightPointManually(latLng)
            },
            onLeftPointChange = { latLng ->
                viewModel.setLeftPointManually(latLng)
            },
            onToggleMapType = {
                viewModel.toggleMapType()
            },
            modifier = Modifier.fillMaxSize()
        )
        
        // НИЖНЯЯ ПАНЕЛЬ
        Card(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .heightIn(max = 300.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
        ) {
            // Rotation goes through the same adjustLine call, wrapped as LineAdjustment.Rotate.
            // The sharing update always sends empty lists as the third and fifth arguments.
            // onFinish reads createdTrackId from the uiState snapshot of the latest recomposition
            // and passes an empty string when it is null.
            CreateTrackControlPanel(
                uiState = uiState,
                onSetRightPoint = { viewModel.setRightPoint() },
                onSetLeftPoint = { viewModel.setLeftPoint() },
                onConfirmLine = { viewModel.confirmStartFinishLine() },
                onAdjustLine = { viewModel.adjustLine(it) },
                onRotateLine = { viewModel.adjustLine(LineAdjustment.Rotate(it)) },
                onCreateTrack = { flag, trackName -> viewModel.createTrack(flag, trackName) },
                onTrackNameChange = { viewModel.setTrackName(it) },
                onTrackDescriptionChange = { viewModel.setTrackDescription(it) },
                onTrackCountryChange = { viewModel.setTrackCountry(it) },
                onTrackCityChange = { viewModel.setTrackCity(it) },
                onMinLapTimeSecondsChange = { viewModel.setMinLapTimeSecondsInput(it) },
                onCrossingsPerLapChange = { viewModel.setCrossingsPerLapInput(it) },
                onToggleLocationLock = { viewModel.toggleLocationLock() },
                onUpdateTrackSharing = { sharingUpdate ->
                    viewModel.updateTrackSharing(
                        sharingUpdate.isPublic,
                        sharingUpdate.sharedWithUserIds,
                        emptyList(),
                        sharingUpdate.sharedWithTeamIds,
                        emptyList()
                    )
                },
                onSearchUsers = { email, callback ->
                    viewModel.searchUserByEmail(email, callback)
                },
                onFinish = { 
                    viewModel.finishTrackCreation()
                    onTrackCreated(uiState.createdTrackId ?: "")
                },
                onCancel = onNavigateBack,
                modifier = Modifier.padding(8.dp)
            )
        }
    }
}
