/*
 * Runs the touch side of a draft on top of the squad pitch. Setting the database fetches the
 * captain candidates; touching an empty slot deals five candidates from the player DAO into the
 * picks view; touching a filled slot makes it the selected one, shown in the player select view
 * along with its chemistry thresholds. The selected slot is kept in a field, so the highlight, the
 * rating refresh and the thresholds all follow it. Once the submit button reports submitted,
 * touches are ignored, and finishDraft passes the squad to the summary, which leads on to the
 * rewards.
 */
package developers.nicotom.nt24.squadviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import developers.nicotom.nt24.BasicView;
import developers.nicotom.nt24.ChemistryThresholdsLayout;
import developers.nicotom.nt24.DraftPicksView;
import developers.nicotom.nt24.DraftRewardsView;
import developers.nicotom.nt24.DraftSummaryView;
import developers.nicotom.nt24.MyApplication;
import developers.nicotom.nt24.Player;
import developers.nicotom.nt24.PlayerSelectView;
import developers.nicotom.nt24.R;
import developers.nicotom.nt24.data.ListsAndArrays;
import developers.nicotom.nt24.databases.PlayerDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The squad of a draft. It deals the candidates of the slot touched into DraftPicksView, selects
 * a drafted player when his slot is touched, and hands the finished squad to the summary.
 */
public class DraftSquadView extends SquadView {

    /**
     * The captain is dealt from this many best-rated players.
     */
    static final int CAPTAIN_POOL = 30;

    /**
     * Copied onto the rating bar each time rating and chemistry are recomputed.
     */
    public boolean newChemistry = true;
    public ChemistryThresholdsLayout chemistryThresholdsLayout;
    public DraftPicksView draftPicksView;
    boolean chemBar = false;
    PlayerDatabase database;
    PlayerSelectView playerSelectView;
    DraftSummaryView summaryView;
    DraftRewardsView rewardsView;
    /**
     * Index of the highlighted slot, 0 to 17; -1 means no slot has been selected yet, so neither
     * the highlight nor the thresholds refresh run.
     */
    int selected = -1;

    public DraftSquadView(Context context) { super(context); }
    public DraftSquadView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * With the chemistry bar, each player on the pitch shows his chemistry points under his card.
     */
    public void setChemBar(boolean chemBar) { this.chemBar = chemBar; }

    /**
     * Chooses the database the picks come from and deals the captain candidates from it. The demo
     * holds the year-23 players only, so both choices open that database.
     */
    public void setDatabase(boolean retro) {
        // The retro flag is not read; every call opens the same database.
        database = MyApplication.get23PlayersDb();
        List<Player> captains = database.playerDao().getTopRated(CAPTAIN_POOL, 5);
        // toArray into a five-slot array leaves trailing entries null if fewer than five players
        // come back.
        draftPicksView.draftPicks = captains.toArray(new Player[5]);
        draftPicksView.show();
    }

    public void setPlayerSelectView(PlayerSelectView playerSelectView) { this.playerSelectView = playerSelectView; }
    public void setSummaryViews(DraftSummaryView summaryView) { this.summaryView = summaryView; }
    public void setRewardsViews(DraftRewardsView rewardsView) { this.rewardsView = rewardsView; }

    /**
     * Deals five candidates for an empty slot: players of the slot's position, then of its related
     * positions, then of any position, none of them already in the squad. The bench takes any
     * position.
     */
    void deal(int slot) {
        // Each addPicks call only requests what is still missing, so earlier position groups take
        // precedence over later ones.
        List<Player> picks = new ArrayList<>();
        // Bench slots 11 to 17 have no position, so they skip straight to players of any position.
        if (slot < 11) {
            addPicks(picks, Collections.singletonList(ListsAndArrays.chem1List[formation][slot]));
            addPicks(picks, Arrays.asList(ListsAndArrays.chem2List[formation][slot]));
        }
        // The final call with null positions fills any remaining places from every position, so
        // the deal reaches five whenever the database has enough players.
        addPicks(picks, null);
        draftPicksView.draftPicks = picks.toArray(new Player[5]);
        // Tells the picks view which slot the chosen candidate will fill.
        draftPicksView.positionOn = slot;
        draftPicksView.show();
    }

