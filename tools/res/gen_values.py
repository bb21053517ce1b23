#!/usr/bin/env python3
"""Adds the plain value resources (ids, strings, colours, dimens, styles, attrs, arrays) for every R name
that src/main/java uses and the linked libraries don't define (input: `rcheck.py` output on stdin).
Strings get a %n$s placeholder for each format argument found at their call sites."""
import os, re, sys, zlib
sys.path.insert(0, os.path.dirname(__file__))
import rnames
RES = os.path.join(os.path.dirname(__file__), '..', '..', 'src', 'main', 'res')
missing = {}
for line in sys.stdin:
    t, n = line.split()
    missing.setdefault(t, []).append(n)

def write(path, body):
    """Adds the one-line entries of body to the file, keeping the entries it has (so a rerun only adds)."""
    path = os.path.join(RES, path)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    entries = {}
    old = open(path).read() if os.path.exists(path) else ''
    for line in old.splitlines() + body.splitlines():
        m = re.search(r'name="(\w+)"', line)
        if m: entries.setdefault(m.group(1), line)
    with open(path, 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join(entries[k] + '\n' for k in sorted(entries)) + '</resources>\n')

def args_after(src, i):
    """Counts the top-level arguments of the call whose '(' is at src[i]."""
    depth, n, j, seen = 0, 0, i, False
    while j < len(src):
        c = src[j]
        if c in '([{': depth += 1
        elif c in ')]}':
            depth -= 1
            if depth == 0: return n + (1 if seen else 0)
        elif c == ',' and depth == 1: n += 1; seen = False; j += 1; continue
        elif c == '"':
            j += 1
            while j < len(src) and src[j] != '"': j += 2 if src[j] == '\\' else 1
        elif not c.isspace() and depth >= 1: seen = True
        j += 1
    return n

def format_args():
    """string name -> number of format arguments at its call sites (max)."""
    out = {}
    root = rnames.ROOT
    for d, _, fs in os.walk(root):
        for f in fs:
            if not f.endswith(('.java', '.kt')): continue
            src = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
            # getString(R.string.x, a, b) / getString(ctx, R.string.x, a)
            for m in re.finditer(r'\b(?:getString|stringOf|getText)\s*\(', src):
                p = m.end() - 1
                k = args_after(src, p)
                inner = src[p:p + 400]
                mm = re.match(r'\(\s*(?:[\w.]+\s*,\s*)?(?:com\.sytazo\.app\.)?R\.string\.(\w+)', inner)
                if mm:
                    first = 2 if re.match(r'\(\s*[\w.]+\s*,\s*(?:com\.sytazo\.app\.)?R\.string', inner) else 1
                    out[mm.group(1)] = max(out.get(mm.group(1), 0), k - first)
                    # Kotlin: getString(R.string.x).format(a, b)
                    end = p; depth = 0
                    while end < len(src):
                        if src[end] == '(': depth += 1
                        elif src[end] == ')':
                            depth -= 1
                            if depth == 0: break
                        end += 1
                    fm = re.match(r'\s*\.format\s*\(', src[end + 1:end + 40])
                    if fm:
                        out[mm.group(1)] = max(out[mm.group(1)], args_after(src, end + 1 + fm.end() - 1))
            # String.format(getString(R.string.x), a, b)
            for m in re.finditer(r'String\.format\s*\(', src):
                p = m.end() - 1
                mm = re.match(r'\(\s*(?:Locale\.\w+\s*,\s*)?[\w.]*(?:getString|getText)\s*\(\s*(?:com\.sytazo\.app\.)?R\.string\.(\w+)\s*\)', src[p:p + 300])
                if mm:
                    k = args_after(src, p) - (2 if 'Locale.' in mm.group(0) else 1)
                    out[mm.group(1)] = max(out.get(mm.group(1), 0), k)
    return out

SPECIAL = {
    'prefixUrl': 'https://links.example',
    'dynamicUrl': 'https://app.example/event/%1$s',
    'dynamicUrlEvent': 'https://app.example/event/%1$s?ref=%2$s',
    'dynamicUrlProfile': 'https://app.example/profile/%1$s?ref=%2$s',
    'default_web_client_id': 'placeholder-web-client-id.apps.googleusercontent.com',
    'google_maps_key': 'placeholder-maps-key',
    'paiement_method_pros_link': 'https://app.example/pro',
    'paiement_method_pros_link_withoutEmail': 'https://app.example/pro',
}

