package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Serves as the offline gate for the hot-search and search-result callbacks.
 */
public final class SearchViewModel extends BaseViewModel {

    /**
     * Saves a searched keyword in the searchKeywords table (InsertSearchHistory); a failed insert
     * is swallowed there.
     */
    public final Object insertSearchHistory(String keyword, Continuation<? super Unit> completion) {
        return new InsertSearchHistory(keyword).run(completion);
    }
}
