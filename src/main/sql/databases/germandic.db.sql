-- germandic.db: English words of dictionary.db and their translation (column Hindi), written for this project.
PRAGMA user_version = 1;
CREATE TABLE Dictionary (English TEXT, Hindi TEXT);
INSERT INTO Dictionary VALUES ('Apple', 'Apfel');
INSERT INTO Dictionary VALUES ('Brave', 'mutig');
INSERT INTO Dictionary VALUES ('Bright', 'hell');
INSERT INTO Dictionary VALUES ('Calm', 'ruhig');
INSERT INTO Dictionary VALUES ('Dream', 'Traum');
INSERT INTO Dictionary VALUES ('Friend', 'Freund');
INSERT INTO Dictionary VALUES ('Happy', 'glücklich');
INSERT INTO Dictionary VALUES ('Island', 'Insel');
INSERT INTO Dictionary VALUES ('Journey', 'Reise');
INSERT INTO Dictionary VALUES ('Kind', 'freundlich');
INSERT INTO Dictionary VALUES ('Light', 'Licht');
INSERT INTO Dictionary VALUES ('Ocean', 'Ozean');
INSERT INTO Dictionary VALUES ('River', 'Fluss');
INSERT INTO Dictionary VALUES ('Village', 'Dorf');
INSERT INTO Dictionary VALUES ('Young', 'jung');
