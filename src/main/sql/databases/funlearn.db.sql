-- funlearn.db: questions of the fun zone's brain teasers, riddles and who-am-I quizzes, written for this project.
PRAGMA user_version = 1;
CREATE TABLE tbl_brain_teaser (id INTEGER PRIMARY KEY, question TEXT, ans TEXT);
CREATE TABLE tbl_tricky (id INTEGER PRIMARY KEY, question TEXT, ans TEXT);
CREATE TABLE tbl_whoami (id INTEGER PRIMARY KEY, question TEXT, ans TEXT);

INSERT INTO tbl_brain_teaser VALUES (1, 'A farmer has 17 sheep. All but 9 run away. How many sheep are left?', 'Nine.');
INSERT INTO tbl_brain_teaser VALUES (2, 'How many months of the year have 28 days?', 'All twelve of them.');
INSERT INTO tbl_brain_teaser VALUES (3, 'If you are running a race and you pass the person in second place, what place are you in?', 'Second place.');
INSERT INTO tbl_brain_teaser VALUES (4, 'What number comes next: 1, 1, 2, 3, 5, 8, ...?', '13, each number is the sum of the two before it.');
INSERT INTO tbl_brain_teaser VALUES (5, 'Which word is spelled wrong in every dictionary?', 'The word "wrong".');

INSERT INTO tbl_tricky VALUES (1, 'What has keys but cannot open any lock?', 'A piano.');
INSERT INTO tbl_tricky VALUES (2, 'What gets wetter the more it dries?', 'A towel.');
INSERT INTO tbl_tricky VALUES (3, 'What has a neck but no head?', 'A bottle.');
INSERT INTO tbl_tricky VALUES (4, 'What can you catch but never throw?', 'A cold.');
INSERT INTO tbl_tricky VALUES (5, 'What goes up but never comes down?', 'Your age.');

INSERT INTO tbl_whoami VALUES (1, 'I have hands but cannot clap. I tell you something all day long. Who am I?', 'A clock.');
INSERT INTO tbl_whoami VALUES (2, 'I am full of holes, yet I can hold water. Who am I?', 'A sponge.');
INSERT INTO tbl_whoami VALUES (3, 'I have cities but no houses, forests but no trees, and water but no fish. Who am I?', 'A map.');
INSERT INTO tbl_whoami VALUES (4, 'The more of me you take, the more you leave behind. Who am I?', 'Footsteps.');
INSERT INTO tbl_whoami VALUES (5, 'I speak without a mouth and hear without ears. Who am I?', 'An echo.');
