#!/usr/bin/env python3
"""Writes deps/pom.xml from deps/resolved.txt (the flat list that resolve.py printed)."""
import os
here = os.path.dirname(os.path.abspath(__file__))
rows = [l.strip().split(':') for l in open(os.path.join(here, 'resolved.txt')) if l.strip() and not l.startswith('#')]
deps = ''.join(f'''
    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type>
      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'''
               for g, a, v, t in (r[:4] for r in rows) if t in ('jar', 'aar'))
tpl = open(os.path.join(here, 'pom.template.xml')).read()
open(os.path.join(here, 'pom.xml'), 'w').write(tpl.replace('<!--DEPENDENCIES-->', deps))
