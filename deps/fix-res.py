#!/usr/bin/env python3
"""Rewrites an AAR's res folder into what Debian's aapt 1 reads: <id name="x"/> as <item type="id">,
aapt2 <macro>s replaced by their values, an attr listed twice in one declare-styleable kept once, no format on an android: attr there, and @+id for ids that layouts use before declaring."""
import os, re, sys
res = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macros = {}
for f in files:
    if '/values' not in f: continue
    s = open(f, encoding='utf-8').read()
    for m in re.finditer(r'<macro name="([^"]+)">\s*(.*?)\s*</macro>', s, re.S):
        macros[m.group(1)] = m.group(2)
for f in files:
    s0 = s = open(f, encoding='utf-8').read()
    if '/values' in f:
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', s, flags=re.S)
        def dedupe(m):
            seen = set(); out = []
            for line in m.group(0).split('\n'):
                a = re.search(r'<attr name="([^"]+)"\s*/>', line)
                if a and a.group(1) in seen: continue
                if a: seen.add(a.group(1))
                out.append(line)
            return '\n'.join(out)
        s = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, s, flags=re.S)
        s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%p?)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        # an android: attr is only referenced in a styleable; aapt 1 takes a format there as a redefinition
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
    else:  # aapt 1 needs @+id for an id that the file declares further down
        s = s.replace('"@id/', '"@+id/')
    for _ in range(3):
        s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
    if s != s0: open(f, 'w', encoding='utf-8').write(s)
