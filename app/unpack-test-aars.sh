#!/bin/bash
# Unzips the classes of the test-scope AARs that Robolectric brings into target/test-classes.
set -e
t="$1"
for a in "$t"/test-aars/*.aar; do
  [ -f "$a" ] || continue
  d="$a.d"; mkdir -p "$d"; unzip -qo "$a" classes.jar -d "$d" || true
  [ -f "$d/classes.jar" ] || continue
  unzip -qo "$d/classes.jar" -d "$t/test-classes" -x "META-INF/MANIFEST.MF" || true
done
