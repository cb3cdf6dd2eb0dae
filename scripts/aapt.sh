#!/usr/bin/env bash
# Builds R (com.zentevio.apps and the AAR packages) and target/resources.ap_ with Debian's aapt,
# and unpacks each AAR's classes.jar: compile-scope ones into target/classes,
# test-scope ones into target/test-classes. Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/generated-sources/r" "$T/aar-x" "$T/generated-res"
mkdir -p "$T/generated-sources/r" "$T/classes" "$T/test-classes" "$T/aar-x"
res_args=()
pkgs=()
for scope in compile test; do
  for aar in "$T"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d="$T/aar-x/$(basename "$aar" .aar)"
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    out="$T/classes"; [ "$scope" = test ] && out="$T/test-classes"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out"
    if [ "$scope" = compile ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      res_args+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=()
if [ ${#pkgs[@]} -gt 0 ]; then extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")"); fi
# The flight database (res/raw/flight) is built from the seed files in src/main/db.
python3 src/main/db/build_flight_db.py "$T/generated-res/raw/flight"
res_args+=(-S "$T/generated-res")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --custom-package com.zentevio.apps \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${extra[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
