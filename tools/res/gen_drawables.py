#!/usr/bin/env python3
"""Writes a plain placeholder for each drawable name (rcheck.py output on stdin): a vector square for ic_*,
a ring for *_border, a ripple for ripple_*, a solid shape otherwise; each in its own colour."""
import os, shutil, sys, zlib
RES = os.path.join(os.path.dirname(__file__), '..', '..', 'src', 'main', 'res')
D = os.path.join(RES, 'drawable')
os.makedirs(D, exist_ok=True)
HEAD = '<?xml version="1.0" encoding="utf-8"?>\n'
NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'

def colour(n): return '#FF%06X' % (zlib.crc32(n.encode()) & 0xFFFFFF)

def put(n, body):
    open(os.path.join(D, n + '.xml'), 'w').write(HEAD + body)

for line in sys.stdin:
    t, n = line.split()
    if t != 'drawable': continue
    c = colour(n)
    if n == 'ic_launcher_round':  # decoded with BitmapFactory: a bitmap
        shutil.copy(os.path.join(RES, 'mipmap', 'ic_launcher.png'), os.path.join(D, n + '.png'))
    elif n.startswith('avd_'):
        put(n + '_vector', '<vector %s\n    android:width="24dp"\n    android:height="24dp"\n    android:viewportWidth="24"\n'
            '    android:viewportHeight="24">\n    <path\n        android:name="shape"\n        android:fillColor="%s"\n'
            '        android:pathData="M4,4h16v16h-16z" />\n</vector>\n' % (NS, c))
        os.makedirs(os.path.join(RES, 'animator'), exist_ok=True)
        open(os.path.join(RES, 'animator', n + '_fade.xml'), 'w').write(
            HEAD + '<objectAnimator %s\n    android:duration="600"\n    android:propertyName="fillAlpha"\n'
            '    android:repeatCount="infinite"\n    android:repeatMode="reverse"\n    android:valueFrom="1"\n'
            '    android:valueTo="0.2"\n    android:valueType="floatType" />\n' % NS)
        put(n, '<animated-vector %s\n    android:drawable="@drawable/%s_vector">\n    <target\n        android:name="shape"\n'
            '        android:animation="@animator/%s_fade" />\n</animated-vector>\n' % (NS, n, n))
    elif n.startswith(('ic_', 'baseline_', 'round_')):
        put(n, '<vector %s\n    android:width="24dp"\n    android:height="24dp"\n    android:viewportWidth="24"\n'
            '    android:viewportHeight="24">\n    <path\n        android:fillColor="%s"\n'
            '        android:pathData="M4,4h16v16h-16z" />\n</vector>\n' % (NS, c))
    elif n.startswith('ripple_'):
        put(n, '<ripple %s\n    android:color="#33000000">\n    <item android:id="@android:id/mask">\n'
            '        <shape android:shape="oval">\n            <solid android:color="#FFFFFFFF" />\n        </shape>\n'
            '    </item>\n</ripple>\n' % NS)
    elif 'border' in n:
        put(n, '<shape %s\n    android:shape="%s">\n    <stroke\n        android:width="2dp"\n        android:color="%s" />\n'
            '    <corners android:radius="8dp" />\n</shape>\n' % (NS, 'oval' if 'circle' in n else 'rectangle', c))
    else:
        put(n, '<shape %s\n    android:shape="%s">\n    <solid android:color="%s" />\n    <size\n        android:width="24dp"\n'
            '        android:height="24dp" />\n</shape>\n' % (NS, 'oval' if 'circle' in n else 'rectangle', c))
