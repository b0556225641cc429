-- engtoitalian.db: English words of dictionary.db and their translation (column Hindi), written for this project.
PRAGMA user_version = 1;
CREATE TABLE Dictionary (English TEXT, Hindi TEXT);
INSERT INTO Dictionary VALUES ('Apple', 'mela');
INSERT INTO Dictionary VALUES ('Brave', 'coraggioso');
INSERT INTO Dictionary VALUES ('Bright', 'luminoso');
INSERT INTO Dictionary VALUES ('Calm', 'calmo');
INSERT INTO Dictionary VALUES ('Dream', 'sogno');
INSERT INTO Dictionary VALUES ('Friend', 'amico');
INSERT INTO Dictionary VALUES ('Happy', 'felice');
INSERT INTO Dictionary VALUES ('Island', 'isola');
INSERT INTO Dictionary VALUES ('Journey', 'viaggio');
INSERT INTO Dictionary VALUES ('Kind', 'gentile');
INSERT INTO Dictionary VALUES ('Light', 'luce');
INSERT INTO Dictionary VALUES ('Ocean', 'oceano');
INSERT INTO Dictionary VALUES ('River', 'fiume');
INSERT INTO Dictionary VALUES ('Village', 'villaggio');
INSERT INTO Dictionary VALUES ('Young', 'giovane');
