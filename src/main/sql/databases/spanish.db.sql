-- spanish.db: English words of dictionary.db and their translation (column Spanish), written for this project.
PRAGMA user_version = 1;
CREATE TABLE Dictionary (English TEXT, Spanish TEXT);
INSERT INTO Dictionary VALUES ('Apple', 'manzana');
INSERT INTO Dictionary VALUES ('Brave', 'valiente');
INSERT INTO Dictionary VALUES ('Bright', 'brillante');
INSERT INTO Dictionary VALUES ('Calm', 'tranquilo');
INSERT INTO Dictionary VALUES ('Dream', 'sueño');
INSERT INTO Dictionary VALUES ('Friend', 'amigo');
INSERT INTO Dictionary VALUES ('Happy', 'feliz');
INSERT INTO Dictionary VALUES ('Island', 'isla');
INSERT INTO Dictionary VALUES ('Journey', 'viaje');
INSERT INTO Dictionary VALUES ('Kind', 'amable');
INSERT INTO Dictionary VALUES ('Light', 'luz');
INSERT INTO Dictionary VALUES ('Ocean', 'océano');
INSERT INTO Dictionary VALUES ('River', 'río');
INSERT INTO Dictionary VALUES ('Village', 'pueblo');
INSERT INTO Dictionary VALUES ('Young', 'joven');
