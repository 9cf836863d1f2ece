/*
 * Turns a per-item content-type function into an index-based lookup over a fixed list.
 */
package ru.drametra.app.ui.screen

@Suppress("FunctionName")
private class TeamScreenItemContentType(
    private val contentType: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = contentType(items[index])
}
