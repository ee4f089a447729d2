CREATE TABLE keshi (keshiid INTEGER PRIMARY KEY, keshiname TEXT);
CREATE TABLE keshiitem (itemid INTEGER PRIMARY KEY, itemname TEXT, keshiname TEXT, ishot INTEGER);
INSERT INTO keshi VALUES (1, '妇科'), (2, '产科'), (3, '乳腺科'), (4, '生殖科');
INSERT INTO keshiitem VALUES
(1, '阴道炎', '妇科', 1), (2, '宫颈炎', '妇科', 3), (3, '盆腔炎', '妇科', 0), (4, '子宫肌瘤', '妇科', 0),
(5, '月经不调', '妇科', 2), (6, '痛经', '妇科', 0), (7, '妊娠剧吐', '产科', 0), (8, '先兆流产', '产科', 0),
(9, '产后出血', '产科', 0), (10, '乳腺增生', '乳腺科', 4), (11, '乳腺炎', '乳腺科', 0),
(12, '不孕症', '生殖科', 0), (13, '多囊卵巢综合征', '生殖科', 0);
