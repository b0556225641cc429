-- EngPortuguese.db: English words of dictionary.db and their translation (column Hindi), written for this project.
PRAGMA user_version = 1;
CREATE TABLE Dictionary (English TEXT, Hindi TEXT);
INSERT INTO Dictionary VALUES ('Apple', 'maçã');
INSERT INTO Dictionary VALUES ('Brave', 'corajoso');
INSERT INTO Dictionary VALUES ('Bright', 'brilhante');
INSERT INTO Dictionary VALUES ('Calm', 'calmo');
INSERT INTO Dictionary VALUES ('Dream', 'sonho');
INSERT INTO Dictionary VALUES ('Friend', 'amigo');
INSERT INTO Dictionary VALUES ('Happy', 'feliz');
INSERT INTO Dictionary VALUES ('Island', 'ilha');
INSERT INTO Dictionary VALUES ('Journey', 'viagem');
INSERT INTO Dictionary VALUES ('Kind', 'gentil');
INSERT INTO Dictionary VALUES ('Light', 'luz');
INSERT INTO Dictionary VALUES ('Ocean', 'oceano');
INSERT INTO Dictionary VALUES ('River', 'rio');
INSERT INTO Dictionary VALUES ('Village', 'aldeia');
INSERT INTO Dictionary VALUES ('Young', 'jovem');
