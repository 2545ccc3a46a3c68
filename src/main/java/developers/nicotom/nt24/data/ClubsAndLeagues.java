/*
 * Static lookup tables, filled once when the class loads, that turn the numeric nation, league and
 * club ids stored on players into the names drawn on cards. Player reads nationHash for the back
 * of a card and copes with a missing id by drawing an empty name. The maps are public and mutable,
 * so any code can change what every later lookup returns.
 */
package developers.nicotom.nt24.data;

import java.util.HashMap;

/**
 * Names behind the nation, league and club ids of the player database. Club c plays in league
 * (c - 1) / 4 + 1, so each of the six leagues has four clubs. Every id used in
 * assets/databases/players23.csv has an entry here.
 */
public final class ClubsAndLeagues {

    /** Nation id to the nation name as shown on a card. */
    public static final HashMap<Integer, String> nationHash = new HashMap<>();

    /** League id to {short code, league name as shown}; index 1 is the displayed name. */
    public static final HashMap<Integer, String[]> leagueHash = new HashMap<>();

    /** Club id to the club name as shown on a card. */
    public static final HashMap<Integer, String> clubHash = new HashMap<>();

    static {
        // Nation ids run 1 to 12 without gaps.
        nationHash.put(1, "ENGLAND");
        nationHash.put(2, "SCOTLAND");
        nationHash.put(3, "SPAIN");
        nationHash.put(4, "PORTUGAL");
        nationHash.put(5, "GERMANY");
        nationHash.put(6, "AUSTRIA");
        nationHash.put(7, "NORWAY");
        nationHash.put(8, "SWEDEN");
        nationHash.put(9, "FRANCE");
        nationHash.put(10, "BELGIUM");
        nationHash.put(11, "ITALY");
        nationHash.put(12, "CROATIA");

        // League ids run 1 to 6, in the same order as the blocks of four clubs below.
        leagueHash.put(1, new String[]{"PR1", "PREMIER"});
        leagueHash.put(2, new String[]{"LSO", "LIGA SOL"});
        leagueHash.put(3, new String[]{"ALP", "ALPINE"});
        leagueHash.put(4, new String[]{"NRD", "NORDIC"});
        leagueHash.put(5, new String[]{"EGL", "EAGLE DIV"});
        leagueHash.put(6, new String[]{"CAP", "CAPITAL"});

        // PREMIER
        clubHash.put(1, "HARBOUR CITY");
        // Within each league block, club ids run consecutively from its first club.
        clubHash.put(2, "ASHFORD ROVERS");
        clubHash.put(3, "KINGSMERE UTD");
        clubHash.put(4, "REDCLIFF TOWN");
        // LIGA SOL
        clubHash.put(5, "REAL COSTAVERDE");
        clubHash.put(6, "CD SOLMAR");
        clubHash.put(7, "ATLETICO ARENAS");
        clubHash.put(8, "UNION PALMERA");
        // ALPINE
        clubHash.put(9, "FC BERGHOF");
        clubHash.put(10, "SV TALBRUCK");
        clubHash.put(11, "ALPENSTADT 04");
        clubHash.put(12, "VFR LINDENAU");
        // NORDIC
        clubHash.put(13, "FJORDVIK IF");
        clubHash.put(14, "NORDHAVN FK");
        clubHash.put(15, "STORMVIK BK");
        clubHash.put(16, "ISBERG IK");
        // EAGLE DIV
        clubHash.put(17, "AS MONTREVE");
        clubHash.put(18, "OLYMPIQUE VALBRISE");
        clubHash.put(19, "RC SAINT-LUMIN");
        clubHash.put(20, "FC ROCHEMONT");
        // CAPITAL
        clubHash.put(21, "AC VALLORA");
        clubHash.put(22, "SPORTING PIETRAMONTE");
        clubHash.put(23, "US CASTELFIORE");
        clubHash.put(24, "DINAMO RIVAGRAD");
    }

    /**
     * The private constructor means the class only holds its static tables.
     */
    private ClubsAndLeagues() { }
}
