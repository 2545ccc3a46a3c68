/*
 * Draws a squad on a pitch and computes its rating and chemistry. layoutSlots turns the
 * formation's fractional places and the view size into one rectangle per slot, and that array is
 * shared by drawing, by touch handling in subclasses and by tests. Chemistry is counted per pitch
 * slot: a player in his formation position gets points for every threshold met by the number of
 * pitch players sharing his club, league or nation, capped at 3. getChemistryandRating totals
 * these points and pushes the results onto the rating bar, and setSquadPosition calls it when
 * asked.
 */
package developers.nicotom.nt24.squadviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt24.BasicView;
import developers.nicotom.nt24.Player;
import developers.nicotom.nt24.R;
import developers.nicotom.nt24.RatingBarView;
import developers.nicotom.nt24.data.ListsAndArrays;

/**
 * The pitch view of a squad. Slots 0 to 10 stand on the pitch in formation order; slots 11 to 17
 * are the bench, drawn in a row below the pitch unless the view is landscape.
 */
public class SquadView extends BasicView {

    /**
     * How many players on the pitch must share a club, league or nation for 1, 2 and 3 points.
     */
    public static final int[] CLUB_THRESHOLDS = {2, 5, 8};
    public static final int[] LEAGUE_THRESHOLDS = {3, 5, 8};
    public static final int[] NATION_THRESHOLDS = {2, 5, 8};

    /**
     * Indices 0 to 10 are the pitch in formation order and 11 to 17 the bench; null marks an empty
     * slot.
     */
    public Player[] squad = new Player[18];
    public int formation;
    public int pickOn = 0;
    public boolean front = true;
    public boolean landscape = false;
    public boolean drawPitch = true;
    public boolean onlineDraft = false;
    /**
     * Rating is the rounded average of the pitch players; chemistry is the sum of their points, at
     * most 11 × 3 = 33.
     */
    public int rating, chemistry;
    public RatingBarView ratingBar;
    public DraftSquadView.SubmitButton submit;
    boolean draftCardBacks = false;
    /**
     * A null entry means the slot is neither drawn nor touchable, which is the case for the bench
     * in landscape.
     */
    RectF[] slotRects = new RectF[18];
    int pitchGreen;

    public SquadView(Context context) {
        super(context);
        pitchGreen = ContextCompat.getColor(context, R.color.green);
    }

