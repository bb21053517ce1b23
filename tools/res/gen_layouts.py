#!/usr/bin/env python3
"""Writes src/main/res/layout/*.xml from the binding classes (app/ui/binding) and the inflate sites.
For each R.layout.X it finds the binding class bound to the inflated view (XBinding.bind/inflate in the same
statement, ViewBindingModel<XBinding>(R.layout.X), or else the one binding class the file casts to / binds),
and the ids that findViewById reads in that file; the layout then holds, under a root of the type the
binding casts to, each looked-up view with its id and type. Usage: gen_layouts.py [outdir] (default res/layout)."""
import os, re, sys
sys.path.insert(0, os.path.dirname(__file__))
import rnames
ROOT = rnames.ROOT
OUT = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, '..', 'res', 'layout')
FRAMEWORK = {'android.widget', 'android.view', 'android.webkit'}
ABSTRACT = {'View': 'View', 'ViewGroup': 'FrameLayout', 'CompoundButton': 'CheckBox', 'AbsListView': 'ListView',
            'AdapterView': 'ListView', 'ViewAnimator': 'ViewFlipper', 'AbsSeekBar': 'SeekBar'}
SINGLE_CHILD = {'ScrollView', 'HorizontalScrollView', 'androidx.core.widget.NestedScrollView',
                'androidx.swiperefreshlayout.widget.SwipeRefreshLayout'}
NO_CHILDREN = {'androidx.recyclerview.widget.RecyclerView', 'com.airbnb.epoxy.EpoxyRecyclerView',
               'androidx.viewpager.widget.ViewPager', 'androidx.viewpager2.widget.ViewPager2', 'ListView', 'GridView'}
GROUPS = {'FrameLayout', 'LinearLayout', 'RelativeLayout', 'TableLayout', 'TableRow', 'GridLayout', 'RadioGroup',
          'ViewFlipper', 'ScrollView', 'HorizontalScrollView'}
GROUP_HINTS = ('Layout', 'CardView', 'ChipGroup', 'Toolbar', 'ScrollView', 'Group', 'Bar')

def read(p): return open(p, encoding='utf-8', errors='replace').read()

def all_sources():
    for d, _, fs in os.walk(ROOT):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                p = os.path.join(d, f)
                yield os.path.relpath(p, ROOT), read(p)

SRC = dict(all_sources())
CLASSES = {}  # simple name -> package, for the app's own view classes
for rel, s in SRC.items():
    m = re.search(r'^package\s+([\w.]+)', s, re.M)
    CLASSES.setdefault(os.path.basename(rel).rsplit('.', 1)[0], m.group(1) if m else '')

def imports(src):
    out = {}
    for m in re.finditer(r'^import\s+([\w.]+)\.(\w+)\s*;?\s*$', src, re.M):
        out[m.group(2)] = m.group(1) + '.' + m.group(2)
    return out

def fqn(t, imp, pkg):
    t = t.split('<')[0].strip()
    if t in ABSTRACT: t = ABSTRACT[t]
    if '.' in t:
        return t
    full = imp.get(t)
    if full:
        p = full.rsplit('.', 1)[0]
        return t if p in FRAMEWORK else full
    if t in CLASSES and CLASSES[t] and t not in GROUPS:
        return CLASSES[t] + '.' + t
    return t  # android.widget / android.view class named without import

def body_of(src, start):
    i = src.index('{', start); depth = 0
    for j in range(i, len(src)):
        if src[j] == '{': depth += 1
        elif src[j] == '}':
            depth -= 1
            if depth == 0: return src[i:j + 1]
    return src[i:]

ID = r'(?:com\.sytazo\.app\.)?R\.id\.(\w+)'

