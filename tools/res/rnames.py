#!/usr/bin/env python3
"""Lists every com.sytazo.app.R name that src/main/java uses, as 'type name' lines (with --files: type name file).
R.ViewIds is counted as R.id."""
import os, re, sys
ROOT = os.path.join(os.path.dirname(__file__), '..', '..', 'src', 'main', 'java')
TYPES = 'id|string|layout|drawable|color|dimen|style|anim|raw|attr|menu|array|xml|plurals|font|integer|bool|styleable|mipmap|animator|interpolator|transition|ViewIds'
PAT = re.compile(r'(?<![\w.])(?:com\.sytazo\.app\.)?R\.(' + TYPES + r')\.([A-Za-z_][A-Za-z0-9_]*)')
VIEWIDS = re.compile(r'(?<![\w.])ViewIds\.([A-Za-z_][A-Za-z0-9_]*)')

def scan(root=ROOT):
    out = {}
    for d, _, fs in os.walk(root):
        for f in fs:
            if not f.endswith(('.java', '.kt')):
                continue
            p = os.path.join(d, f)
            src = open(p, encoding='utf-8', errors='replace').read()
            rel = os.path.relpath(p, root)
            if rel.startswith('com/app/imagepickerlibrary/'):
                continue  # the ImagePicker library's own R
            for t, n in PAT.findall(src):
                if t == 'ViewIds': t = 'id'
                out.setdefault((t, n), set()).add(rel)
            if 'import com.sytazo.app.R.ViewIds' in src:
                for n in VIEWIDS.findall(src):
                    out.setdefault(('id', n), set()).add(rel)
    return out

if __name__ == '__main__':
    names = scan()
    for (t, n) in sorted(names):
        print(t, n, *(sorted(names[(t, n)]) if '--files' in sys.argv else []))
