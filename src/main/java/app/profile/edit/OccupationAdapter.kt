package app.profile.edit

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrerix.android.R
import pub.fury.im.features.user.OccupationTypeModel

/**
 * The left list of the occupation picker: the occupation groups. A tap (OccupationClickListener2) selects the group
 * and hands it to [onItemSelected], which shows its occupations on the right.
 */
class OccupationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var items: List<OccupationTypeModel> = emptyList()

    @JvmField
    var onItemSelected: ((OccupationTypeModel) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_occupation_type, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items[position]
        val view = holder.itemView as TextView
        view.text = model.name
        view.isSelected = model.selected
        view.setTextColor(Color.parseColor(if (model.selected) "#FF3479" else "#333333"))
        view.setOnClickListener(OccupationClickListener2(view, true, view, 500L, this, model, position))
    }
}
