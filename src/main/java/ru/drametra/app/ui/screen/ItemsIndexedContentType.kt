/*
 * Gives each gate list index a null content type, after reading that index.
 */
package ru.drametra.app.ui.screen

import ru.drametra.app.data.model.TrackGate

internal class ItemsIndexedContentType(
    private val items: List<TrackGate>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
