#!/usr/bin/env python3
"""Makes src/main/assets/strokecount.csv for every character the name input admits (U+4E00-U+9FA5).
Sources: Debian's unicode-data 15.0 (Unihan kRSKangXi, kTotalStrokes, kTraditionalVariant; CJKRadicals)
and OpenCC's STCharacters (npm opencc-js 1.4.2, dist/esm-lib/dict/STCharacters.js) for the usual
traditional form. Usage: strokecount.py STCharacters.js OUT.csv
Rows: CodePoint (hex of Character), Value (the simplified form typed in), Character (a traditional
form; the usual one first), Strokes (康熙 count: strokes of the full Kangxi radical + residual strokes)."""
import bz2, sys
st = open(sys.argv[1], encoding='utf-8').read()
st = dict(e.split(' ') for e in st[st.index('"') + 1:st.rindex('"')].split('|'))
U = '/usr/share/unicode/'
def props(name):
    d = {}
    for line in bz2.open(U + 'Unihan_%s.txt.bz2' % name, 'rt', encoding='utf-8'):
        if line.startswith('U+'):
            cp, key, val = line.rstrip('\n').split('\t')
            d.setdefault(key, {})[int(cp[2:], 16)] = val
    return d
irg, rs, var = props('IRGSources'), props('RadicalStrokeCounts'), props('Variants')
total = {cp: int(v.split()[0]) for cp, v in irg['kTotalStrokes'].items()}
radical = {}
for line in open(U + 'CJKRadicals.txt', encoding='utf-8'):
    if line[0].isdigit():
        num, _, ideo = [p.strip() for p in line.split(';')]
        if num.isdigit():
            radical[int(num)] = total[int(ideo, 16)]
def strokes(cp):
    v = rs['kRSKangXi'].get(cp) or irg['kRSUnicode'][cp]
    rad, rest = v.split()[0].replace("'", '').split('.')
    return radical[int(rad)] + int(rest)
out = ['CodePoint,Value,Character,Strokes']
for cp in range(0x4E00, 0x9FA6):
    trad = [int(t[2:], 16) for t in var.get('kTraditionalVariant', {}).get(cp, '').split()] or [cp]
    first = ord(st.get(chr(cp), chr(cp)))
    trad = [first] + [t for t in trad if t != first]
    for t in trad:
        out.append('%X,%s,%s,%d' % (t, chr(cp), chr(t), strokes(t)))
open(sys.argv[2], 'w', encoding='utf-8').write('\n'.join(out) + '\n')
