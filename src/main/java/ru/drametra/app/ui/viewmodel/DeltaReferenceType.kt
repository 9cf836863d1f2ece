/*
 * Offers two delta reference choices: the best lap or the last lap.
 */
package ru.drametra.app.ui.viewmodel

enum class DeltaReferenceType {
    BEST_LAP,
    LAST_LAP
}
