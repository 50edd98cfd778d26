#!/usr/bin/env bash
# Unpacks the AARs named in $1 (a class path) into target/aar, puts their classes on the class path
# (target/classes) and makes R for the app and for every library with resources, with Debian's aapt.
set -euo pipefail
aars=$1 framework=$2
rm -rf target/aar target/generated-sources/r
mkdir -p target/aar target/classes target/generated-sources/r
res=(-S src/main/res) pkgs=()
IFS=: read -ra list <<< "$aars"
for aar in "${list[@]}"; do
  [ -n "$aar" ] || continue
  dir=target/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d target/classes -x 'META-INF/*'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt1 rejects a format on a redeclared android: attribute inside declare-styleable
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" "${res[@]}" \
  ${extra:+--extra-packages "$extra"} -J target/generated-sources/r -F target/resources.ap_
