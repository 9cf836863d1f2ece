/*
 * Maps a list index to a key by applying key to the track at items[i].
 */
package ru.drametra.app.ui.screen

import ru.drametra.app.data.model.Track

internal class ItemKey(
    private val key: (Track) -> Any,
    private val items: List<Track>
) : (Int) -> Any {
        override fun invoke(i: Int): Any {
          val item: Track
      item = items[i]
      return key(item)
        }
}
