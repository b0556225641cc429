-- LearnArabic: English words of dictionary.db and their translation (column arabic), written for this project.
PRAGMA user_version = 1;
CREATE TABLE Arabic_Dictionary (eng TEXT, arabic TEXT);
INSERT INTO Arabic_Dictionary VALUES ('Apple', 'تفاحة');
INSERT INTO Arabic_Dictionary VALUES ('Brave', 'شجاع');
INSERT INTO Arabic_Dictionary VALUES ('Bright', 'ساطع');
INSERT INTO Arabic_Dictionary VALUES ('Calm', 'هادئ');
INSERT INTO Arabic_Dictionary VALUES ('Dream', 'حلم');
INSERT INTO Arabic_Dictionary VALUES ('Friend', 'صديق');
INSERT INTO Arabic_Dictionary VALUES ('Happy', 'سعيد');
INSERT INTO Arabic_Dictionary VALUES ('Island', 'جزيرة');
INSERT INTO Arabic_Dictionary VALUES ('Journey', 'رحلة');
INSERT INTO Arabic_Dictionary VALUES ('Kind', 'لطيف');
INSERT INTO Arabic_Dictionary VALUES ('Light', 'ضوء');
INSERT INTO Arabic_Dictionary VALUES ('Ocean', 'محيط');
INSERT INTO Arabic_Dictionary VALUES ('River', 'نهر');
INSERT INTO Arabic_Dictionary VALUES ('Village', 'قرية');
INSERT INTO Arabic_Dictionary VALUES ('Young', 'شاب');