    private void addPicks(List<Player> picks, List<String> positions) {
        // Returns immediately once five candidates are already gathered.
        int missing = 5 - picks.size();
        if (missing <= 0) return;
        // The exclusion list covers both the squad so far and the candidates already dealt, so no
        // player is offered twice or offered again once drafted.
        List<Integer> excluded = new ArrayList<>();
        for (Player p : squad) if (p != null) excluded.add(p.id);
        for (Player p : picks) excluded.add(p.id);
        picks.addAll(positions == null ? database.playerDao().getAny(excluded, missing)
                : database.playerDao().getByPositions(positions, excluded, missing));
    }

    @Override
    public void getChemistryandRating() {
        // The superclass recomputes rating and chemistry first, so the thresholds shown below
        // reflect the new counts.
        super.getChemistryandRating();
        if (ratingBar != null) ratingBar.newChem = newChemistry;
        // A change to any pitch slot can alter the selected player's shared counts, so his
        // thresholds are redrawn as well.
        if (chemistryThresholdsLayout != null && selected >= 0) {
            chemistryThresholdsLayout.setPlayer(this, selected);
        }
    }

    /**
     * Flips every card to its other side.
     */
    public void toggle() {
        front = !front;
        if (playerSelectView != null) {
            // The big card in the select view is given the same side as the pitch cards, so both
            // always show the same face.
            playerSelectView.playerView.front = front;
            playerSelectView.playerView.invalidate();
        }
        invalidate();
    }

    /**
     * Shows the summary of the submitted squad; a press on it leads on to the rewards.
     */
    public void finishDraft() {
        summaryView.show(this, rewardsView);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on every action keeps the rest of the gesture coming to this view; only
        // the release acts.
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        // After submission the squad is frozen, so no more deals or selections happen.
        if (submit != null && submit.submitted) return true;
        // Bench rectangles are null in landscape, so those slots can never be hit.
        for (int slot = 0; slot < 18; slot++) {
            RectF r = slotRects[slot];
            if (r == null || !r.contains(event.getX(), event.getY())) continue;
            if (squad[slot] == null) {
                deal(slot);
            } else {
                selected = slot;
                // Requires that the player select view and the thresholds layout have already been
                // set; both are used here without a check.
                playerSelectView.setPlayer(squad[slot], front);
                chemistryThresholdsLayout.setPlayer(this, slot);
                invalidate();
            }
            return true;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selected >= 0 && slotRects[selected] != null) {
            // Draws only the outline of the selected card in pink, then puts the shared paint back
            // to FILL for the fills that follow.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3 * dp);
            paint.setColor(pink);
            canvas.drawRect(slotRects[selected], paint);
            paint.setStyle(Paint.Style.FILL);
        }
        // Chemistry bars are drawn only for pitch slots, since bench players earn no chemistry.
        if (!chemBar) return;
        for (int slot = 0; slot < 11; slot++) {
            RectF r = slotRects[slot];
            if (squad[slot] == null || r == null) continue;
            int points = playerChemistry(slot);
            // The bar is size/2 tall, a tenth of the card width; a 60-pixel card gets a 6-pixel
            // bar split into three 20-pixel segments, each inset by dp on both sides.
            float size = r.width() / 5;
            for (int i = 0; i < 3; i++) {
                // The first segments, as many as the chemistry points, are green and the rest
                // gray; with 2 points, segments 0 and 1 are green and segment 2 is gray.
                paint.setColor(i < points ? green24 : gray1);
                canvas.drawRect(r.left + i * r.width() / 3 + dp, r.bottom - size / 2, r.left + (i + 1) * r.width() / 3 - dp, r.bottom, paint);
            }
        }
    }

    /**
     * The submit button: pressed while down, green once the squad is submitted.
     */
    public static class SubmitButton extends BasicView {
        /**
         * Once set, this also makes the squad ignore touches.
         */
        public boolean submitted = false;

        public SubmitButton(Context context) { super(context); }
        public SubmitButton(Context context, AttributeSet attrs) { super(context, attrs); }

        @Override
        protected void onDraw(Canvas canvas) {
            // Submitted takes precedence over pressed, which takes precedence over idle, when
            // choosing the fill colour.
            paint.setColor(submitted ? green6 : down ? blue0 : gray0);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            String label = mcontext.getString(submitted ? R.string.submitted : R.string.submit);
            paint.setColor(white);
            paint.setTextSize(mheight * 2 / 5);
            // The label is centred horizontally by its measured width; placing the baseline a
            // third of the text size below the middle centres it vertically.
            canvas.drawText(label, mwidth / 2f - paint.measureText(label) / 2, mheight / 2f + paint.getTextSize() / 3, paint);
            drawOutline(canvas, down ? white : blue1);
        }
    }
}
