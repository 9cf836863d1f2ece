/*
 * Turns the repository's stream of stored tracks into grouped, searchable lists for choosing a
 * track, and passes selection, favorite and delete actions back to the repositories. loadTracks
 * drops soft-deleted rows into _tracks and hands them to groupTracks, which sorts them by type,
 * owner and sharing into _rawTrackGroups and _publicTracks. loadUserId reruns that grouping
 * whenever the signed-in user id changes. trackGroups, publicTracks and favoriteTracks each
 * combine this raw state with a debounced copy of searchQuery, filter on defaultDispatcher, and
 * stay active while collected plus five seconds after the last collector leaves.
 */
package ru.drametra.app.ui.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import ru.drametra.app.analytics.ProductAnalytics
import ru.drametra.app.data.auth.storage.AuthStorage
import ru.drametra.app.data.model.Track
import ru.drametra.app.data.model.TrackConfiguration
import ru.drametra.app.data.model.TrackDirection
import ru.drametra.app.data.model.TrackType
import ru.drametra.app.data.repository.TrackFavoritesRepository
import ru.drametra.app.data.repository.TrackRepository
import ru.drametra.app.util.matchesAnyTrackSearch

/**
 * Hilt supplies the constructor arguments; defaultDispatcher runs the upstream combine and search
 * filtering of the three derived lists.
 */