def parse_binding(name, src):
    imp = imports(src)
    pkg = (re.search(r'^package\s+([\w.]+)', src, re.M) or [None, ''])[1]
    m = re.search(r'static\s+(?:final\s+)?' + name + r'\s+bind\s*\(', src)
    if not m: return None
    body = body_of(src, m.end())
    # root type
    root = None
    pm = re.search(r'bind\s*\(\s*(?:@\w+\s+)?(?:final\s+)?View\s+(\w+)', src[m.start():])
    param = pm.group(1) if pm else 'rootView'
    rm = re.search(r'new\s+' + name + r'\s*\(\s*\((\w[\w.]*)\)\s*' + param + r'\b', body) \
        or re.search(r'\((\w[\w.]*)\)\s*' + param + r'\b', body)
    if rm: root = rm.group(1)
    else:
        cm = re.search(r'(?:public|private)\s+' + name + r'\s*\(\s*(?:@NonNull\s+)?(?:final\s+)?(\w[\w.]*)\s+\w+', src)
        if cm: root = cm.group(1)
    root = fqn(root or 'FrameLayout', imp, pkg)
    children, cur, seen = [], None, set()
    nested = {}  # variable -> binding class
    for nm in re.finditer(r'\b([A-Z]\w*Binding\w*)\s*\.\s*bind\s*\(\s*(\w+)\s*\)', body):
        if nm.group(1) != name: nested[nm.group(2)] = nm.group(1)
    idvars = {'id'}
    body = re.sub(r'/\*.*?\*/', '', re.sub(r'//[^\n]*', '', body), flags=re.S)
    for st in re.split(r'[;{}]', body):
        am = re.match(r'(?:int\s+)?(\w+)\s*=\s*' + ID + r'$', st.strip())
        if am: cur = am.group(2); idvars.add(am.group(1)); continue
        if 'getResourceName' in st or not re.search(r'\(\s*(?:[^();]*,\s*)?(?:' + '|'.join(idvars) + r'|R\.id\.\w+)\s*[,)]', st): continue
        ids = re.findall(ID, st)
        if not ids:
            if cur: ids = [cur]
            else: continue
        i = ids[0]
        if i in seen: continue
        t = None
        cm = re.search(r'\(\s*([\w.]*[A-Z]\w*)\s*\)\s*[\w.]+\s*\(', st)
        dm = re.search(r'(?:final\s+)?([\w.]+(?:<[^>]*>)?)\s+(\w+)\s*=\s*', st)
        if cm: t = cm.group(1)
        elif dm and dm.group(1) not in ('return', 'id'): t = dm.group(1)
        else:  # Type v; ... v = find(...)
            am2 = re.match(r'\s*(\w+)\s*=', st)
            vd = am2 and re.search(r'([A-Z][\w.]*)\s+' + am2.group(1) + r'\s*;', body)
            if vd: t = vd.group(1); dm = am2
        gm = re.search(r'find\w*\s*<\s*(\w[\w.]*)\s*>', st)
        if gm: t = gm.group(1)
        var = (dm.group(2) if dm.re.groups >= 2 else dm.group(1)) if dm else None
        seen.add(i)
        children.append((i, fqn(t or 'View', imp, pkg), nested.get(var)))
    return {'root': root, 'children': children}

# binding classes the code names that are there under another name (notes/missing.tsv, kind D)
ALIASES = {'RecyclerviewWithDotsBinding': 'PagedRecyclerBinding', 'ViewholderEventInfoBinding': 'FilterFormBinding',
           'OnboardingProfileBinding': 'ProfileEditBinding'}
BINDINGS = {}
for rel, s in SRC.items():
    if rel.endswith('.java'):
        n = os.path.basename(rel)[:-5]
        if re.search(r'static\s+(?:final\s+)?' + n + r'\s+bind\s*\(', s):
            b = parse_binding(n, s)
            if b: BINDINGS[n] = b

def stmt_around(src, pos):
    """The statement around pos; a `when` arm or another R.layout use also ends it."""
    ls = src.rfind('\n', 0, pos)
    arm = re.match(r'\s*(?:com\.sytazo\.app\.)?R\.layout\.\w+\s*->', src[ls + 1:pos + 200])
    a = max(src.rfind(';', 0, pos), src.rfind('{', 0, pos), src.rfind('}', 0, pos), src.rfind('\n\n', 0, pos),
            ls if arm else -1)
    nxt = src.find('R.layout.', pos + 9)
    b = min([x for x in (src.find(';', pos), src.find('\n\n', pos), src.find('{', pos), src.find('}', pos),
                         src.rfind('\n', 0, nxt) if nxt != -1 else -1) if x > pos] or [len(src)])
    return src[a + 1:b], pos - a - 1

