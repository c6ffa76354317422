/*
 * Binds highlight matches to list_item cards showing match type, team names and logos, tournament
 * name and start time. Each bind reads the live badge image from the "recent" shared preferences
 * and parses the item's time string. It compares that time with the current clock to choose
 * between the live badge and a time-and-date box. A tap on the card goes to a
 * HighLightClickListener built from this adapter and the item.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ghdlive.app.R
import com.jalrara.india.data.models.highLight.HighLightModel
import com.jalrara.india.app.adapter.DataCallback
import databinding.ListItemBinding
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class HighLightAdapter(activity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The activity serves as the context for Glide loads and preference reads in every bind.
     */
    val context: Context = activity
    @JvmField
    val items = ArrayList<HighLightModel>()
    var dataSource: DataCallback<HighLightModel>? = null
    override fun getItemCount(): Int {
        return items.size

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =  ListItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return HighLightViewHolder(binding)
        }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        val viewHolder = holder as HighLightViewHolder
        val binding = viewHolder.binding
        val item = items.get(position)
        val type = item.type
        binding.type.text = type


        binding.teamA.text = item.team_a_name
        binding.teamB.text = item.team_b_name


        Glide.with(context).load("" + item.team_a_logo).into(binding.teamALogo)
        Glide.with(context).load("" + item.team_b_logo).into(binding.teamBLogo)
        val pref = context.getSharedPreferences("recent", Context.MODE_PRIVATE)
        // The live_logo string resource is used when the preference holds no value.
        val logo = pref.getString("live_logo", context.getString(R.string.live_logo))
        Glide.with(context).load(logo).into(binding.liveText)
        val dateFormat = SimpleDateFormat("dd.MM.yyyy, HH:mm")
        dateFormat.setLenient(false)
        // Lenient parsing is off and parsing starts at position 0, so text that does not match the
        // day.month.year, hour:minute pattern gives null rather than throwing.
        val date = dateFormat.parse(item.time, ParsePosition(0))
        // A time that fails to parse becomes 0, the epoch, so it always counts as past. The badge
        // then depends only on highlight, and the time box is hidden.
        val longTime = date?.time ?: 0L
        binding.liveText.visibility =
            if (longTime < System.currentTimeMillis() && item.highlight == 0) View.VISIBLE else View.GONE
        // The time box shows only for a future start. Because of the strict < above, a start equal
        // to the current millisecond hides both views.
        binding.timeBox.visibility = if (longTime <= System.currentTimeMillis()) View.GONE else View.VISIBLE
        // Hour and date are formatted from the same parsed millis, or from the epoch if parsing
        // failed.
        binding.timeText.text = SimpleDateFormat(
            "hh:mm a"
        ).format(Date(longTime))
        binding.dateText.text = SimpleDateFormat(
            "dd MMM"
        ).format(Date(longTime))

        binding.tournamentName.text = item.tournament_name

        binding.card.setOnClickListener(
            HighLightClickListener(
                this,
                item
            )
        )

    }

    class HighLightViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root) {



    }
}
