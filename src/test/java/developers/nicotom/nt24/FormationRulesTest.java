/*
 * Checks that ListsAndArrays' parallel formation tables agree with each other, where
 * DraftPicksView places a captain, and how coin amounts are formatted. Every table is indexed by
 * formation number. chem1List holds each slot's exact position, while chem2List and chem3List hold
 * its related and loosely related positions.
 */
package developers.nicotom.nt24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import developers.nicotom.nt24.data.ListsAndArrays;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FormationRulesTest {

    @Test
    public void everyFormationHasElevenSlotsWithTheirRelatedPositions() {
        int count = ListsAndArrays.formations.length;
        // There must be at least five formations, since the formation screen offers five distinct
        // ones.
        assertTrue(count >= 5);
        assertEquals(count, ListsAndArrays.formationNames.length);
        assertEquals(count, ListsAndArrays.formations_short.length);
        for (int f = 0; f < count; f++) {
            assertEquals(11, ListsAndArrays.chem1List[f].length);
            assertEquals("GK", ListsAndArrays.chem1List[f][0]);
            assertEquals(11, ListsAndArrays.slotPlaces(f).length);
            for (int slot = 0; slot < 11; slot++) {
                String position = ListsAndArrays.chem1List[f][slot];
                // A slot's own position must not sit in its related or loose lists, so the three
                // tiers stay apart.
                assertTrue(!Arrays.asList(ListsAndArrays.chem2List[f][slot]).contains(position));
                assertTrue(!Arrays.asList(ListsAndArrays.chem3List[f][slot]).contains(position));
            }
        }
    }

    @Test
    public void captainGoesToExactThenRelatedThenLooseSlotElseTheBench() {
        DraftPicksView picks = new DraftPicksView(RuntimeEnvironment.getApplication());
        picks.formation = 0; // 4-4-2: GK LB CB CB RB LM CM CM RM ST ST
        assertEquals(3, captainSlot(picks, "CB"));
        assertEquals(10, captainSlot(picks, "ST"));
        assertEquals(8, captainSlot(picks, "RW"));  // related to RM
        assertEquals(10, captainSlot(picks, "CAM")); // related to ST, the highest slot
        assertEquals(7, captainSlot(picks, "CDM")); // related to CM
        picks.formation = 7; // 5-3-2: no LM, RM, LW or RW slot and none relates to LW
        assertEquals(10, captainSlot(picks, "LW")); // loosely related to ST
        // SW fits no slot at any tier, so it goes to 17, past the pitch slots.
        assertEquals(17, captainSlot(picks, "SW"));
    }

    /**
     * Only the position is set on the player; positionOn is where setCaptainPosition left the
     * captain.
     */
    static int captainSlot(DraftPicksView picks, String position) {
        Player player = new Player();
        player.position = position;
        picks.setCaptainPosition(player);
        return picks.positionOn;
    }

    @Test
    public void coinStringGroupsThousands() {
        // A comma goes after every three digits, counted from the right.
        assertEquals("0", ListsAndArrays.coinString(0));
        assertEquals("999", ListsAndArrays.coinString(999));
        assertEquals("12,345", ListsAndArrays.coinString(12345));
        assertEquals("1,000,000", ListsAndArrays.coinString(1000000));
    }
}