    public SquadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pitchGreen = ContextCompat.getColor(context, R.color.green);
    }

    /**
     * Lays out the 11 slots of that formation.
     */
    public void setFormation(int formation) {
        // The formation index picks the row of chem1List and the slot places, so it has to be set
        // before chemistry or drawing is used.
        this.formation = formation;
        layoutSlots();
        invalidate();
    }

    /**
     * No screen shows chemistry lines, so none are drawn either way.
     */
    public void setChemLines(boolean chemLines) { }

    /**
     * With card backs, empty slots are drawn as face-down draft cards.
     */
    public void setDraftCardBacks(boolean draftCardBacks) {
        this.draftCardBacks = draftCardBacks;
        invalidate();
    }

    /**
     * Places the player in the slot, or clears it for null; with update, the rating and the
     * chemistry are brought up to date.
     */
    public void setSquadPosition(Player player, int slot, boolean update) {
        // Without update, rating and chemistry keep their previous values until
        // getChemistryandRating is run.
        squad[slot] = player;
        if (update) getChemistryandRating();
        invalidate();
    }

    /**
     * Updates rating, chemistry and the rating bar from the players on the pitch.
     */
    public void getChemistryandRating() {
        int sum = 0, count = 0, chem = 0;
        for (int slot = 0; slot < 11; slot++) {
            if (squad[slot] == null) continue;
            sum += squad[slot].rating;
            count++;
            chem += playerChemistry(slot);
        }
        // Empty pitch gives rating 0. Otherwise, for example, ratings 80 and 81 average to 80.5,
        // which Math.round turns into 81.
        rating = count == 0 ? 0 : Math.round((float) sum / count);
        chemistry = chem;
        if (ratingBar != null) {
            ratingBar.rating = rating;
            ratingBar.chemistry = chemistry;
            ratingBar.invalidate();
        }
    }

    /**
     * The chemistry points, 0 to 3, of the player in a pitch slot: none out of position, else the
     * points for his club, league and nation together.
     */
    public int playerChemistry(int slot) {
        Player p = squad[slot];
        // Bench slots and players whose position differs from the slot's chem1List entry earn
        // nothing, whatever they share with the others.
        if (p == null || slot > 10 || !ListsAndArrays.chem1List[formation][slot].equals(p.position)) return 0;
        int[] shared = sharedCounts(p);
        // Example: 5 sharing his club meets 2 and 5 for 2 points, 4 sharing his league meets 3 for
        // 1 point, and 2 sharing his nation meets 2 for 1 point; the total of 4 is capped to 3.
        int points = points(shared[0], CLUB_THRESHOLDS) + points(shared[1], LEAGUE_THRESHOLDS)
                + points(shared[2], NATION_THRESHOLDS);
        return Math.min(3, points);
    }

    /**
     * How many players on the pitch, the player among them, share his club, league and nation.
     */
    public int[] sharedCounts(Player p) {
        // The player counts himself, so a player alone scores 1 in each category, below every
        // threshold.
        int[] shared = new int[3];
        // Only pitch slots are counted; the bench never adds to anyone's chemistry.
        for (int slot = 0; slot < 11; slot++) {
            Player other = squad[slot];
            if (other == null) continue;
            if (other.club == p.club) shared[0]++;
            if (other.league == p.league) shared[1]++;
            if (other.nation == p.nation) shared[2]++;
        }
        return shared;
    }

    /**
     * Counts how many thresholds the count reaches; with CLUB_THRESHOLDS, a count of 5 gives 2 and
     * a count of 8 or more gives 3.
     */
    static int points(int count, int[] thresholds) {
        int points = 0;
        for (int threshold : thresholds) {
            if (count >= threshold) points++;
        }
        return points;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after the superclass measurement, so the slots are recomputed whenever the view is
        // measured.
        layoutSlots();
    }

    /**
     * Pitch slots at the formation's places; the bench is a row of seven below the pitch.
     */
    void layoutSlots() {
        // In portrait the lowest fifth of the height is kept for the bench.
        int pitchHeight = landscape ? mheight : mheight * 4 / 5;
        // Each row holds a card and its label below it.
        int rows = ListsAndArrays.formations[formation].split("-").length + 1;
        // The second bound gives each row 1.45 card heights and turns that height into a width
        // with 3/4. With a 1080 × 1920 view in portrait, the pitch is 1536 tall and 4 rows give
        // 1536 / 5.8 × 0.75 ≈ 198.6; 1080 / 6.5 ≈ 166.2 is smaller, so cards are 166.2 wide and
        // 221.6 tall.
        float cardWidth = Math.min(mwidth / 6.5f, pitchHeight / (rows * 1.45f) * 3 / 4);
        float cardHeight = cardWidth * 4 / 3;
        float[][] places = ListsAndArrays.slotPlaces(formation);
        for (int slot = 0; slot < 11; slot++) {
            // Places are fractions of the pitch size; each card is lifted by an eighth of its
            // width, leaving room for the label below it.
            float x = places[slot][0] * mwidth, y = places[slot][1] * pitchHeight - cardWidth / 8;
            slotRects[slot] = new RectF(x - cardWidth / 2, y - cardHeight / 2, x + cardWidth / 2, y + cardHeight / 2);
        }
        // Bench cards are 4/3 of this width tall, so capping the width at 3/4 of the strip height
        // keeps them inside the strip.
        float benchWidth = Math.min(mwidth / 7f, (mheight - pitchHeight) * 3 / 4f);
        for (int slot = 11; slot < 18; slot++) {
            // Centres fall at 0.5/7 through 6.5/7 of the width, one per seventh, from slot 11 to
            // slot 17.
            float x = mwidth * (slot - 10.5f) / 7;
            float y = pitchHeight + (mheight - pitchHeight) / 2f;
            slotRects[slot] = landscape ? null
                    : new RectF(x - benchWidth / 2, y - benchWidth * 2 / 3, x + benchWidth / 2, y + benchWidth * 2 / 3);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int pitchHeight = landscape ? mheight : mheight * 4 / 5;
        // With the pitch turned off, the same area is filled gray and the halfway line is left
        // out.
        paint.setColor(drawPitch ? pitchGreen : gray2);
        canvas.drawRect(0, 0, mwidth, pitchHeight, paint);
        if (drawPitch) {
            paint.setColor(white);
            paint.setAlpha(120);
            canvas.drawRect(0, pitchHeight / 2f - dp, mwidth, pitchHeight / 2f + dp, paint);
            paint.setAlpha(255);
        }
        if (!landscape) {
            paint.setColor(gray0);
            canvas.drawRect(0, pitchHeight, mwidth, mheight, paint);
        }
        for (int slot = 0; slot < 18; slot++) {
            RectF r = slotRects[slot];
            if (r == null) continue;
            if (squad[slot] != null) {
                squad[slot].drawSmallCard(mcontext, canvas, front, (int) r.width(), (int) r.height(), (int) r.left, (int) r.top, false);
            } else if (draftCardBacks) {
                Player.drawSmallEmptyDraftCard(mcontext, canvas, (int) r.width(), (int) r.height(), (int) r.left, (int) r.top, false);
            } else {
                paint.setColor(white2);
                paint.setAlpha(90);
                canvas.drawRoundRect(r, r.width() / 12, r.width() / 12, paint);
                paint.setAlpha(255);
            }
            // The label sits one text size below the card and is a quarter of the card width high.
            String label = slot < 11 ? ListsAndArrays.chem1List[formation][slot] : "SUB";
            paint.setColor(white);
            paint.setTextSize(r.width() / 4);
            canvas.drawText(label, r.centerX() - paint.measureText(label) / 2, r.bottom + paint.getTextSize(), paint);
        }
    }
}
