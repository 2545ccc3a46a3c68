/*
 * Room entity that maps each row of SbcDatabase21 to one object, one public field per column.
 * Column names are given explicitly, so the capitalised SQL names differ from the camel-case field
 * names. Every field is a boxed type, so each column except ID may hold NULL.
 */
package developers.nicotom.nt24.databases;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The table name must match the one the database implementation creates and validates, or schema
 * validation on open fails.
 */
@Entity(tableName = "SbcDatabase21")
public class SbcEntity {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "ID")
    public Integer id;

    @ColumnInfo(name = "MasterName")
    public String masterName;

    @ColumnInfo(name = "Name")
    public String name;

    @ColumnInfo(name = "MasterReward")
    public String masterReward;

    @ColumnInfo(name = "Reward")
    public String reward;

    /**
     * Integer rather than int keeps this and the other numeric columns nullable, so an unset field
     * is stored as NULL rather than 0.
     */
    @ColumnInfo(name = "Chemistry")
    public Integer chemistry;

    @ColumnInfo(name = "Rating")
    public Integer rating;

    @ColumnInfo(name = "NumberOfPlayers")
    public Integer numberOfPlayers;

    @ColumnInfo(name = "Rares")
    public Integer rares;

    @ColumnInfo(name = "Leagues")
    public Integer leagues;

    @ColumnInfo(name = "Nations")
    public Integer nations;

    @ColumnInfo(name = "Clubs")
    public Integer clubs;

    @ColumnInfo(name = "FromOneLeague")
    public Integer fromOneLeague;

    @ColumnInfo(name = "FromOneNation")
    public Integer fromOneNation;

    @ColumnInfo(name = "FromOneClub")
    public Integer fromOneClub;

    @ColumnInfo(name = "SpecificLeague")
    public Integer specificLeague;

    @ColumnInfo(name = "SpecificLeagueNum")
    public Integer specificLeagueNum;

    @ColumnInfo(name = "SpecificNation")
    public Integer specificNation;

    @ColumnInfo(name = "SpecificNationNum")
    public Integer specificNationNum;

    @ColumnInfo(name = "SpecificClub")
    public Integer specificClub;

    @ColumnInfo(name = "SpecificClubNum")
    public Integer specificClubNum;

    /**
     * CardtypeOne and CardtypeTwo are TEXT, while their paired Num columns are INTEGER, as the
     * schema check expects.
     */
    @ColumnInfo(name = "CardtypeOne")
    public String cardtypeOne;

    @ColumnInfo(name = "CardtypeOneNum")
    public Integer cardtypeOneNum;

    @ColumnInfo(name = "CardtypeTwo")
    public String cardtypeTwo;

    @ColumnInfo(name = "CardtypeTwoNum")
    public Integer cardtypeTwoNum;

    @ColumnInfo(name = "Formation")
    public Integer formation;

    @ColumnInfo(name = "Category")
    public String category;

    @ColumnInfo(name = "Repeatable")
    public Integer repeatable;

    @ColumnInfo(name = "Year1")
    public Integer year1;

    @ColumnInfo(name = "Year1Num")
    public Integer year1Num;

    @ColumnInfo(name = "Year2")
    public Integer year2;

    @ColumnInfo(name = "Year2Num")
    public Integer year2Num;
}
