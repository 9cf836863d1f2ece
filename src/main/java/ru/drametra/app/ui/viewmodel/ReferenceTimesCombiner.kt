package ru.drametra.app.ui.viewmodel

/**
 * Packs best/last reference times into a single triple for downstream collection.
 */
internal class ReferenceTimesCombiner {
    /**
     * Either time may be null; nulls are passed on unchanged.
     */
    operator fun invoke(
        bestTime: Long?,
        lastTime: Long?,
        type: DeltaReferenceType
    ): Triple<Long?, Long?, DeltaReferenceType> = Triple(bestTime, lastTime, type)
}
