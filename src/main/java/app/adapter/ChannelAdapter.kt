/*
 * Shows a list of channels in a RecyclerView, each row with a logo image and a title. The caller
 * fills items. onCreateViewHolder builds a ChannelBinding by hand from channel_layout.
 * onBindViewHolder loads the thumbnail with Glide, sets the title, and gives the row a click
 * listener built from this adapter and the item.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ghdlive.app.R
import com.jalrara.india.data.models.DataX
import com.jalrara.india.app.adapter.DataCallback
import binding.ChannelBinding
import java.util.ArrayList

class ChannelAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by position in onBindViewHolder; its size is the item count.
     */
    val items = ArrayList<DataX>()


    var dataSource: DataCallback<DataX>? = null
    override fun getItemCount(): Int {
        return items.size

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.channel_layout, parent, false)
        // Views are looked up by hand; the id of the first missing one is reported.
        var missingId = R.id.logo
        val logo: ImageView? = view.findViewById(R.id.logo)
        if (logo != null) {
            // The inflated root is cast to ConstraintLayout and passed as both the binding root
            // and the clickable layout.
            val layout = view as ConstraintLayout
            val title: TextView? = view.findViewById(R.id.title)
            if (title != null) {
                val binding = ChannelBinding(layout, logo, layout, title)
                return ChannelViewHolder(binding)
            }
            missingId = R.id.title
        }
        // Reached only when a lookup returned null: missingId names logo if the logo was absent,
        // or title if only the title was.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChannelViewHolder).setIsRecyclable(false);
        val binding = holder.binding
        val item  = items.get(position)
        // Prefixing an empty string turns a null thumbnail into the text "null", so Glide always
        // gets a String.
        Glide.with(context).load("" + item.thumbnail).into(binding.logo)
        binding.title.setText(item.title)
        binding.layout.setOnClickListener(ChannelClickListener(this,item))


    }

    class ChannelViewHolder(val binding: ChannelBinding) : RecyclerView.ViewHolder(binding.root) {



    }
}
