#!/usr/bin/env bash
# Puts the classes of the test-only AARs named in $1 (a class path) on the test class path.
set -euo pipefail
mkdir -p target/test-classes
IFS=: read -ra list <<< "$1"
for aar in "${list[@]}"; do
  [ -n "$aar" ] || continue
  unzip -q -o -p "$aar" classes.jar > target/test-aar.jar
  unzip -q -o target/test-aar.jar -d target/test-classes -x 'META-INF/*'
done
rm -f target/test-aar.jar
