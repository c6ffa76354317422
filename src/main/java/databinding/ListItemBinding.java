/*
 * The constructor finds every view in one row by id, once. Whoever keeps the binding can then fill
 * in the type, the team names and logos, the time box, the date and the tournament on every bind
 * without searching again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ghdlive.app.R;

/**
 * View binding for list_item.xml (one live or highlight row), written by hand.
 */
public final class ListItemBinding {
    public final ConstraintLayout root;
    public final View card;
    public final TextView type;
    public final TextView teamA;
    public final TextView teamB;
    public final ImageView teamALogo;
    public final ImageView teamBLogo;
    public final ImageView liveText;
    public final View timeBox;
    public final TextView timeText;
    public final TextView dateText;
    public final TextView tournamentName;

    private ListItemBinding(View root) {
        // The cast requires list_item's root to be a ConstraintLayout. Any id missing from the
        // layout leaves its field null.
        this.root = (ConstraintLayout) root;
        this.card = root.findViewById(R.id.card);
        this.type = root.findViewById(R.id.type);
        this.teamA = root.findViewById(R.id.team_a);
        this.teamB = root.findViewById(R.id.team_b);
        this.teamALogo = root.findViewById(R.id.team_a_logo);
        this.teamBLogo = root.findViewById(R.id.team_b_logo);
        this.liveText = root.findViewById(R.id.live_text);
        this.timeBox = root.findViewById(R.id.time_box);
        this.timeText = root.findViewById(R.id.time_text);
        this.dateText = root.findViewById(R.id.date_text);
        this.tournamentName = root.findViewById(R.id.tournament_name);
    }

    /** Inflates a row for parent without attaching it: the RecyclerView adds it itself. */
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Because parent is given, the row's layout_* attributes become layout params that suit
        // it. A null parent would drop them.
        return new ListItemBinding(inflater.inflate(R.layout.list_item, parent, false));
    }
}
