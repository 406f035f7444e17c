/*
 * Holds two in-memory caches for category screens: search tags keyed by category id and search
 * results keyed by string. Both LiveData values start null. SearchTagListCoroutine and
 * CategoryListCoroutine create them, and the matching callbacks fill them. onCleared empties both
 * but keeps the containers.
 */
package app.viewmodel;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;
import com.video.common.bean.CategorySearch;
import com.video.common.bean.CategorySearchResultModel;

import java.util.HashMap;

public final class CategoryViewModel extends BaseViewModel {
    public final MutableLiveData<SparseArray<CategorySearch>> searchTagsLiveData = new MutableLiveData<>();
    public final MutableLiveData<HashMap<String, CategorySearchResultModel>> categoryResultsLiveData = new MutableLiveData<>();

    @Override
    public void onCleared() {
        SparseArray<CategorySearch> tags = this.searchTagsLiveData.getValue();
        if (tags != null) {
            tags.clear();
        }

        HashMap<String, CategorySearchResultModel> results = this.categoryResultsLiveData.getValue();
        if (results != null) {
            results.clear();
        }

    }
}
