-- englishtochinese.db: English words of dictionary.db and their translation (column Hindi), written for this project.
PRAGMA user_version = 1;
CREATE TABLE Dictionary (English TEXT, Hindi TEXT);
INSERT INTO Dictionary VALUES ('Apple', '苹果');
INSERT INTO Dictionary VALUES ('Brave', '勇敢');
INSERT INTO Dictionary VALUES ('Bright', '明亮');
INSERT INTO Dictionary VALUES ('Calm', '平静');
INSERT INTO Dictionary VALUES ('Dream', '梦');
INSERT INTO Dictionary VALUES ('Friend', '朋友');
INSERT INTO Dictionary VALUES ('Happy', '快乐');
INSERT INTO Dictionary VALUES ('Island', '岛');
INSERT INTO Dictionary VALUES ('Journey', '旅程');
INSERT INTO Dictionary VALUES ('Kind', '善良');
INSERT INTO Dictionary VALUES ('Light', '光');
INSERT INTO Dictionary VALUES ('Ocean', '海洋');
INSERT INTO Dictionary VALUES ('River', '河');
INSERT INTO Dictionary VALUES ('Village', '村庄');
INSERT INTO Dictionary VALUES ('Young', '年轻');
