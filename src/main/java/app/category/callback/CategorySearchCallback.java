package app.category.callback;

import com.video.common.bean.CategorySearchTagModel;

/**
 * 类目搜索回调
 */
public interface CategorySearchCallback {

    /**
     * 选中类目
     *
     * @param parentIndex 父类目索引（所属第几个类目）
     * @param childIndex  子类目索引（该类目下第几个选择项）
     * @param bean        点击的数据
     */
    void onCategorySelected(int parentIndex, int childIndex, CategorySearchTagModel.CategorySearchModel bean);

}
