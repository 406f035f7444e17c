/*
 * Drives CategoryViewModel.doBaseHttp with three parts: a memory step, a server fetch and a
 * callback that keeps the answer. The test loads the tag groups and page 1 of genre 1. It then
 * stops the server and loads both again on the same view model. Since both arrive with the same
 * sizes, they must come from the view model's memory. Result is a small MessageCallback that holds
 * either the value or the error.
 */
package app.viewmodel

import app.net.ContentServerRule
import app.net.MessageCallback
import app.net.idleUntil
import com.video.common.bean.CategorySearch
import com.video.common.bean.CategorySearchResultModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A category's tag groups and first page come from the server once, then from the view model's memory. */
@RunWith(RobolectricTestRunner::class)
class CategoryViewModelServerTest {
    @get:Rule
    val content = ContentServerRule(tokenSeconds = 2, login = false)
    private val server get() = content.server

    /**
     * Only one of the two fields is expected to be set, by whichever callback runs.
     */
    private class Result<T> : MessageCallback<T> {
        var value: T? = null
        var error: String? = null
        override fun onError(message: String) { error = message }
        override fun onSuccess(response: T) { value = response }
    }

    // the two requests as CategoryActivity.loadSearchTags / loadList make them
    private fun loadTags(vm: CategoryViewModel, genreId: Int) = Result<CategorySearch>().also {
        // The cast lets the coroutine object be passed where doBaseHttp takes a suspend function
        // value.
        vm.doBaseHttp(SearchTagListCoroutine(vm, genreId, it, null) as suspend () -> Any?,
            SearchTagFetch(vm, genreId, null), CategorySearchCallback(vm, it, genreId))
    }

    private fun loadPage(vm: CategoryViewModel, genreId: Int, page: Int) = Result<CategorySearchResultModel>().also {
        // The key joins the genre, the two zero filters and the page; genre 1, page 1 gives
        // "1_0_0_1". The coroutine and the callback get the same key, so what the callback keeps
        // is what the coroutine later finds.
        val key = genreId.toString() + "_0_0_" + page
        vm.doBaseHttp(CategoryListCoroutine(vm, key, it, null) as suspend () -> Any?,
            CategoryContentFetch(vm, genreId, 0, 0, page, null), CategorySearchResultCallback(vm, it, key))
    }

    @Test
    fun tagsAndPageAreFetchedOnceThenServedFromMemory() {
        val vm = CategoryViewModel()
        val tags = loadTags(vm, 1)
        idleUntil(10_000) { tags.value != null || tags.error != null }
        assertEquals(listOf(1, 2), tags.value!!.data.map { it.classes })
        val page = loadPage(vm, 1, 1)
        idleUntil(10_000) { page.value != null || page.error != null }
        val count = page.value!!.album.results.size
        assertTrue(count > 0)

        server.stop()
        val cachedTags = loadTags(vm, 1)
        val cachedPage = loadPage(vm, 1, 1)
        // Both loads are issued together and the wait needs both values, so an error ends it only
        // by timeout, which then fails in idleUntil.
        idleUntil(10_000) { cachedTags.value != null && cachedPage.value != null }
        assertEquals(2, cachedTags.value!!.data.size)
        assertEquals(count, cachedPage.value!!.album.results.size)
    }
}
