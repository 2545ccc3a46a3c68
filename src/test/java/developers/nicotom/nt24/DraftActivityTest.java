/*
 * Plays whole drafts on DraftActivity by touch. Each test starts from a new activity in formation
 * 1, built in the instance initializer with the choreographer paused, so frames advance only as
 * Screen.idle moves the clock. Slot rectangles are read by reflection and the picks view's
 * rectangles directly, and taps land at their centres. assertDealt checks every deal, and draftAll
 * fills the squad slot by slot while comparing rating and chemistry with an independent sum. The
 * remaining tests cover card preview and flipping, text placement on card backs, selection,
 * submission with its rewards, and leaving through the menu.
 */
package developers.nicotom.nt24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import developers.nicotom.nt24.activities.DraftActivity;
import developers.nicotom.nt24.activities.DraftFormationActivity;
import developers.nicotom.nt24.data.ClubsAndLeagues;
import developers.nicotom.nt24.data.ListsAndArrays;
import developers.nicotom.nt24.data.TinyDB;
import developers.nicotom.nt24.squadviews.DraftSquadView;
import developers.nicotom.nt24.squadviews.SquadView;

import imageserver.ImageServerHandler;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DraftActivityTest {
    static final int FORMATION = 1; // 4-3-3

    DraftActivity activity;
    DraftSquadView squad;
    DraftPicksView picks;

    {
        // Set before the activity is built, so it also governs the activity's first frames.
        ShadowChoreographer.setPaused(true); // frames follow the clock, as on a device
        ImageServerHandler.install(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DraftActivity.class).putExtra("formation", FORMATION);
        activity = Robolectric.buildActivity(DraftActivity.class, intent).setup().get();
        Screen.idle(16);
        squad = activity.findViewById(R.id.squad);
        picks = activity.findViewById(R.id.draftPicks);
    }

    /**
     * slotRects is package-private in another package, so it is read reflectively; a reflection
     * failure becomes an assertion failure.
     */
    static RectF slot(SquadView squad, int slot) {
        try {
            Field rects = SquadView.class.getDeclaredField("slotRects");
            rects.setAccessible(true);
            return ((RectF[]) rects.get(squad))[slot];
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    void tapSlot(int slot) {
        RectF r = slot(squad, slot);
        Screen.tap(activity, squad, r.centerX(), r.centerY());
    }

    void tapPick(int i) {
        RectF r = picks.draftRects[i];
        Screen.tap(activity, picks, r.centerX(), r.centerY());
    }

    /**
     * The dealt candidates: five different players, none in the squad, of the slot's position
     * where it is on the pitch.
     */
    void assertDealt(int slot) {
        // -1 stands for the captain deal, and bench slots are 11 to 17; neither gets the position
        // check.
        assertEquals(View.VISIBLE, picks.getVisibility());
        Set<Integer> ids = new HashSet<>();
        for (Player p : picks.draftPicks) {
            assertTrue(ids.add(p.id));
            for (Player inSquad : squad.squad) assertTrue(inSquad == null || inSquad.id != p.id);
            if (slot >= 0 && slot < 11) assertEquals(ListsAndArrays.chem1List[FORMATION][slot], p.position);
        }
        assertEquals(5, ids.size());
    }

    /**
     * Picks the first candidate for every empty slot, checking rating and chemistry after each.
     */
    void draftAll(boolean leaveOneEmpty) {
        // The captain deal is already on screen when the activity opens; choosing one hides the
        // picks before the loop starts.
        assertDealt(-1);
        tapPick(0);
        assertEquals(View.INVISIBLE, picks.getVisibility());
        for (int slot = 0; slot < 18; slot++) {
            // With leaveOneEmpty, slot 17, the last bench place, stays empty.
            if (squad.squad[slot] != null || (leaveOneEmpty && slot == 17)) continue;
            tapSlot(slot);
            assertDealt(slot);
            Player chosen = picks.draftPicks[0];
            tapPick(0);
            assertEquals(chosen, squad.squad[slot]);
            int sum = 0, count = 0, chemistry = 0;
            for (int i = 0; i < 11; i++) {
                if (squad.squad[i] == null) continue;
                sum += squad.squad[i].rating;
                count++;
                chemistry += squad.playerChemistry(i);
            }
            // Recomputes from the pitch slots exactly as SquadView does, so any drift between the
            // squad fields, the rating bar and its drawn "/33" text shows up after the pick that
            // caused it.
            assertEquals(Math.round((float) sum / count), squad.rating);
            assertEquals(chemistry, squad.chemistry);
            assertEquals(squad.rating, squad.ratingBar.rating);
            assertEquals(squad.chemistry, squad.ratingBar.chemistry);
            assertTrue(Screen.texts(squad.ratingBar).contains(squad.chemistry + "/33"));
        }
    }

    @Test
    public void aFullDraftByTouch() {
        draftAll(false);
        // All 18 picks were made, so pickOn has reached 18.
        assertEquals(18, squad.pickOn);
        assertFalse(Arrays.asList(squad.squad).contains(null));
        Set<Integer> ids = new HashSet<>();
        for (Player p : squad.squad) ids.add(p.id);
        assertEquals(18, ids.size());
        // Full opacity here, against 0.6 with one slot left empty in the submit test, shows the
        // button becomes active once the squad is complete.
        assertEquals(1f, squad.submit.getAlpha(), 0f);
    }

    @Test
    public void holdingACandidatePreviewsHimAndTappingOutsideFlipsTheCards() throws Exception {
        Player held = picks.draftPicks[2];
        RectF r = picks.draftRects[2];
        // The hold is timed in real time, 450 ms, then the clock is advanced; a long press places
        // the candidate in the squad as a preview and hides the picks.
        Screen.touch(activity, picks, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
        Thread.sleep(450);
        Screen.idle(32);
        assertTrue(Arrays.asList(squad.squad).contains(held));
        assertEquals(View.INVISIBLE, picks.getVisibility());
        // Releasing takes the preview back out and shows the picks again, with pickOn still 0, so
        // nothing was drafted.
        Screen.touch(activity, picks, MotionEvent.ACTION_UP, r.centerX(), r.centerY());
        assertFalse(Arrays.asList(squad.squad).contains(held));
        assertEquals(View.VISIBLE, picks.getVisibility());
        assertEquals(0, squad.pickOn);

        Screen.idle(2000); // the cards are dealt in
        assertTrue(Screen.texts(picks).contains(held.cardName));
        // A tap at (10, 10), outside the cards, flips every card; a second tap flips them back.
        Screen.tap(activity, picks, 10, 10);
        assertFalse(squad.front);
        assertTrue(Screen.texts(picks).containsAll(Arrays.asList("LEAGUE", "CLUB", "NATION")));
        Screen.tap(activity, picks, 10, 10);
        assertTrue(squad.front);
        assertTrue(Screen.texts(picks).contains(held.cardName));
    }

    @Test
    public void theBackOfTheCardsKeepsEveryNameInItsPlace() {
        Screen.idle(2000); // the cards are dealt in
        Screen.tap(activity, picks, 10, 10);
        assertFalse(squad.front);
        for (int round = 0; round < 2; round++) {
            // Leagues run 1 to 5 in the first round and 6, 1, 2, 3, 4 in the second, so every
            // league from 1 to 6 is drawn at least once.
            for (int i = 0; i < 5; i++) picks.draftPicks[i].league = (round * 5 + i) % 6 + 1;
            Map<String, Float> ends = Screen.textEnds(picks::draw);
            for (Player p : picks.draftPicks) {
                String league = ClubsAndLeagues.leagueHash.get(p.league)[1];
                // Every league name has to end in the left half, where the club column does not
                // reach.
                assertTrue(league, ends.get(league) < picks.getWidth() / 2f); // left of the club column
            }
        }
        Player player = picks.draftPicks[0];
        RectF card = Player.cardRect(270, 280, 0, 0);
        for (Map.Entry<Integer, String> nation : ClubsAndLeagues.nationHash.entrySet()) {
            player.nation = nation.getKey();
            // Each nation name drawn on the back of a 270 × 280 card has to end within the card's
            // right edge.
            Map<String, Float> ends = Screen.textEnds(canvas -> player.drawSmallCard(activity, canvas, false, 270, 280, 0, 0, false));
            assertTrue(nation.getValue(), ends.get(nation.getValue()) <= card.right);
        }
    }

    @Test
    public void selectingADraftedPlayerShowsHimWithTheToggleAndHisThresholds() {
        tapPick(0);
        // The captain's slot is found by looking him up, since the test does not choose where he
        // is placed.
        int slot = Arrays.asList(squad.squad).indexOf(picks.draftPicks[0]);
        Player captain = squad.squad[slot];
        tapSlot(slot);
        PlayerSelectView select = activity.findViewById(R.id.playerSelectView);
        PlayerViewBig big = activity.findViewById(R.id.bigCardView);
        assertEquals(captain, big.player);
        assertTrue(Screen.texts(big).contains(captain.cardName));
        float before = big.shineValue;
        // Twenty frames of 16 ms have to change the big card's shine value.
        for (int frame = 0; frame < 20; frame++) Screen.idle(16);
        assertNotEquals(before, big.shineValue, 0f);

        // The tap near the bottom-left of the select view is taken as the toggle; it flips both
        // the pitch cards and the big card, so the name disappears.
        Screen.tap(activity, select, 10, select.getHeight() - 10);
        assertFalse(squad.front);
        assertFalse(big.front);
        assertFalse(Screen.texts(big).contains(captain.cardName));

        ChemistryThresholdsLayout thresholds = activity.findViewById(R.id.chemistryThresholds);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < thresholds.getChildCount(); i++) shown.append(((TextView) thresholds.getChildAt(i)).getText()).append('\n');
        // With only the captain on the pitch, he shares each category with himself alone, so every
        // count reads 1.
        assertTrue(shown.toString(), shown.toString().contains("CLUB: 1 ON THE PITCH  (1 PT: 2, 2 PTS: 5, 3 PTS: 8)"));
        assertTrue(shown.toString().contains("LEAGUE: 1 ON THE PITCH  (1 PT: 3,"));
    }

    @Test
    public void submitNeedsAFullSquadThenLeadsToSummaryAndRewards() {
        DraftSquadView.SubmitButton submit = activity.findViewById(R.id.submit);
        draftAll(true);
        // With slot 17 empty, the tap raises the choose-subs toast and the button stays
        // unsubmitted at 0.6 opacity.
        Screen.tap(activity, submit, 10, 10);
        assertEquals(activity.getString(R.string.choosesubs), ShadowToast.getTextOfLatestToast());
        assertFalse(submit.submitted);
        assertEquals(0.6f, submit.getAlpha(), 0f);

        tapSlot(17);
        tapPick(0);
        TinyDB tinyDB = new TinyDB(activity);
        // Coins are read just before submitting, so the later checks measure only what the rewards
        // add.
        int coins = tinyDB.getCoins();
        Screen.tap(activity, submit, 10, 10);
        Screen.idle(32);
        assertTrue(submit.submitted);
        DraftSummaryView summary = activity.findViewById(R.id.summaryView);
        assertEquals(View.VISIBLE, summary.getVisibility());
        assertTrue(Screen.texts(summary).contains("CHEMISTRY  " + squad.chemistry + "/33"));
        Screen.tap(activity, summary, 10, 10);
        Screen.idle(32);
        DraftRewardsView rewards = activity.findViewById(R.id.rewardsView);
        assertEquals(View.VISIBLE, rewards.getVisibility());
        assertEquals(View.GONE, summary.getVisibility());
        assertEquals(coins + rewards.totalReward, tinyDB.getCoins());
        // Further taps on the rewards and the summary must not pay again; the balance stays at one
        // payout.
        Screen.tap(activity, rewards, 1, 1);
        Screen.tap(activity, summary, 10, 10);
        assertEquals(coins + rewards.totalReward, tinyDB.getCoins());

        // The rewards screen gets 2600 ms before its buttons are tapped.
        Screen.idle(2600);
        Screen.tap(activity, rewards, rewards.draftAgainRect.centerX(), rewards.draftAgainRect.centerY());
        Intent again = shadowOf(activity).getNextStartedActivity();
        // Drafting again opens the formation choice and finishes this activity, and
        // Player.cardBack is null afterwards.
        assertEquals(DraftFormationActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNull(Player.cardBack);
    }

    @Test
    public void mainMenuReturnsHome() {
        draftAll(false);
        Screen.tap(activity, activity.findViewById(R.id.submit), 10, 10);
        Screen.idle(32);
        Screen.tap(activity, activity.findViewById(R.id.summaryView), 10, 10);
        DraftRewardsView rewards = activity.findViewById(R.id.rewardsView);
        Screen.idle(2600);
        // Main menu finishes the activity and starts none, so the app falls back to the screen
        // below.
        Screen.tap(activity, rewards, rewards.mainMenuRect.centerX(), rewards.mainMenuRect.centerY());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
