/*
 * Fills a RecyclerView from the public items list, which callers fill and then notify the adapter
 * about; each row binds one Data entry, and a tap reads listener at that moment.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ghdlive.app.R
import com.jalrara.india.app.adapter.DataCallback
import com.jalrara.india.data.models.Data

/**
 * The category grid: each cell shows a category's logo and title; a tap hands the category to
 * [listener].
 */
class CategoryAdapter(private val activity: FragmentActivity) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * A plain Java field so callers can fill it directly; the adapter itself only reads it.
     */
    @JvmField
    val items = ArrayList<Data>()
    var listener: DataCallback<Data>? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.category_item, parent, false))

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = items[position]
        // Glide ties the load to the activity's lifecycle, so it stops when the activity is
        // destroyed.
        Glide.with(activity).load(item.logo).into(holder.logo)
        holder.title.text = item.title
        // Set on every bind because holders are recycled, so a tap carries the item now bound; a
        // null listener makes the tap do nothing.
        holder.itemView.setOnClickListener { listener?.onItemClick(item) }
    }

    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ImageView = view.findViewById(R.id.logo)
        val title: TextView = view.findViewById(R.id.title)
    }
}