def find_lookups(src, var=None):
    """(id, type) of the views that findViewById (on var, if given) or a lazy view delegate looks up."""
    imp = imports(src); out = []
    delegated = src
    if var:  # only var.findViewById(...)
        src = '\n'.join(re.findall(r'[^\n]*\b' + var + r'\s*[?!]*\.\s*findViewById[^\n]*', src))
    for m in re.finditer(r'findViewById\s*(?:<[^>]*>)?\s*\(\s*' + ID + r'\s*\)\s*as\??\s*([\w.]+)', src): out.append((m.group(1), fqn(m.group(2), imp, '')))
    for m in re.finditer(r'findViewById\s*<\s*(\w[\w.]*)\s*>\s*\(\s*' + ID, src): out.append((m.group(2), fqn(m.group(1), imp, '')))
    for m in re.finditer(r'findViewById\s*\(\s*' + ID + r'\s*\)\s*as\??\s*(\w[\w.]*)', src): out.append((m.group(1), fqn(m.group(2), imp, '')))
    for m in re.finditer(r'\(\s*(\w[\w.]*)\s*\)\s*[\w.()]*findViewById\s*\(\s*' + ID, src): out.append((m.group(2), fqn(m.group(1), imp, '')))
    for m in re.finditer(r'(?:val|var)\s+\w+\s*:\s*(\w[\w.]*)\??\s*=\s*[\w.()]*findViewById\s*\(\s*' + ID, src): out.append((m.group(2), fqn(m.group(1), imp, '')))
    for m in re.finditer(r'(\w+)\s*=\s*[\w.()]*findViewById\s*\(\s*' + ID, src):
        dm = re.search(r'([A-Z][\w.]*)(?:<[^>]*>)?\s+' + m.group(1) + r'\s*[;=]', src) \
            or re.search(r'(?:val|var)\s+' + m.group(1) + r'\s*:\s*([A-Z][\w.]*)', src)
        if dm: out.append((m.group(2), fqn(dm.group(1), imp, '')))
    for m in re.finditer(r'findViewById\s*\(\s*' + ID, src): out.append((m.group(1), 'View'))
    # delegated lookups: val x: T by lazyView(R.id.y) / val x by lazyView<T>(this, R.id.y)
    for m in re.finditer(r'(?:val|var)\s+\w+\s*(?::\s*([\w.]+)\??\s*)?by\s+\w+\s*(?:<\s*([\w.]+)\s*>)?\s*\((?:[^();]*,\s*)?' + ID + r'\s*\)', delegated):
        out.append((m.group(3), fqn(m.group(1) or m.group(2) or 'View', imp, '')))
    return out

