package ru.drametra.app.data.model

/**
 * BOTH means either of FORWARD or BACKWARD, not a third way.
 */
enum class CrossingDirection {
    FORWARD,    // В прямом направлении (основное направление)
    BACKWARD,   // В обратном направлении
    BOTH        // В обоих направлениях
}
