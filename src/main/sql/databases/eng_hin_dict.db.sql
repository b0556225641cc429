-- eng_hin_dict.db: English words of dictionary.db and their translation (column Hindi), written for this project.
PRAGMA user_version = 1;
CREATE TABLE Dictionary (English TEXT, Hindi TEXT);
INSERT INTO Dictionary VALUES ('Apple', 'सेब');
INSERT INTO Dictionary VALUES ('Brave', 'बहादुर');
INSERT INTO Dictionary VALUES ('Bright', 'चमकीला');
INSERT INTO Dictionary VALUES ('Calm', 'शांत');
INSERT INTO Dictionary VALUES ('Dream', 'सपना');
INSERT INTO Dictionary VALUES ('Friend', 'दोस्त');
INSERT INTO Dictionary VALUES ('Happy', 'खुश');
INSERT INTO Dictionary VALUES ('Island', 'द्वीप');
INSERT INTO Dictionary VALUES ('Journey', 'यात्रा');
INSERT INTO Dictionary VALUES ('Kind', 'दयालु');
INSERT INTO Dictionary VALUES ('Light', 'प्रकाश');
INSERT INTO Dictionary VALUES ('Ocean', 'महासागर');
INSERT INTO Dictionary VALUES ('River', 'नदी');
INSERT INTO Dictionary VALUES ('Village', 'गाँव');
INSERT INTO Dictionary VALUES ('Young', 'युवा');
