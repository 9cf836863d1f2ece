package ru.drametra.app.data.repository

/** The team new sessions are recorded for (ActiveTeamRepository keeps it in DataStore). */
data class ActiveTeam(val id: String, val name: String)