@HiltViewModel
class TrackSelectionViewModel @Inject constructor(
    private val trackRepository: TrackRepository,
    private val authStorage: AuthStorage,
    private val trackFavoritesRepository: TrackFavoritesRepository,
    private val productAnalytics: ProductAnalytics,
    private val defaultDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Every stored track that is not soft-deleted, ungrouped, so groupTracks can rerun on it when
     * the user id changes or after refreshTracks.
     */
    private val _tracks = MutableStateFlow<List<Track>>(emptyList())
    val tracks: StateFlow<List<Track>> = _tracks

    // Group tracks
    private val _rawTrackGroups = MutableStateFlow<List<TrackGroup>>(emptyList())
    /**
     * Public and mutable, so callers may write it directly; setSearchQuery does the same
     * assignment.
     */
    val searchQuery = MutableStateFlow("")

    // Debounce search: emit after 200ms without changes (or immediately on blank)
    private val _debouncedSearchQuery = searchQuery.transformLatest { query ->
        if (query.isBlank()) {
            // transformLatest cancels a pending delay when a newer query arrives, so typing a, ab,
            // abc within 200 ms emits only abc; a blank query skips the wait so clearing the field
            // restores the full lists at once.
            emit(query)
        } else {
            delay(200)
            emit(query)
        }
    }

    /**
     * Group order is kept; during a search each group is cut to its matching tracks and a group
     * left empty is dropped, e.g. OFFICIAL with A and B where only B matches becomes OFFICIAL with
     * B alone.
     */
    val trackGroups: StateFlow<List<TrackGroup>> =
        combine(_rawTrackGroups, _debouncedSearchQuery) { groups, query ->
            if (query.isBlank()) {
                groups
            } else {
                // A track matches when matchesAnyTrackSearch accepts its name or any localized
                // name in nameI18n; a null nameI18n leaves only the name to test.
                groups.mapNotNull { group ->
                    val matchingTracks = group.tracks.filter { track ->
                        matchesAnyTrackSearch(
                            listOf(track.name) + (track.nameI18n?.values?.toList() ?: emptyList()),
                            query
                        )
                    }
                    if (matchingTracks.isNotEmpty()) {
                        group.copy(tracks = matchingTracks)
                    } else {
                        null
                    }
                }
            }
        }
            .flowOn(defaultDispatcher)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // Tracks available for public browsing (not owned by current user)
    private val _publicTracks = MutableStateFlow<List<Track>>(emptyList())
    /**
     * Same debounced name filter as trackGroups, applied to the flat public list without grouping.
     */
    val publicTracks: StateFlow<List<Track>> =
        combine(_publicTracks, _debouncedSearchQuery) { tracks, query ->
            if (query.isBlank()) {
                tracks
            } else {
                tracks.filter { track ->
                    matchesAnyTrackSearch(
                        listOf(track.name) + (track.nameI18n?.values?.toList() ?: emptyList()),
                        query
                    )
                }
            }
        }
            .flowOn(defaultDispatcher)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * The repository's flow is exposed as is; favoriteTracks and toggleFavorite use the same
     * repository.
     */
    val favoriteTrackIds: StateFlow<Set<String>> = trackFavoritesRepository.favoriteTrackIds

    /**
     * Favorites are drawn only from tracks currently in the groups or the public list, so a
     * favorite id with no such track yields nothing.
     */
    val favoriteTracks: StateFlow<List<Track>> = combine(
        _rawTrackGroups,
        _publicTracks,
        trackFavoritesRepository.favoriteTrackIds,
        _debouncedSearchQuery
    ) { groups, publicTracks, favoriteTrackIds, query ->
        val byId = linkedMapOf<String, Track>()
        // Group tracks are walked before public ones and putIfAbsent keeps the first copy of an
        // id, e.g. favorites x, y in groups and y, z in public give x, y, z with y taken from its
        // group.
        groups.forEach { group ->
            group.tracks.forEach { track ->
                if (track.trackId in favoriteTrackIds) {
                    byId.putIfAbsent(track.trackId, track)
                }
            }
        }
        publicTracks.forEach { track ->
            if (track.trackId in favoriteTrackIds) {
                byId.putIfAbsent(track.trackId, track)
            }
        }
        val result = byId.values.toList()
        // Search filtering runs after de-duplication, so each track is tested once.
        if (query.isBlank()) {
            result
        } else {
            result.filter { track ->
                matchesAnyTrackSearch(
                    listOf(track.name) + (track.nameI18n?.values?.toList() ?: emptyList()),
                    query
                )
            }
        }
    }
        .flowOn(defaultDispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // Currently selected track
    private val _selectedTrack = MutableStateFlow<Track?>(null)
    /**
     * Each repository emission overwrites this, including a value selectTrack set locally.
     */
    val selectedTrack: StateFlow<Track?> = _selectedTrack

    // Loading state
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading
    
    // Current user ID for comparison
    private val _currentUserId = MutableStateFlow<String?>(null)

    /**
     * loadUserId and loadTracks each launch a collector; whichever emits later regroups using the
     * latest values of both _tracks and _currentUserId.
     */
    init {
        loadUserId()
        loadTracks()
        // Subscribe to selected track
        viewModelScope.launch {
            trackRepository.selectedTrack.collect { track ->
                _selectedTrack.value = track
            }
        }
    }

    private fun loadUserId() {
        viewModelScope.launch {
            // A logged-out state maps to null even if traits are present; regrouping happens only
            // when the id actually changes, so repeated emissions for the same user do nothing.
            authStorage.authState.collect { authState ->
                val userId = if (authState.isLoggedIn) authState.traits?.id else null
                // Regroup tracks whenever the user changes
                if (_currentUserId.value != userId) {
                    _currentUserId.value = userId
                    // Uses the last track list; before tracks arrive this groups an empty list,
                    // and the loadTracks collector regroups on its first emission.
                    groupTracks(_tracks.value)
                }
            }
        }
    }

    private fun loadTracks() {
        viewModelScope.launch {
            // Set true once before collecting; every emission, including the first, sets it false.
            _isLoading.value = true
            // The DAO keeps soft-deleted rows; a deleted track leaves the list.
            trackRepository.allTracks.collect { stored ->
                val allTracks = stored.filterNot { it.isDeleted }
                _tracks.value = allTracks
                groupTracks(allTracks)
                _isLoading.value = false
            }
        }
    }

    /**
     * Writes both _publicTracks and _rawTrackGroups; groups are added in a fixed order and empty
     * groups are left out.
     */
    private fun groupTracks(allTracks: List<Track>) {
        // Определяем currentUserId при вызове функции
        // Получаем актуальное значение, не ждем StateFlow update
        val currentUserId = _currentUserId.value
        
        val groups = mutableListOf<TrackGroup>()

        // Без авторизованного пользователя (currentUserId == null):
        // всегда относим нестандартные треки к клиент-only и показываем
        // и системные (OFFICIAL), и клиент-only (LOCAL_ONLY).
        if (currentUserId == null) {
            // Системные треки
            val officialTracks = allTracks.filter { it.type == TrackType.SYSTEM }
            
            // Нестандартные треки (USER) на клиенте — всегда считаем клиент-only,
            // а не серверные «мои треки», чтобы всё отображалось в одной группе
            val localTracks = allTracks.filter { track ->
                track.type == TrackType.USER
            }
            
            // Публичные треки (для случая, когда currentUserId == null, серверные треки могут быть public)
            val publicTracks = allTracks.filter { track ->
                track.isPublic &&
                        track.type == TrackType.USER &&
                        track.ownerId != null
            }
            
            // Системные треки
            if (officialTracks.isNotEmpty()) {
                groups.add(TrackGroup(TrackGroupType.OFFICIAL, officialTracks))
            }
            
            // Клиент-only треки (локальные): без публичных треков с владельцем
            if (localTracks.isNotEmpty()) {
                // Public USER tracks with an owner go to the public list instead; the two filters
                // are complements, so each USER track lands in exactly one of LOCAL_ONLY or the
                // public list.
                val localOnlyTracks = localTracks.filter { track ->
                    !track.isPublic || track.ownerId == null
                }
                if (localOnlyTracks.isNotEmpty()) {
                    groups.add(TrackGroup(TrackGroupType.LOCAL_ONLY, localOnlyTracks))
                }
            }
            
            _publicTracks.value = publicTracks
            _rawTrackGroups.value = groups
            // Returning here keeps the logged-in filters from running with a null user id.
            return
        }

        // Если пользователь авторизован - используем обычную логику
        // Мои треки (треки, созданные текущим пользователем)
        // Включаем треки без ownerId (локальные треки, импортированные как приватные)
        val myTracks = allTracks.filter { track ->
            track.type == TrackType.USER && 
            (track.ownerId == currentUserId || track.ownerId == null)
        }
        
        // Треки которыми поделились со мной (shared_with_user_ids содержит мой user.traits.id)
        val sharedWithMe = allTracks.filter { track ->
            track.type == TrackType.USER && 
            track.ownerId != currentUserId && // Не мои треки
            track.sharedWithUserIds.contains(currentUserId)
        }
        
        // Официальные треки
        val officialTracks = allTracks.filter { track ->
            track.type == TrackType.SYSTEM
        }

        // Публичные треки для обычного (авторизованного) пользователя:
        // общедоступные треки других авторов, не «мои» и не «поделились со мной»
        val publicTracks = allTracks.filter { track ->
            track.isPublic &&
                    track.type == TrackType.USER &&
                    track.ownerId != null &&
                    track.ownerId != currentUserId &&
                    !track.sharedWithUserIds.contains(currentUserId)
        }

        // Order is MY_TRACKS, SHARED_WITH_ME, OFFICIAL. A track with null ownerId counts as mine
        // and, if its shared ids contain the user, also appears under SHARED_WITH_ME; the public
        // list excludes null-owner, own and shared tracks, e.g. another owner's public track not
        // shared with the user appears only in publicTracks.
        if (myTracks.isNotEmpty()) {
            groups.add(TrackGroup(TrackGroupType.MY_TRACKS, myTracks))
        }
        if (sharedWithMe.isNotEmpty()) {
            groups.add(TrackGroup(TrackGroupType.SHARED_WITH_ME, sharedWithMe))
        }
        if (officialTracks.isNotEmpty()) {
            groups.add(TrackGroup(TrackGroupType.OFFICIAL, officialTracks))
        }
        _publicTracks.value = publicTracks
        _rawTrackGroups.value = groups
    }

    fun setSearchQuery(query: String) {
        searchQuery.value = query
    }

    /**
     * Local state changes first so the choice shows without waiting for the repository write.
     */
    fun selectTrack(track: Track) {
        _selectedTrack.value = track
        viewModelScope.launch {
            trackRepository.selectTrack(track)
        }
    }

    /**
     * Reads the current flag and writes its inverse; an analytics event is sent only when
     * setFavorite returns true, added or removed according to the prior state.
     */
    fun toggleFavorite(track: Track) {
        val currentlyFavorite = trackFavoritesRepository.isFavorite(track.trackId)
        if (trackFavoritesRepository.setFavorite(track.trackId, !currentlyFavorite)) {
            if (!currentlyFavorite) {
                productAnalytics.trackLocalTrackFavoriteAdded()
            } else {
                productAnalytics.trackLocalTrackFavoriteRemoved()
            }
        }
    }

    fun getTrackConfigurations(track: Track): List<TrackConfiguration> {
        return trackRepository.getTrackConfigurations(track)
    }

    fun getTrackDirection(track: Track): TrackDirection? {
        // Direction of the first configuration
        val configurations = getTrackConfigurations(track)
        // Null when the track has no configurations.
        return configurations.firstOrNull()?.direction
    }

    /**
     * Force sync of tracks, then regroup them for the current user
     */
    suspend fun refreshTracks() {
        // Runs in the caller's coroutine; after sync it regroups from _tracks.value, and the
        // loadTracks collector regroups again whenever allTracks emits new rows.
        _isLoading.value = true
        try {
            trackRepository.syncTracks()
            groupTracks(_tracks.value)
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled caller stops; other failures are only
            // logged, and finally clears loading on every path.
            if (e is CancellationException) throw e
            // Sync errors are logged and otherwise ignored
            Log.e("TrackSelectionViewModel", "Error syncing tracks", e)
        } finally {
            _isLoading.value = false
        }
    }
    
    /**
     * Check if track is owned by current user
     */
    fun isTrackOwnedByUser(track: Track): Boolean {
        // False when logged out, for SYSTEM tracks, and for null-owner tracks, even though
        // groupTracks lists null-owner USER tracks under MY_TRACKS.
        val currentUserId = _currentUserId.value
        return currentUserId != null && track.ownerId == currentUserId && track.type == TrackType.USER
    }
    
    /**
     * Delete a track and sync tracks afterwards
     */
    fun deleteTrack(track: Track) {
        // Sync runs only if deleteTrack returns normally, and a failure in either call is logged;
        // the lists change only when allTracks emits the updated rows.
        viewModelScope.launch {
            try {
                trackRepository.deleteTrack(track.trackId)
                // Refresh tracks after deletion
                trackRepository.syncTracks()
            } catch (e: Exception) {
                Log.e("TrackSelectionViewModel", "Error deleting track", e)
            }
        }
    }
}
