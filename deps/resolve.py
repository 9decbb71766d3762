#!/usr/bin/env python3
"""Resolves a flat Maven dependency list (highest version wins, each type from its own POM) from the
roots in deps/roots.txt. usage: python3 deps/resolve.py $(cat deps/roots.txt) > deps/resolved.txt"""
import sys, os, re, urllib.request, xml.etree.ElementTree as ET
REPO = "https://repo.maven.apache.org/maven2"
CACHE = os.path.expanduser("~/.cache/pomres"); os.makedirs(CACHE, exist_ok=True)
NS = ""
def fetch(g, a, v):
    p = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
    c = os.path.join(CACHE, p.replace('/', '_'))
    if os.path.exists(c):
        d = open(c, "rb").read()
        if not d: print(f"# missing pom {g}:{a}:{v}", file=sys.stderr)
        return d or None
    m2 = os.path.expanduser("~/.m2/repository/" + p)
    if os.path.exists(m2):
        d = open(m2, 'rb').read()
    else:
        try: d = urllib.request.urlopen(f"{REPO}/{p}", timeout=60).read()
        except Exception as e:
            print(f"# missing pom {g}:{a}:{v} {e}", file=sys.stderr); d = b''
    open(c, 'wb').write(d); return d or None
def t(e, n):
    x = e.find(NS + n) if e is not None else None
    return x.text.strip() if x is not None and x.text else None
pomcache = {}
def load(g, a, v):
    k = (g, a, v)
    if k in pomcache: return pomcache[k]
    d = fetch(g, a, v)
    if d is None: pomcache[k] = None; return None
    d = re.sub(rb'\sxmlns="[^"]*"', b'', d)
    r = ET.fromstring(d)
    props, dm, deps = {}, {}, []
    par = r.find(NS + 'parent')
    if par is not None:
        pp = load(t(par, 'groupId'), t(par, 'artifactId'), t(par, 'version'))
        if pp: props.update(pp['props']); dm.update(pp['dm'])
    gg = t(r, 'groupId') or t(par, 'groupId'); vv = t(r, 'version') or t(par, 'version')
    props.update({'project.groupId': gg, 'project.version': vv, 'pom.version': vv, 'version': vv,
                  'project.parent.version': t(par, 'version') or vv, 'project.artifactId': a})
    pe = r.find(NS + 'properties')
    if pe is not None:
        for c in pe: props[c.tag.replace(NS, '')] = (c.text or '').strip()
    def sub(s):
        for _ in range(5):
            if s is None or '${' not in s: return s
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    for d_ in r.findall(f'{NS}dependencyManagement/{NS}dependencies/{NS}dependency'):
        G, A, V = sub(t(d_, 'groupId')), sub(t(d_, 'artifactId')), sub(t(d_, 'version'))
        if t(d_, 'scope') == 'import':
            b = load(G, A, V)
            if b:
                for kk, vv2 in b['dm'].items(): dm.setdefault(kk, vv2)
        else: dm[(G, A)] = V
    for d_ in r.findall(f'{NS}dependencies/{NS}dependency'):
        G, A = sub(t(d_, 'groupId')), sub(t(d_, 'artifactId'))
        V = sub(t(d_, 'version')) or dm.get((G, A))
        deps.append((G, A, V, t(d_, 'scope') or 'compile', t(d_, 'optional') == 'true', t(d_, 'classifier')))
    res = {'props': props, 'dm': dm, 'deps': deps, 'packaging': t(r, 'packaging') or 'jar'}
    pomcache[k] = res; return res
def vkey(v):
    out = []
    for p in re.split(r'[.\-]', v):
        if p.isdigit(): out.append((2, int(p), ''))
        else:
            q = p.lower(); rank = {'alpha': 0, 'beta': 0, 'rc': 0, 'dev': -1, 'snapshot': -1}
            m = re.match(r'([a-z]+)(\d*)', q)
            out.append((0 if (m and m.group(1) in rank) else 1, int(m.group(2) or 0) if m else 0, q))
    return out
def clean(v):
    if not v: return v
    if v[0] in '[(':
        parts = [x for x in v.strip('[]()').split(',') if x.strip()]
        return parts[-1].strip() if v.endswith(']') else parts[0].strip()
    return v
def main():
    roots = [x.split(':') for x in sys.argv[1:] if not x.startswith('-')]
    pinned = {(r[0], r[1]): r[2] for r in roots}
    best = dict(pinned)
    while True:
        # walk from the roots at the current winning versions; gather every version asked for
        asked, reached, queue = {}, set(), [(g, a) for g, a, _ in roots]
        while queue:
            g, a = queue.pop()
            if (g, a) in reached: continue
            reached.add((g, a))
            p = load(g, a, best[(g, a)])
            if not p: continue
            for G, A, V, sc, opt, cl in p['deps']:
                if sc in ('test', 'provided', 'system') or opt or cl: continue
                V = clean(V)
                if not V: continue
                asked.setdefault((G, A), set()).add(V)
                if (G, A) not in best: best[(G, A)] = V
                queue.append((G, A))
        new = dict(best)
        for ga, vs in asked.items():
            if ga in pinned: continue
            top = max(vs, key=vkey)
            if vkey(top) > vkey(new[ga]): new[ga] = top
        if new == best: break
        best = new
    for (g, a) in sorted(reached):
        v = best[(g, a)]
        p = load(g, a, v)
        typ = p['packaging'] if p else 'jar'
        if typ in ('bundle', 'maven-plugin'): typ = 'jar'
        print(f"{g}:{a}:{v}:{typ}")
main()
