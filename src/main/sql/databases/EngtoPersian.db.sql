-- EngtoPersian.db: English words of dictionary.db and their translation (column Hindi), written for this project.
PRAGMA user_version = 1;
CREATE TABLE Dictionary (English TEXT, Hindi TEXT);
INSERT INTO Dictionary VALUES ('Apple', 'سیب');
INSERT INTO Dictionary VALUES ('Brave', 'شجاع');
INSERT INTO Dictionary VALUES ('Bright', 'روشن');
INSERT INTO Dictionary VALUES ('Calm', 'آرام');
INSERT INTO Dictionary VALUES ('Dream', 'رویا');
INSERT INTO Dictionary VALUES ('Friend', 'دوست');
INSERT INTO Dictionary VALUES ('Happy', 'شاد');
INSERT INTO Dictionary VALUES ('Island', 'جزیره');
INSERT INTO Dictionary VALUES ('Journey', 'سفر');
INSERT INTO Dictionary VALUES ('Kind', 'مهربان');
INSERT INTO Dictionary VALUES ('Light', 'نور');
INSERT INTO Dictionary VALUES ('Ocean', 'اقیانوس');
INSERT INTO Dictionary VALUES ('River', 'رودخانه');
INSERT INTO Dictionary VALUES ('Village', 'روستا');
INSERT INTO Dictionary VALUES ('Young', 'جوان');
