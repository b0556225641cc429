-- French.db: English words of dictionary.db and their translation (column Hindi), written for this project.
PRAGMA user_version = 1;
CREATE TABLE Dictionary (English TEXT, Hindi TEXT);
INSERT INTO Dictionary VALUES ('Apple', 'pomme');
INSERT INTO Dictionary VALUES ('Brave', 'courageux');
INSERT INTO Dictionary VALUES ('Bright', 'brillant');
INSERT INTO Dictionary VALUES ('Calm', 'calme');
INSERT INTO Dictionary VALUES ('Dream', 'rêve');
INSERT INTO Dictionary VALUES ('Friend', 'ami');
INSERT INTO Dictionary VALUES ('Happy', 'heureux');
INSERT INTO Dictionary VALUES ('Island', 'île');
INSERT INTO Dictionary VALUES ('Journey', 'voyage');
INSERT INTO Dictionary VALUES ('Kind', 'gentil');
INSERT INTO Dictionary VALUES ('Light', 'lumière');
INSERT INTO Dictionary VALUES ('Ocean', 'océan');
INSERT INTO Dictionary VALUES ('River', 'rivière');
INSERT INTO Dictionary VALUES ('Village', 'village');
INSERT INTO Dictionary VALUES ('Young', 'jeune');
