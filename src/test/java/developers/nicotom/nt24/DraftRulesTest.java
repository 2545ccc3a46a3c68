/*
 * Checks SquadView's chemistry and rating rules and DraftRewardsView's coin rewards under
 * Robolectric. Tests start from fillPitch, where every player is in position and has his own club,
 * league and nation, and then make some of those values shared. After editing player fields in
 * place, a test calls getChemistryandRating before reading chemistry. Placing a player with
 * setSquadPosition is expected to update chemistry and rating by itself.
 */
package developers.nicotom.nt24;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import developers.nicotom.nt24.data.ListsAndArrays;
import developers.nicotom.nt24.data.TinyDB;
import developers.nicotom.nt24.squadviews.SquadView;

@RunWith(RobolectricTestRunner.class)
public class DraftRulesTest {
    Context context = RuntimeEnvironment.getApplication();
    SquadView squad = new SquadView(context);

    {
        squad.setFormation(0); // 4-4-2
    }

    /**
     * Fills the pitch with players in position, every club, league and nation their own.
     */
    void fillPitch() {
        for (int slot = 0; slot < 11; slot++) {
            // The offsets 100, 200 and 300 keep every club, league and nation distinct and clear
            // of the shared value 1 that later steps assign.
            squad.setSquadPosition(player(slot, ListsAndArrays.chem1List[0][slot], 80, 100 + slot, 200 + slot, 300 + slot), slot, true);
        }
    }

    static Player player(int id, String position, int rating, int club, int league, int nation) {
        Player p = new Player();
        p.id = id;
        p.position = position;
        p.rating = rating;
        p.club = club;
        p.league = league;
        p.nation = nation;
        return p;
    }

    /**
     * The points of slot 0 once the first count players on the pitch share the value that set
     * gives them.
     */
    int pointsWhenShared(int count, int field) {
        // A field of 0 shares the club, 1 the league and 2 the nation. Slot 0 is among the sharers
        // whenever count is at least 1, so its points show what a group of that size earns.
        fillPitch();
        for (int slot = 0; slot < count; slot++) {
            Player p = squad.squad[slot];
            if (field == 0) p.club = 1;
            if (field == 1) p.league = 1;
            if (field == 2) p.nation = 1;
        }
        squad.getChemistryandRating();
        return squad.playerChemistry(0);
    }

    @Test
    public void clubLeagueAndNationPointsStartAtTheirThresholds() {
        int[][] thresholds = {SquadView.CLUB_THRESHOLDS, SquadView.LEAGUE_THRESHOLDS, SquadView.NATION_THRESHOLDS};
        assertEquals(3, SquadView.LEAGUE_THRESHOLDS[0]);
        for (int field = 0; field < 3; field++) {
            for (int points = 1; points <= 3; points++) {
                int threshold = thresholds[field][points - 1];
                // One player short of a threshold must earn one point less, so each threshold is
                // exact. With the league's first threshold of 3, two sharers give 0 points and
                // three give 1.
                assertEquals(points - 1, pointsWhenShared(threshold - 1, field));
                assertEquals(points, pointsWhenShared(threshold, field));
            }
        }
    }

    @Test
    public void chemistryIsCappedAtThreeAndZeroOutOfPosition() {
        fillPitch();
        for (int slot = 0; slot < 11; slot++) {
            squad.squad[slot].club = 1;
            squad.squad[slot].league = 1;
        }
        squad.getChemistryandRating();
        assertEquals(33, squad.chemistry);
        // He shares club, league and nation 1 with the rest yet must earn nothing out of position.
        // The team total falls from 33, eleven players at the cap of three, to 30, ten players at
        // three.
        squad.setSquadPosition(player(50, "ST", 80, 1, 1, 1), 0, true); // a striker in goal
        assertEquals(0, squad.playerChemistry(0));
        assertEquals(30, squad.chemistry);
    }

    @Test
    public void ratingIsTheRoundedAverageOfThePitch() {
        squad.setSquadPosition(player(1, "GK", 80, 1, 1, 1), 0, true);
        squad.setSquadPosition(player(2, "LB", 81, 2, 2, 2), 1, true);
        assertEquals(81, squad.rating); // 80.5 rounds up; empty slots do not count
        squad.setSquadPosition(player(3, "CB", 70, 3, 3, 3), 2, true);
        squad.setSquadPosition(player(4, "ST", 99, 4, 4, 4), 12, true);
        assertEquals(77, squad.rating); // 231 / 3; the bench does not count
        squad.setSquadPosition(null, 2, true);
        assertEquals(81, squad.rating);
    }

    @Test
    public void roundFollowsRatingPlusChemistryAndCoinsAreCredited() {
        DraftRewardsView rewards = new DraftRewardsView(context, null);
        TinyDB tinyDB = new TinyDB(context);
        // Each pair is rating plus chemistry, then the expected round. A sum of 116 gives round 0,
        // each point more adds one up to 120, and 130 still gives 4, so the round stops at 4.
        int[][] roundFor = {{116, 0}, {117, 1}, {118, 2}, {119, 3}, {120, 4}, {130, 4}};
        fillPitch(); // 11 clubs, 11 leagues, 11 nations
        for (int[] sumAndRound : roundFor) {
            // setValues must read these fields as they are set here, without recomputing them.
            squad.rating = sumAndRound[0] - 30;
            squad.chemistry = 30;
            int before = tinyDB.getCoins();
            rewards.setValues(squad);
            assertEquals(sumAndRound[1], rewards.round);
            // The reward is 15 coins per distinct club, 15 per distinct league, 13 per distinct
            // nation and 30 per round. For round 2 that is 165 + 165 + 143 + 60 = 533.
            int expected = 11 * 15 + 11 * 15 + 11 * 13 + sumAndRound[1] * 30;
            assertEquals(expected, rewards.totalReward);
            assertEquals(before + expected, tinyDB.getCoins());
        }
        squad.squad[1].club = squad.squad[0].club; // ten clubs
        squad.squad[2].league = squad.squad[0].league; // ten leagues
        // With slot 3 empty, nine clubs, nine leagues and ten nations remain. Rating 90 plus the
        // untouched chemistry of 30 makes 120, which is round 4.
        squad.squad[3] = null;
        squad.rating = 90;
        rewards.setValues(squad);
        assertEquals(9 * 15 + 9 * 15 + 10 * 13 + 4 * 30, rewards.totalReward);
    }
}
