#!/usr/bin/env python3
"""Prints each com.sytazo.app.R name used under src/main/java that the generated R.java lacks."""
import os, re, sys
sys.path.insert(0, os.path.dirname(__file__))
import rnames
here = os.path.join(os.path.dirname(__file__), '..', '..')
rjava = open(os.path.join(here, 'target/generated-sources/r/com/sytazo/app/R.java')).read()
have, cur = set(), None
for line in rjava.splitlines():
    m = re.match(r'\s*public static final class (\w+)', line)
    if m: cur = m.group(1); continue
    m = re.match(r'\s*public static (?:final )?int(?:\[\])? (\w+)\s*=', line)
    if m and cur: have.add((cur, m.group(1)))
missing = [(t, n) for (t, n) in sorted(rnames.scan()) if (t, n) not in have]
for t, n in missing: print(t, n)
print(len(missing), 'missing', file=sys.stderr)
