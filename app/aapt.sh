#!/bin/bash
# Compiles src/main/AndroidManifest.xml and src/main/res, with each library AAR's res, into the
# resource package that Robolectric reads (target/resources.ap_), and writes the libraries' R classes
# into target/generated-sources/aapt. The R classes of the app's own packages are the ones in
# src/main/java (their ids pinned by res/values/public.xml), so aapt's copies of those are dropped.
set -e
main="$1"; deps="$2"; out="$3"
gen="$out/generated-sources/aapt"; rm -rf "$gen"; mkdir -p "$gen"
framework="$4"
args=(); pkgs=()
[ -d "$main/res" ] && args+=(-S "$main/res")
[ -d "$main/assets" ] && args+=(-A "$main/assets")
while read -r p d; do args+=(-S "$d"); pkgs+=("$p"); done < "$deps/aar-packages.txt"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" -I "$framework" -M "$main/AndroidManifest.xml" \
  "${args[@]}" --extra-packages "$extra" -F "$out/resources.ap_"
rm -rf "$gen/com/torberex"
