/*
 * Radio-group listener for a category filter row: when a choice is made it stores the index on the
 * category bean and sends the choice's id, the bean's classes and the chosen model to the
 * callback, if one is set.
 */
package app.search;

import android.widget.RadioGroup;

import app.category.callback.CategorySearchCallback;
import com.video.common.bean.CategorySearchTagModel;

import java.util.ArrayList;

public final class CategoryCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final CategorySearchTagModel categoryBean;
    public final CategorySearchCallback callback;
    public final ArrayList data;

    public CategoryCheckedListener(ArrayList data, CategorySearchTagModel categoryBean, CategorySearchCallback callback) {
        this.data = data;
        this.categoryBean = categoryBean;
        this.callback = callback;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedPos) {
        // checkedPos is used directly as an index into data; -1, sent when the group is cleared,
        // and values at or past the list size are ignored.
        if (this.data.size() > checkedPos && checkedPos != -1) {
            CategorySearchTagModel.CategorySearchModel model = (CategorySearchTagModel.CategorySearchModel) this.data.get(checkedPos);
            this.categoryBean.checkedPos = checkedPos;
            if (this.callback != null) {
                this.callback.onCategorySelected(model.id, this.categoryBean.classes, model);
            }
        }
    }
}
