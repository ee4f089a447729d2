CREATE TABLE yaopin (id INTEGER PRIMARY KEY, jibing TEXT, pinyin TEXT);
INSERT INTO yaopin VALUES
(1, '阴道炎', 'yindaoyan'), (2, '宫颈炎', 'gongjingyan'), (3, '盆腔炎', 'penqiangyan'), (4, '月经不调', 'yuejingbutiao'),
(5, '痛经', 'tongjing'), (6, '乳腺增生', 'ruxianzengsheng'), (7, '乳腺炎', 'ruxianyan'), (8, '子宫肌瘤', 'zigongjiliu'),
(9, '不孕症', 'buyunzheng'), (10, '感冒', 'ganmao'), (11, '便秘', 'bianmi'), (12, '贫血', 'pinxue'),
(13, '失眠', 'shimian'), (14, '尿路感染', 'niaoluganran'), (15, '更年期综合征', 'gengnianqizonghezheng');
