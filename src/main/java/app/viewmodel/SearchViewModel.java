package app.viewmodel;

/**
 * Serves as the offline gate for the hot-search and search-result callbacks.
 */
public final class SearchViewModel extends BaseViewModel {
}
