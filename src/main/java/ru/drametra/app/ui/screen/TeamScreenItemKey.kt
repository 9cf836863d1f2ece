/*
 * Turns a per-item key function into an index-based lookup over a fixed list.
 */
package ru.drametra.app.ui.screen

@Suppress("FunctionName")
private class TeamScreenItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
