-- Learning content read by DBManager_Phrase (idioms, conversations, vocabulary, phrases, reading quiz).
CREATE TABLE table_words(_id INTEGER PRIMARY KEY, topic_id TEXT, level TEXT, topic_0 TEXT, topic_1 TEXT,
  idiom TEXT, meaning_0 TEXT, example_00 TEXT, example_01 TEXT, example_02 TEXT);
INSERT INTO table_words VALUES
 (1,'1','basic','Daily life','','a piece of cake','something very easy','The test was a piece of cake.','',''),
 (2,'1','basic','Daily life','','call it a day','to stop working for today','We are tired, so let''s call it a day.','',''),
 (3,'1','basic','Feelings','','under the weather','feeling a little ill','I am a bit under the weather today.','',''),
 (4,'2','intermediate','Work','','break the ice','to start a friendly conversation','He told a joke to break the ice.','',''),
 (5,'2','intermediate','Work','','hit the books','to study hard','I have to hit the books tonight.','',''),
 (6,'2','intermediate','Money','','cost an arm and a leg','to be very expensive','That car cost an arm and a leg.','',''),
 (7,'3','advanced','Decisions','','bite the bullet','to do something hard that you have avoided','She bit the bullet and called her boss.','',''),
 (8,'3','advanced','Secrets','','let the cat out of the bag','to tell a secret by mistake','He let the cat out of the bag about the party.','',''),
 (9,'3','advanced','Time','','once in a blue moon','very rarely','We eat out once in a blue moon.','','');

CREATE TABLE tbl_conversation(title TEXT, conversation TEXT, category TEXT);
INSERT INTO tbl_conversation VALUES
 ('Meeting a friend','Anna: Hi Tom, how are you?~Tom: I am fine, thanks. And you?~Anna: Very well, thank you.~Tom: See you later!','Greetings'),
 ('Saying goodbye','Ben: I have to go now.~Lucy: It was nice to see you.~Ben: Take care!','Greetings'),
 ('Ordering coffee','Waiter: What would you like?~Sara: A cup of coffee, please.~Waiter: With milk?~Sara: No, thank you.','Restaurant'),
 ('Paying the bill','Mark: Can I have the bill, please?~Waiter: Here you are.~Mark: Can I pay by card?~Waiter: Yes, of course.','Restaurant');

CREATE TABLE IVerbsFull(baseform TEXT, pastsimple TEXT, pastpart TEXT, person3rd TEXT, gerund TEXT, definition TEXT);
INSERT INTO IVerbsFull VALUES
 ('go','went','gone','goes','going','to move from one place to another'),
 ('eat','ate','eaten','eats','eating','to put food in your mouth and swallow it'),
 ('write','wrote','written','writes','writing','to make letters or words on paper'),
 ('see','saw','seen','sees','seeing','to notice with your eyes'),
 ('take','took','taken','takes','taking','to get something into your hands');

CREATE TABLE Voca5000Words(id INTEGER, keyword TEXT, type TEXT, definition TEXT, example TEXT);
INSERT INTO Voca5000Words VALUES
 (1,'abandon','verb','to leave someone or something for ever','They had to abandon the car in the snow.'),
 (2,'benefit','noun','an advantage you get from something','The new law will be of benefit to everyone.'),
 (3,'candid','adjective','honest and direct','She gave a candid answer.'),
 (4,'diminish','verb','to become smaller or less','His strength diminished with age.'),
 (5,'evident','adjective','clear and easy to see','It was evident that he was tired.');

CREATE TABLE Proverbs(id INTEGER, title TEXT, "desc" TEXT);
INSERT INTO Proverbs VALUES
 (1,'Actions speak louder than words.','What you do matters more than what you say.'),
 (2,'Practice makes perfect.','You get better at something by doing it often.'),
 (3,'Better late than never.','It is better to do something late than not at all.'),
 (4,'The early bird catches the worm.','Those who start early have the best chance of success.');

CREATE TABLE MostPhrases(id INTEGER, catID INTEGER, phrase TEXT);
INSERT INTO MostPhrases VALUES
 (1,1,'How are you?'),
 (2,1,'Nice to meet you.'),
 (3,1,'Thank you very much.'),
 (4,2,'Where is the station?'),
 (5,2,'How much does it cost?'),
 (6,2,'Could you help me, please?');

CREATE TABLE ReadTestQuiz(QContent TEXT, AnswerA TEXT, AnswerB TEXT, AnswerC TEXT, AnswerD TEXT, CorrectAnswer TEXT);
INSERT INTO ReadTestQuiz VALUES
 ('Choose the opposite of "happy".','sad','glad','merry','cheerful','sad'),
 ('Choose the past tense of "go".','goed','went','gone','going','went'),
 ('Which word means "very big"?','tiny','huge','thin','short','huge'),
 ('Choose the plural of "child".','childs','childes','children','childrens','children'),
 ('Which word is a colour?','table','green','quickly','sing','green'),
 ('Choose the synonym of "begin".','end','stop','start','finish','start'),
 ('Which word is a verb?','run','blue','happy','table','run'),
 ('Choose the opposite of "cold".','cool','icy','hot','wet','hot'),
 ('Which word is an animal?','chair','horse','river','cloud','horse'),
 ('Choose the past tense of "eat".','eated','ate','eaten','eating','ate'),
 ('Which word means "not old"?','young','ancient','aged','elder','young'),
 ('Choose the synonym of "fast".','slow','quick','late','lazy','quick');
