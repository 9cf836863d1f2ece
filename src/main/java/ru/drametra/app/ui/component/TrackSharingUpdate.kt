/*
 * Holds a track's public flag and the user and team ids sharing it.
 */
package ru.drametra.app.ui.component

data class TrackSharingUpdate(
    val isPublic: Boolean,
    val sharedWithUserIds: List<String>,
    val sharedWithTeamIds: List<String>
)
