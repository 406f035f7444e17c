package keylistener;

import com.video.common.bean.CategorySearchTagModel;

/**
 * Told which key of which tag row was checked in CategorySearchKeyView.
 */
public interface OnSearchKeySelectedListener {
    /**
     * @param position    index of the tag row
     * @param subPosition index of the key inside that row
     * @param model       the checked key
     */
    void onKeySelected(int position, int subPosition, CategorySearchTagModel.CategorySearchModel model);
}
