/*
 * Shows each category as a row of radio-button tags. Each bind rebuilds the row's buttons from the
 * model's data and checkedPos, then passes check changes to a CategoryCheckedListener built from
 * the tag list, the model and the tagListener value at bind time.
 */
package app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import app.category.callback.CategorySearchCallback
import com.findtv.xmys.R
import com.video.base.BaseApplication
import com.video.common.bean.CategorySearchTagModel

class CategorySearchAdapter(category: ArrayList<CategorySearchTagModel>) :
    RecyclerView.Adapter<CategorySearchAdapter.CategoryViewHolder>() {

    val categories = category
    var tagListener: CategorySearchCallback? = null

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val model = categories[position]
        // The old listener is detached first so that clearing and rebuilding a recycled row does
        // not report checks against the previous model.
        holder.radioGroup.setOnCheckedChangeListener(null)
        holder.radioGroup.clearCheck()
        holder.radioGroup.removeAllViews()
        val listener = tagListener
        val tagModels = model.data ?: return
        tagModels.forEachIndexed { i, tag ->
            val radioButton = LayoutInflater.from(holder.radioGroup.context)
                .inflate(R.layout.item_category_key_text, null) as RadioButton
            radioButton.text = tag.name
            // Button ids are tag indices, so a checked id matches a position in tagModels.
            radioButton.id = i
            if (i == model.checkedPos) radioButton.isChecked = true
            val lp = RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Converts dp to pixels with rounding: at density 3.0, 3dp becomes 9.5 and truncates
            // to 9px, and 16dp becomes 48px. Only the first tag gets the 16dp left margin.
            lp.rightMargin = (BaseApplication.getInstance().resources.displayMetrics.density * 3.0f + 0.5f).toInt()
            if (i == 0) lp.leftMargin = (BaseApplication.getInstance().resources.displayMetrics.density * 16.0f + 0.5f).toInt()
            holder.radioGroup.addView(radioButton, lp)
        }
        holder.radioGroup.setOnCheckedChangeListener(CategoryCheckedListener(tagModels, model, listener))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_category_search_key, parent, false)
        return CategoryViewHolder(view)
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radioGroup: RadioGroup = itemView.findViewById(R.id.rg_category_key)
    }
}
