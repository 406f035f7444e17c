/*
 * Holders are recycled, so every bind rebuilds its row from scratch. The group's old buttons and
 * listener are dropped, and new buttons are made from the current tag's keys. The stored position
 * is checked before the new listener is attached, so restoring a selection is never reported as a
 * fresh pick.
 */
package searchkey;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.findtv.xmys.R;
import com.video.base.BaseApplication;
import com.video.common.bean.CategorySearchTagModel;

import java.util.ArrayList;

import keylistener.OnSearchKeySelectedListener;

/**
 * One row of radio keys per search tag (item_category_search_key); the checked key is kept in the
 * tag's checkedPos and reported to listener.
 */
public final class CategorySearchKeyAdapter extends RecyclerView.Adapter<CategorySearchKeyAdapter.KeyViewHolder> {
    public final ArrayList<CategorySearchTagModel> tags;
    /**
     * May stay null; in that case picks still update checkedPos but nothing is reported.
     */
    public OnSearchKeySelectedListener listener;

    public CategorySearchKeyAdapter(ArrayList<CategorySearchTagModel> tags) {
        this.tags = tags;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public KeyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_search_key, parent, false);
        return new KeyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KeyViewHolder holder, int position) {
        CategorySearchTagModel tag = tags.get(position);
        RadioGroup radioGroup = holder.radioGroup;
        // Removing the listener first stops removeAllViews and the setChecked below from reaching
        // the previous listener, which holds another tag's keys.
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.removeAllViews();
        ArrayList<CategorySearchTagModel.CategorySearchModel> keys = tag.data;
        // A tag with no key list is left as an empty group with no listener.
        if (keys == null) {
            return;
        }
        float density = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        for (int i = 0; i < keys.size(); i++) {
            // Inflated with no parent, so the layout params come from the code below rather than
            // from the item layout.
            RadioButton radioButton = (RadioButton) LayoutInflater.from(radioGroup.getContext())
                    .inflate(R.layout.item_category_key_text, null);
            radioButton.setText(keys.get(i).name);
            // The button id is its index, so the checked id read back is the key's index.
            radioButton.setId(i);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Adding 0.5 before the int cast rounds dp to the nearest pixel. At density 1.5, 3 dp
            // is 4.5 + 0.5 = 5.0, giving 5 px; the 16 dp left margin is 24 + 0.5 = 24.5, giving 24
            // px.
            lp.rightMargin = (int) (density * 3.0f + 0.5f);
            if (i == 0) {
                lp.leftMargin = (int) (density * 16.0f + 0.5f);
            }
            radioGroup.addView(radioButton, lp);
            // A checkedPos outside 0..size-1 checks no button, so the row shows no selection.
            if (i == tag.checkedPos) {
                radioButton.setChecked(true);
            }
        }
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // -1 comes when the group is cleared.
            if (checkedId < 0 || checkedId >= keys.size()) {
                return;
            }
            tag.checkedPos = checkedId;
            if (listener != null) {
                // The row position is read at click time rather than captured at bind, so it stays
                // current after items move. It is RecyclerView.NO_POSITION if the holder is no
                // longer bound.
                listener.onKeySelected(holder.getBindingAdapterPosition(), checkedId, keys.get(checkedId));
            }
        });
    }

    public static final class KeyViewHolder extends RecyclerView.ViewHolder {
        public final RadioGroup radioGroup;

        public KeyViewHolder(View itemView) {
            super(itemView);
            this.radioGroup = itemView.findViewById(R.id.rg_category_key);
        }
    }
}
