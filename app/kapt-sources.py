#!/usr/bin/env python3
"""Writes the copy of the sources that kapt reads: each `@AndroidEntryPoint(Base::class) class X : Hilt_X(...)`
(and @HiltAndroidApp) is `@AndroidEntryPoint class X : Base(...)` there, as the Hilt Gradle plugin has it before
its bytecode step. Hilt's
processor then writes Hilt_X from it (with its superclass check off), and the real compile builds the sources
as they are, on top of kapt's Hilt_X. Without this, kapt's analysis stops on the Hilt_X that do not exist yet.
usage: kapt-sources.py SRC_DIR OUT_DIR"""
import os, re, shutil, sys
src, out = sys.argv[1], sys.argv[2]
shutil.rmtree(out, ignore_errors=True)
shutil.copytree(src, out)
for d, _, fs in os.walk(out):
    for f in fs:
        if not (f.endswith('.kt') or f.endswith('.java')):
            continue
        p = os.path.join(d, f)
        s = open(p, encoding='utf-8').read()
        if 'Hilt_' not in s:
            continue
        o = s
        for m in list(re.finditer(r'@(AndroidEntryPoint|HiltAndroidApp)\(\s*(?:value\s*=\s*)?([\w.]+)(?:::|\.)class\s*\)', o)):
            cm = re.search(r'class\s+(\w+)', o[m.end():])
            if cm:
                s = re.sub(r'\bHilt_' + cm.group(1) + r'\b', m.group(2), s)
                s = s.replace(m.group(0), '@' + m.group(1), 1)
        if s != o:
            open(p, 'w', encoding='utf-8').write(s)
