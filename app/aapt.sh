#!/bin/bash
# Compiles src/main/AndroidManifest.xml and src/main/res, with each library AAR's res, into the
# resource package that Robolectric reads (target/resources.ap_), and writes the libraries' R classes
# into target/generated-sources/aapt. Where src/main/java holds an app package's R class (ids pinned by
# res/values/public.xml), that copy is built and aapt's is dropped; aapt writes the R of the app's
# packages that hold none (com.torberex.image_processing).
set -e
main="$1"; deps="$2"; out="$3"
gen="$out/generated-sources/aapt"; rm -rf "$gen"; mkdir -p "$gen"
framework="$4"
args=(); pkgs=()
[ -d "$main/res" ] && args+=(-S "$main/res")
[ -d "$main/assets" ] && args+=(-A "$main/assets")
while read -r p d; do args+=(-S "$d"); pkgs+=("$p"); done < "$deps/aar-packages.txt"
pkgs+=(com.torberex.image_processing)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" -I "$framework" -M "$main/AndroidManifest.xml" \
  "${args[@]}" --extra-packages "$extra" -F "$out/resources.ap_"
for r in $(find "$gen/com/torberex" -name R.java); do
  if [ -f "$main/java/${r#$gen/}" ]; then rm -f "$r"; fi
done
