/*
 * Four text lines in a vertical stack that explain one squad member's chemistry: a title with his
 * placement and points, then one line each for club, league and nation. setPlayer reads the player
 * from the given SquadView and asks it for his chemistry and shared counts. The formation field
 * must be set first, because it chooses the row of slot positions used for the in or out of
 * position check.
 */
package developers.nicotom.nt24;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt24.data.ListsAndArrays;
import developers.nicotom.nt24.squadviews.SquadView;

/**
 * The chemistry of the selected player: for his club, league and nation, how many players on the
 * pitch share it and the counts that give 1, 2 and 3 points.
 */
public class ChemistryThresholdsLayout extends LinearLayout {
    /**
     * Index into ListsAndArrays.chem1List. setPlayer reads it, so it must be set before the first
     * call.
     */
    public int formation;
    TextView title, club, league, nation;

    public ChemistryThresholdsLayout(Context context) {
        super(context);
        init(context);
    }

    public ChemistryThresholdsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The lines are added in a fixed order, so title, club, league and nation appear top to
        // bottom.
        setOrientation(VERTICAL);
        title = addLine(context);
        club = addLine(context);
        league = addLine(context);
        nation = addLine(context);
    }

    private TextView addLine(Context context) {
        TextView line = new TextView(context);
        line.setTextColor(ContextCompat.getColor(context, R.color.white));
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        addView(line);
        return line;
    }

    /**
     * Shows the counts of the player in that slot of the squad.
     */
    public void setPlayer(SquadView squad, int slot) {
        Player p = squad.squad[slot];
        // An empty slot leaves the lines showing the previous player.
        if (p == null) return;
        // Slots 0 to 10 are the pitch and higher slots are the bench. A pitch player is in
        // position only when his position string equals the slot's exactly.
        String place = slot > 10 ? "ON THE BENCH"
                : ListsAndArrays.chem1List[formation][slot].equals(p.position) ? "IN POSITION" : "OUT OF POSITION";
        title.setText(p.cardName + ": " + place + ", CHEMISTRY " + squad.playerChemistry(slot) + "/3");
        // The counts are read as index 0 club, index 1 league and index 2 nation.
        int[] shared = squad.sharedCounts(p);
        club.setText(line("CLUB", shared[0], SquadView.CLUB_THRESHOLDS));
        league.setText(line("LEAGUE", shared[1], SquadView.LEAGUE_THRESHOLDS));
        nation.setText(line("NATION", shared[2], SquadView.NATION_THRESHOLDS));
    }

    private static String line(String name, int count, int[] thresholds) {
        // The thresholds array needs at least three entries. A count of 3 with thresholds 2, 4 and
        // 7 reads "CLUB: 3 ON THE PITCH  (1 PT: 2, 2 PTS: 4, 3 PTS: 7)".
        return name + ": " + count + " ON THE PITCH  (1 PT: " + thresholds[0] + ", 2 PTS: " + thresholds[1]
                + ", 3 PTS: " + thresholds[2] + ")";
    }
}