LAYOUTS = {}  # name -> {'bindings': [], 'root': None, 'lookups': []}
for rel, s in SRC.items():
    if rel.startswith('com/app/imagepickerlibrary/'): continue
    file_bindings = [ALIASES.get(b, b) for b in dict.fromkeys(re.findall(r'\b(\w+Binding\w*)\b', s)) if ALIASES.get(b, b) in BINDINGS
                     and re.search(r'(?:as\??\s+|\(\s*|\w\s*:\s*)' + b + r'\b|\b' + b + r'\.(?:bind|inflate)\s*\(|ViewBindingModel\s*<\s*' + b + r'\s*>', s)]
    for m in re.finditer(r'(?:com\.sytazo\.app\.)?R\.layout\.(\w+)', s):
        L = LAYOUTS.setdefault(m.group(1), {'bindings': [], 'root': None, 'lookups': [], 'files': set()})
        L['files'].add(rel)
        st, k = stmt_around(s, m.start())
        bs = [ALIASES.get(b, b) for b in re.findall(r'(\w+)\s*\.\s*(?:bind|inflate)\s*\(', st) if ALIASES.get(b, b) in BINDINGS]
        if not bs:  # a factory of another class: XHolder.Factory.inflateBinding(group)
            for fm in re.finditer(r'\b([A-Z]\w+)(?:\.[A-Z]\w+)*\.(inflate\w*)\s*\(', st):
                other = next((v for k, v in SRC.items() if os.path.basename(k).rsplit('.', 1)[0] == fm.group(1)), '')
                dm = re.search(r'fun\s+' + fm.group(2) + r'\s*\(', other)
                if dm:
                    bs += [ALIASES.get(b, b) for b in re.findall(r'(\w+Binding\w*)\.(?:bind|inflate)\s*\(', other[dm.end():dm.end() + 400])
                           if ALIASES.get(b, b) in BINDINGS][:1]
        vm = re.search(r'ViewBindingModel\s*<\s*(\w+)\s*\??>\s*\(\s*$', s[max(0, m.start() - 200):m.start()])
        if vm and ALIASES.get(vm.group(1), vm.group(1)) in BINDINGS: bs = [ALIASES.get(vm.group(1), vm.group(1))]
        if rel.startswith('app/ui/binding/') and not bs: bs = [os.path.basename(rel)[:-5]]
        cm = re.search(r'inflate\s*\(\s*(?:com\.sytazo\.app\.)?R\.layout\.' + m.group(1) + r'[^()]*\)\s*as\??\s*([\w.]*[A-Z]\w*)', st) \
            or re.search(r'\(\s*([\w.]*[A-Z]\w*)\s*\)\s*[\w.()]*inflate\s*\(\s*(?:com\.sytazo\.app\.)?R\.layout\.' + m.group(1), st)
        if 'ArrayAdapter' in st: L['root'] = 'TextView'; continue
        if cm and cm.group(1) not in ('ViewGroup', 'View'):
            L['root'] = fqn(cm.group(1), imports(s), '')
            continue
        unknown = re.search(r'\w+Binding\w*\s*\.\s*(?:bind|inflate)\s*\(|ViewBindingModel\s*<\s*(?!ViewBinding\b)\w+', st)
        vm = re.search(r'.*(?:val|var|View)\s+(\w+)(?:\s*:\s*[\w.?]+)?\s*=[^;]*\binflate\s*\([^;]*$', st[:k], re.S)
        var = vm.group(1) if vm else None
        if var and not bs:  # val view = inflate(...); XBinding.bind(view)
            bs = [ALIASES.get(b, b) for b in re.findall(r'(\w+)\s*\.\s*bind\s*\(\s*' + var + r'\s*\)', s)][:1]
            unknown = unknown or (bs and bs[0] not in BINDINGS)
            bs = [b for b in bs if b in BINDINGS]
        if not bs and not unknown and not var and len(file_bindings) == 1: bs = file_bindings
        for b in bs:
            if b not in L['bindings']: L['bindings'].append(b)
        if not bs and not unknown:
            L['lookups'] += find_lookups(s, var)

# layouts that only XML names (no R.layout in the code): name -> binding class
for _n, _b in {'calendar_day': 'LegendBinding'}.items():
    LAYOUTS.setdefault(_n, {'bindings': [_b], 'root': None, 'lookups': [], 'files': set()})

def is_group(t):
    s = t.rsplit('.', 1)[-1]
    return t in GROUPS or t in SINGLE_CHILD or s.endswith(GROUP_HINTS) or t.startswith('androidx.constraintlayout.motion') \
        or s in ('MaterialCardView', 'CardView', 'Toolbar')

def element(t, attrs, kids, ind):
    if t == 'View' and kids: t = 'FrameLayout'
    pad = ' ' * ind
    a = ''.join('\n%s    %s' % (pad, x) for x in attrs)
    if t.rsplit('.', 1)[-1] in ('LinearLayout', 'RadioGroup') or t.endswith('LinearLayoutCompat'):
        a += '\n%s    android:orientation="vertical"' % pad
    if t.endswith('ViewStub') or t in NO_CHILDREN or not kids:
        return '%s<%s%s />\n' % (pad, t, a)
    inner = ''.join(kids)
    if t in SINGLE_CHILD and len(kids) > 1:
        inner = '%s    <LinearLayout\n%s        android:layout_width="match_parent"\n%s        android:layout_height="wrap_content"\n' \
                '%s        android:orientation="vertical">\n%s%s    </LinearLayout>\n' % (pad, pad, pad, pad,
                ''.join('    ' + l + '\n' for l in inner.rstrip('\n').split('\n')), pad)
    return '%s<%s%s>\n%s%s</%s>\n' % (pad, t, a, inner, pad, t)

