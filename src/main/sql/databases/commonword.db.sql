-- Common words, useful phrases and commonly confused words read by the commonwords screens.
CREATE TABLE tbl_commonword(id INTEGER, topic TEXT, sentence TEXT);
INSERT INTO tbl_commonword VALUES
 (1,'At home','Please close the door.'),
 (2,'At home','Dinner is ready.'),
 (3,'At home','Where are my keys?'),
 (4,'At school','Open your books, please.'),
 (5,'At school','May I ask a question?'),
 (6,'At school','The lesson starts at nine.');
CREATE TABLE tbl_topwords(id INTEGER, topic TEXT, sentence TEXT);
INSERT INTO tbl_topwords VALUES
 (1,'Shopping','How much is this?'),
 (2,'Shopping','Do you have a smaller size?'),
 (3,'Shopping','I will take it.'),
 (4,'Travel','Where is the bus stop?'),
 (5,'Travel','A ticket to London, please.'),
 (6,'Travel','What time does the train leave?');
CREATE TABLE tbl_confusedword(_id INTEGER, idiom_text TEXT, meaning TEXT);
INSERT INTO tbl_confusedword VALUES
 (1,'affect,effect','[{"w":"affect","m":"to change or influence something"},{"w":"effect","m":"a result or change caused by something"}]'),
 (2,'accept,except','[{"w":"accept","m":"to agree to take something"},{"w":"except","m":"not including"}]'),
 (3,'loose,lose','[{"w":"loose","m":"not tight"},{"w":"lose","m":"to be unable to find something"}]');
