/*
 * Shared state for one parse at a time. parse() resets it and starts AnalysisManager; reading
 * parsePathList copies new results into one growing list; cancelAll() stops and empties it.
 */
package parser

import android.content.Context
import app.analysis.AnalysisManager
import app.analysis.ParseCallback

/**
 * The detail screen's entry to URL resolution: AnalysisManager parses, and each address it
 * resolves becomes a parse path, in the order they succeeded. The head of parsePathList is the
 * address being played; the player falls back to the next one on an error.
 */
object ParserManager {

    class ParsePath(val name: String?, val url: String?, val headers: Map<String, String>?)

    private val paths = ArrayList<ParsePath>()
    /**
     * Count of AnalysisManager results already copied into paths; it must go back to 0 whenever
     * paths is cleared, or new results would be skipped.
     */
    private var taken = 0

    /** Set when every source of the last parse failed. */
    var allSourceFailed = false

    val parsePathList: ArrayList<ParsePath>
        get() {
            val results = AnalysisManager.INSTANCE.results
            // Only results past taken are copied: with 3 results and taken at 1, results 1 and 2
            // are added and taken becomes 3, so reading again adds nothing.
            while (taken < results.size) {
                val result = results[taken++]
                paths.add(ParsePath(result.sourceName, result.url, result.headers))
            }
            return paths
        }

    fun parse(context: Context, sourceId: Int, url: String, callback: ParseCallback) {
        paths.clear()
        taken = 0
        allSourceFailed = false
        AnalysisManager.INSTANCE.parseVideo(context, sourceId, url, object : ParseCallback {
            override fun onSuccess(str: String?, str2: String?, map: Map<String, String>?) {
                callback.onSuccess(str, str2, map)
            }

            override fun onFailure(str: String?) {
                // Set before forwarding, so the callback already sees allSourceFailed as true.
                allSourceFailed = true
                callback.onFailure(str)
            }
        })
    }

    fun cancelAll() {
        AnalysisManager.INSTANCE.cancelAll()
        paths.clear()
        taken = 0
    }
}
