/*
 * Thin wrapper over one private SharedPreferences file named "TinyDB" that stores coins, points,
 * flags and id lists under fixed keys. Every instance opens the same file through the application
 * context, so all instances see the same values. Writes use apply, which updates the in-memory
 * values at once and saves to disk in the background. Id lists are kept as comma-joined strings
 * that the private list helpers parse and rebuild.
 */
package developers.nicotom.nt24.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * Small key-value store on SharedPreferences, so values persist across activities and restarts.
 * Lists of ids are kept as comma-separated strings.
 */
public class TinyDB {
    private final SharedPreferences preferences;

    public TinyDB(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("TinyDB", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as 0, and a missing boolean reads as false.
     */
    public int getInt(String key) { return preferences.getInt(key, 0); }
    public void putInt(String key, int value) { preferences.edit().putInt(key, value).apply(); }

    public boolean getBoolean(String key) { return preferences.getBoolean(key, false); }
    public void putBoolean(String key, boolean value) { preferences.edit().putBoolean(key, value).apply(); }

    public int getCoins() { return getInt("coins"); }
    /**
     * Reads and writes in two steps, so a negative amount subtracts and nothing stops the total
     * going below zero.
     */
    public void addCoins(int amount) { putInt("coins", getCoins() + amount); }
    public int getPoints() { return getInt("points"); }
    public int getBadgeInt() { return getInt("badge"); }

    public boolean hasRated() { return getBoolean("rated"); }
    public void ratedApp() { putBoolean("rated", true); }

    public boolean getSquadLandscape() { return getBoolean("squadLandscape"); }

    public ArrayList<Integer> getSavedBadges() { return getIntList("savedBadges"); }
    public void putSavedBadge(int badge) { addToIntList("savedBadges", badge); }
    public ArrayList<Integer> getSavedLeagues() { return getIntList("savedLeagues"); }
    public void putSavedLeague(int league) { addToIntList("savedLeagues", league); }
    public ArrayList<Integer> getSavedImages() { return getIntList("savedImages"); }
    public void putSavedImage(int id) { addToIntList("savedImages", id); }

    private ArrayList<Integer> getIntList(String key) {
        ArrayList<Integer> list = new ArrayList<>();
        // A missing key gives "", which splits into one empty item. That item is skipped, so the
        // result is an empty list.
        for (String item : preferences.getString(key, "").split(",")) {
            // An item that is not a number throws NumberFormatException.
            if (!item.isEmpty()) list.add(Integer.parseInt(item));
        }
        return list;
    }

    private void addToIntList(String key, int value) {
        ArrayList<Integer> list = getIntList(key);
        // Duplicates are ignored without a write, so each id appears at most once.
        if (list.contains(value)) return;
        list.add(value);
        StringBuilder joined = new StringBuilder();
        for (Integer item : list) {
            // Insertion order is kept. Adding 9 to "3,7" stores "3,7,9".
            if (joined.length() > 0) joined.append(',');
            joined.append(item);
        }
        preferences.edit().putString(key, joined.toString()).apply();
    }
}
