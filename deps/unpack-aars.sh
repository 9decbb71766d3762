#!/bin/bash
# Unpacks each AAR that copy-dependencies put in target/aars: its classes.jar and libs/*.jar into
# target/classes (the class path the app module compiles against), its res/ into target/aar/NAME/res,
# and writes target/aar-packages.txt (the packages aapt writes library R classes for).
set -e
t="$1"; mkdir -p "$t/classes" "$t/aar"; : > "$t/aar-packages.txt"
for a in "$t"/aars/*.aar; do
  n=$(basename "$a" .aar); d="$t/aar/$n"; rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$a" -d "$d" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes" -x 'META-INF/versions/*' 2>/dev/null || true; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    python3 "$(dirname "$0")/fix-res.py" "$d/res"
    p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && echo "$p $d/res" >> "$t/aar-packages.txt"
  else rm -rf "$d/res"; fi
done
rm -f "$t/classes/META-INF/MANIFEST.MF"