# attributes the code relies on: (layout, id) -> attribute lines
EXTRA = {
    # ContactAddViewHolder casts these backgrounds to AnimationDrawable and starts them
    ('viewholder_add_friends_large', 'container'): ['android:background="@drawable/anim_gradient_list"'],
    ('viewholder_add_friends_large', 'imageView36'): ['android:background="@drawable/anim_gradient_list"'],
}
# BottomSheetBehavior.from(view) needs the view to be a CoordinatorLayout child with that behaviour
SHEET = ['xmlns:app="http://schemas.android.com/apk/res-auto"',
         'app:layout_behavior="com.google.android.material.bottomsheet.BottomSheetBehavior"']
for _k in [('main_activity', 'bottomSheet'), ('main_activity', 'bottomSheetCommunity'), ('main_activity', 'bottomSheetPlace'),
           ('activity_place_detail', 'bottomSheet'), ('activity_place_search', 'bottomSheet'),
           ('activity_place_search', 'containerPlaceCard')]:
    EXTRA[_k] = SHEET
# the calendar views need a day layout (app:cv_dayViewResource); DayItemViewHolder binds it with LegendBinding
CAL = ['xmlns:app="http://schemas.android.com/apk/res-auto"', 'app:cv_dayViewResource="@layout/calendar_day"']
EXTRA[('bottomsheet_agenda', 'calendarView')] = CAL
EXTRA[('bottomsheet_agenda', 'calendarViewWeek')] = CAL
CURRENT = [None]

def child_xml(i, t, nest, ind, depth=0):
    attrs = ['android:id="@+id/%s"' % i, 'android:layout_width="wrap_content"', 'android:layout_height="wrap_content"']
    attrs += EXTRA.get((CURRENT[0], i), [])
    kids = []
    if isinstance(nest, list):
        kids = [child_xml(ci, ct, cn, ind + 4, depth + 1) for ci, ct, cn in nest]
    elif nest and nest in BINDINGS and depth < 4:
        nb = BINDINGS[nest]; t = nb['root']
        kids = [child_xml(ci, ct, cn, ind + 4, depth + 1) for ci, ct, cn in nb['children']]
    return element(t, attrs, kids, ind)

report = []
os.makedirs(OUT, exist_ok=True)
for name, L in sorted(LAYOUTS.items()):
    CURRENT[0] = name
    root, kids, seen = L['root'], [], set()
    for b in L['bindings']:
        B = BINDINGS[b]
        root = root or B['root']
        for i, t, n in B['children']:
            if i not in seen: seen.add(i); kids.append((i, t, n))
    for i, t in L['lookups']:
        if i not in seen: seen.add(i); kids.append((i, t, None))
        elif t != 'View':
            kids = [(ki, t if ki == i and kt == 'View' else kt, kn) for ki, kt, kn in kids]
    root = root or ('FrameLayout' if kids else 'FrameLayout')
    if root == 'View': root = 'FrameLayout'
    if kids and not is_group(root):
        report.append('%s: root %s is not a container but %d views are looked up under it' % (name, root, len(kids)))
    attrs = ['xmlns:android="http://schemas.android.com/apk/res/android"', 'android:layout_width="match_parent"',
             'android:layout_height="wrap_content"']
    # TextInputLayout.getEditText() is the EditText inside it: each takes the next text field looked up
    edits = [k for k in kids if k[1].endswith('EditText') and not k[2]]
    for n_, k in enumerate(kids):
        if k[1].endswith('TextInputLayout') and not k[2] and edits:
            e = edits.pop(0); kids[n_] = (k[0], k[1], [e]); kids.remove(e)
    xml = element(root, attrs, [child_xml(i, t, n, 4) for i, t, n in kids] if is_group(root) else [], 0)
    open(os.path.join(OUT, name + '.xml'), 'w').write('<?xml version="1.0" encoding="utf-8"?>\n' + xml)
    if not L['bindings'] and not L['lookups']:
        report.append('%s: no binding class or lookup found (%s)' % (name, ', '.join(sorted(L['files']))))
print('\n'.join(report))
print(len(LAYOUTS), 'layouts,', sum(1 for L in LAYOUTS.values() if L['bindings']), 'from binding classes', file=sys.stderr)
