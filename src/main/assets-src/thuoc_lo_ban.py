# Builds ../assets/thuoc_lo_ban.sqlite (table thuoc, read by ExplanationTouchListener) from thuoc_lo_ban.txt.
import os, sqlite3
here = os.path.dirname(os.path.abspath(__file__))
out = os.path.join(here, '..', 'assets', 'thuoc_lo_ban.sqlite')
bands, meaning = [], {}
for line in open(os.path.join(here, 'thuoc_lo_ban.txt'), encoding='utf-8'):
    line = line.strip()
    if not line or line.startswith('#'):
        continue
    if ' = ' in line:
        word, text = line.split(' = ', 1)
        meaning[word] = text
    else:
        head, small = line.split(':')
        t, cung = head.split()
        bands += [(int(t), cung, k) for k in small.split()]
if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
db.execute('CREATE TABLE thuoc (id INTEGER PRIMARY KEY, type INTEGER, cung TEXT, khoang TEXT, '
           'diengiai_cung TEXT, diengiai_khoang TEXT, ngonngu TEXT)')
db.executemany('INSERT INTO thuoc (type, cung, khoang, diengiai_cung, diengiai_khoang, ngonngu) VALUES (?,?,?,?,?,?)',
               [(t, c, k, meaning[c], meaning[k], '1') for t, c, k in bands])
db.execute('PRAGMA user_version = 1')
db.commit()
db.execute('VACUUM')
db.close()
