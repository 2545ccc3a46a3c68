/*
 * Lookup tables for the eight formations, indexed by formation id, plus the helpers that place
 * slots and format coin amounts. The static block builds chem2List and chem3List from chem1List
 * through the relate maps. It depends on those maps being initialised first, since static fields
 * run in the order they are written. Every array is public and shared, so writing into one changes
 * it for all readers.
 */
package developers.nicotom.nt24.data;

import java.util.HashMap;
import java.util.Locale;

/**
 * Formation tables, indexed by formation id. Slots run from the goalkeeper up the pitch, line by
 * line as the formation's name counts them, each line from left to right.
 */
public final class ListsAndArrays {

    /**
     * The index of a formation here is its id in every other table of this class.
     */
    public static final String[] formations = {
            "4-4-2", "4-3-3", "4-2-3-1", "3-5-2", "4-1-2-1-2", "3-4-3", "4-5-1", "5-3-2"};

    /**
     * The row labels of the formation choice: the formations as they are written.
     */
    public static final String[] formationNames = formations;

    /**
     * Same order as formations, without the dashes.
     */
    public static final String[] formations_short = {
            "442", "433", "4231", "352", "41212", "343", "451", "532"};

    /**
     * The position of each of the 11 slots of every formation.
     */
    public static final String[][] chem1List = {
            {"GK", "LB", "CB", "CB", "RB", "LM", "CM", "CM", "RM", "ST", "ST"},
            {"GK", "LB", "CB", "CB", "RB", "CM", "CDM", "CM", "LW", "ST", "RW"},
            {"GK", "LB", "CB", "CB", "RB", "CDM", "CDM", "LM", "CAM", "RM", "ST"},
            {"GK", "CB", "CB", "CB", "LM", "CDM", "CAM", "CDM", "RM", "ST", "ST"},
            {"GK", "LB", "CB", "CB", "RB", "CDM", "CM", "CM", "CAM", "ST", "ST"},
            {"GK", "CB", "CB", "CB", "LM", "CM", "CM", "RM", "LW", "ST", "RW"},
            {"GK", "LB", "CB", "CB", "RB", "LM", "CM", "CAM", "CM", "RM", "ST"},
            {"GK", "LB", "CB", "CB", "CB", "RB", "CM", "CM", "CM", "ST", "ST"}};

    /**
     * The related and the loosely related positions of each slot, built from the slot's position.
     */
    public static final String[][][] chem2List = new String[chem1List.length][11][];
    public static final String[][][] chem3List = new String[chem1List.length][11][];

    /**
     * Declared before the static block, so they already exist when relate writes to them.
     */
    private static final HashMap<String, String[]> related = new HashMap<>();
    private static final HashMap<String, String[]> looselyRelated = new HashMap<>();

    static {
        relate("GK", new String[]{}, new String[]{});
        // Every position used in chem1List gets an entry, so no slot in the built tables is left
        // null.
        relate("CB", new String[]{"CDM"}, new String[]{"LB", "RB"});
        relate("LB", new String[]{"LM"}, new String[]{"CB", "LW"});
        relate("RB", new String[]{"RM"}, new String[]{"CB", "RW"});
        relate("CDM", new String[]{"CM", "CB"}, new String[]{"CAM"});
        relate("CM", new String[]{"CDM", "CAM"}, new String[]{"LM", "RM"});
        relate("CAM", new String[]{"CM", "ST"}, new String[]{"CDM", "LW", "RW"});
        relate("LM", new String[]{"LW", "LB"}, new String[]{"CM", "RM"});
        relate("RM", new String[]{"RW", "RB"}, new String[]{"CM", "LM"});
        relate("LW", new String[]{"LM", "ST"}, new String[]{"RW", "CAM"});
        relate("RW", new String[]{"RM", "ST"}, new String[]{"LW", "CAM"});
        relate("ST", new String[]{"CAM"}, new String[]{"LW", "RW"});
        for (int f = 0; f < chem1List.length; f++) {
            for (int slot = 0; slot < 11; slot++) {
                // Each slot takes the arrays registered for its position.
                chem2List[f][slot] = related.get(chem1List[f][slot]);
                chem3List[f][slot] = looselyRelated.get(chem1List[f][slot]);
            }
        }
    }

    private static void relate(String position, String[] near, String[] far) {
        related.put(position, near);
        looselyRelated.put(position, far);
    }

    /**
     * The place of each slot on the pitch as fractions of its width and height: the goalkeeper in
     * the bottom row and each line of the formation in a row above, spread evenly across.
     */
    public static float[][] slotPlaces(int formation) {
        // The parts of the formation name must add up to 10, since the goalkeeper takes slot 0 and
        // the array has 11 places.
        String[] lines = formations[formation].split("-");
        float rows = lines.length + 1;
        float[][] places = new float[11][];
        // There is one row per line plus one for the goalkeeper, each row's centre at (row + 0.5)
        // / rows from the bottom.
        places[0] = new float[]{0.5f, 1 - 0.5f / rows};
        int slot = 1;
        for (int line = 0; line < lines.length; line++) {
            int count = Integer.parseInt(lines[line]);
            for (int i = 0; i < count; i++) {
                // For 4-4-2 there are 4 rows. The goalkeeper is at (0.5, 0.875), the defenders at
                // y 0.625 and x 0.125, 0.375, 0.625, 0.875, the midfield at y 0.375, and the
                // strikers at y 0.125 and x 0.25, 0.75.
                places[slot++] = new float[]{(i + 0.5f) / count, 1 - (line + 1.5f) / rows};
            }
        }
        return places;
    }

    /**
     * An amount as it is shown, with thousands separators: 12345 gives "12,345".
     */
    public static String coinString(int amount) {
        // Locale.US fixes the separator as a comma whatever the device locale. Negative amounts
        // keep their sign, so -1000 gives "-1,000".
        return String.format(Locale.US, "%,d", amount);
    }
}
