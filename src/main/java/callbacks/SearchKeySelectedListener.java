/*
 * Adapter interface that swaps the first two arguments: implementers write onSearchKeySelected,
 * and the default onKeySelected calls it.
 */
package callbacks;

import com.video.common.bean.CategorySearchTagModel;

import keylistener.OnSearchKeySelectedListener;

/**
 * The form CategoryActivity implements: the key's index inside its row comes first, then the row.
 */
public interface SearchKeySelectedListener extends OnSearchKeySelectedListener {
    void onSearchKeySelected(int positionInTag, int tagPosition, CategorySearchTagModel.CategorySearchModel model);

    @Override
    default void onKeySelected(int position, int subPosition, CategorySearchTagModel.CategorySearchModel model) {
        // Example: onKeySelected(2, 5, m) calls onSearchKeySelected(5, 2, m).
        onSearchKeySelected(subPosition, position, model);
    }
}