def text_of(name, n):
    if name in SPECIAL: return SPECIAL[name]
    words = re.sub(r'([a-z])([A-Z])', r'\1 \2', name).replace('_', ' ').split()
    t = ' '.join(words).strip().lower()
    t = t[:1].upper() + t[1:]
    if n > 0:
        t += ': ' + ' '.join('%%%d$s' % (i + 1) for i in range(n))
    return t.replace("'", "\\'").replace('@', '\\@').replace('?', '\\?')

def strings():
    fa = format_args()
    body = ''.join('    <string name="%s">%s</string>\n' % (n, text_of(n, fa.get(n, 0))) for n in sorted(missing.get('string', [])))
    write('values/strings.xml', body)

def colour_of(name):
    fixed = {'white': '#FFFFFFFF', 'whiteAnyMode': '#FFFFFFFF', 'transparent': '#00000000', 'black_50': '#80000000',
             'black_70_anymode': '#B3000000', 'colorPrimary': '#FF5B3CC4', 'colorPrimaryDark': '#FF3A2490',
             'colorPrimary20': '#335B3CC4', 'colorPrimary50': '#805B3CC4', 'colorPrimary87': '#DE5B3CC4',
             'colorOverlay': '#99000000', 'colorOverlay60': '#99000000', 'darkGrey': '#FF333333', 'darkGrey70': '#B3333333',
             'darkGreyAnyMode': '#FF333333', 'colorLightGrey': '#FFDDDDDD', 'colorButtonGrey': '#FFBDBDBD',
             'colorButtonGreyAnyMode': '#FFBDBDBD', 'colorDelimiter': '#FFE0E0E0', 'colorNegativeCta': '#FFE53935',
             'flag_red': '#FFE53935', 'quantum_error_dark': '#FFC53929', 'quantum_grey': '#FF9E9E9E',
             'window_background': '#FFFAFAFA', 'colorCell': '#FFFFFFFF', 'colorCreateBackground': '#FFF5F5F5',
             'com_facebook_blue': '#FF1877F2', 'color_whatsapp': '#FF25D366', 'color_tiktok': '#FF010101',
             'color_snapchat': '#FFFFFC00', 'interest_blue': '#FF2F80ED', 'interest_blue_start': '#FF56CCF2',
             'interest_green': '#FF27AE60', 'interest_green_end': '#FF6FCF97', 'interest_orange': '#FFF2994A',
             'interest_orange_endr': '#FFF2C94C', 'interest_pink': '#FFEB5757', 'interest_purple': '#FF9B51E0',
             'colorIconBackgroundBis': '#FFEDE7F6'}
    if name in fixed: return fixed[name]
    return '#FF%06X' % (zlib.crc32(name.encode()) & 0xFFFFFF)

def colours():
    body = ''
    for n in sorted(missing.get('color', [])):
        if n.startswith('selector_'): continue  # a colour state list in res/color/
        body += '    <color name="%s">%s</color>\n' % (n, colour_of(n))
    write('values/colors.xml', body)
    for n in missing.get('color', []):
        if n.startswith('selector_'):
            p = os.path.join(RES, 'color', n + '.xml'); os.makedirs(os.path.dirname(p), exist_ok=True)
            open(p, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<selector xmlns:android="http://schemas.android.com/apk/res/android">\n'
                               '    <item android:state_enabled="false" android:color="#FFBDBDBD" />\n'
                               '    <item android:state_selected="true" android:color="#FF5B3CC4" />\n'
                               '    <item android:color="#FF333333" />\n</selector>\n')

def dimens():
    body = ''
    for n in sorted(missing.get('dimen', [])):
        num = re.findall(r'\d+', n)
        v = int(num[-1]) if num else 16
        if n == 'event_peek_height': v = 320
        unit = 'sp' if n.startswith('sp') else 'dp'
        sign = '-' if n.startswith('negative') else ''
        body += '    <dimen name="%s">%s%d%s</dimen>\n' % (n, sign, v, unit)
    write('values/dimens.xml', body)

def ids():
    body = ''.join('    <item name="%s" type="id" />\n' % n for n in sorted(missing.get('id', [])))
    write('values/ids.xml', body)

if __name__ == '__main__':
    ids(); strings(); colours(); dimens()
