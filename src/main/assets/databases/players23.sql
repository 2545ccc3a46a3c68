-- Schema of the prepackaged player database. The column definitions must stay identical to the
-- CREATE TABLE that Room generates for developers.nicotom.nt24.Player, or opening the asset
-- database fails with "Pre-packaged database has an invalid schema".
CREATE TABLE IF NOT EXISTS `players` (`id` INTEGER NOT NULL, `year` INTEGER NOT NULL, `cardName` TEXT, `position` TEXT, `rating` INTEGER, `rating1` INTEGER NOT NULL, `rating2` INTEGER NOT NULL, `rating3` INTEGER NOT NULL, `rating4` INTEGER NOT NULL, `rating5` INTEGER NOT NULL, `rating6` INTEGER NOT NULL, `nation` INTEGER NOT NULL, `league` INTEGER NOT NULL, `club` INTEGER NOT NULL, PRIMARY KEY(`id`));
