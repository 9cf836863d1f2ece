/*
 * Adapts a key function of index and gate to an index-only key by looking up the gate.
 */
package ru.drametra.app.ui.screen

import ru.drametra.app.data.model.TrackGate

internal class ItemsIndexedKey(
    private val key: (Int, TrackGate) -> Any,
    private val items: List<TrackGate>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
