/*
 * Room queries over the players table: a row count and three ways to draw a random set of players.
 * Each query returns at most count rows, and fewer when not enough rows match.
 */
package developers.nicotom.nt24.databases;

import androidx.room.Dao;
import androidx.room.Query;

import developers.nicotom.nt24.Player;

import java.util.List;

/**
 * Room generates this interface's implementation, and PlayerDatabase hands it out.
 */
@Dao
public interface PlayerDao {

    /**
     * Returns the total number of rows in the table.
     */
    @Query("SELECT COUNT(*) FROM players")
    int getSize();

    /**
     * count random players among the pool best-rated ones, any position.
     */
    @Query("SELECT * FROM (SELECT * FROM players ORDER BY rating DESC LIMIT :pool) ORDER BY RANDOM() LIMIT :count")
    List<Player> getTopRated(int pool, int count);

    /**
     * count random players of the given positions, none of the excluded ids.
     */
    @Query("SELECT * FROM players WHERE position IN (:positions) AND id NOT IN (:excluded) ORDER BY RANDOM() LIMIT :count")
    List<Player> getByPositions(List<String> positions, List<Integer> excluded, int count);

    /**
     * count random players of any position, none of the excluded ids.
     */
    @Query("SELECT * FROM players WHERE id NOT IN (:excluded) ORDER BY RANDOM() LIMIT :count")
    List<Player> getAny(List<Integer> excluded, int count);
}
