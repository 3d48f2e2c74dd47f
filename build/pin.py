#!/usr/bin/env python3
"""Pins resources read through the checked-in R classes: pin.py TYPE/NAME ... adds each to
src/main/res/values/public.xml with the id from com.sollalor.adx.R, com.sollalor.fcm.R or
com.sollalor.session.service.R (ids also get an <item type="id"> in values/ids_public.xml)."""
import re, sys, os
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
rs = ['com/sollalor/adx/R.java', 'com/sollalor/fcm/R.java', 'com/sollalor/session/service/R.java']
ids = {}
for r in rs:
    t, text = None, open(os.path.join(root, 'src/main/java', r)).read()
    for line in text.splitlines():
        m = re.search(r'class (\w+) \{', line)
        if m: t = m.group(1)
        m = re.search(r'int (\w+) ?= ?(0x[0-9a-f]+|\d+);', line)
        if m and t:
            v = m.group(2); v = int(v, 16) if v.startswith('0x') else int(v)
            ids.setdefault((t, m.group(1)), '0x%08x' % v)
pub = os.path.join(root, 'src/main/res/values/public.xml')
idf = os.path.join(root, 'src/main/res/values/ids_public.xml')
p = open(pub).read()
q = open(idf).read() if os.path.exists(idf) else '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n</resources>\n'
entries = re.findall(r'    <public .*?/>\n', p)
for arg in sys.argv[1:]:
    t, n = arg.split('/')
    v = ids[(t, n)]
    e = '    <public type="%s" name="%s" id="%s" />\n' % (t, n, v)
    if e not in entries: entries.append(e)
    if t == 'id' and ('name="%s"' % n) not in q:
        q = q.replace('</resources>', '    <item name="%s" type="id" />\n</resources>' % n)
entries.sort(key=lambda e: re.search(r'id="(0x\w+)"', e).group(1))
head = p[:p.index('<resources>') + len('<resources>\n')]
open(pub, 'w').write(head + ''.join(entries) + '</resources>\n')
open(idf, 'w').write(q)
