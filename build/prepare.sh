#!/usr/bin/env bash
# Build step run by Maven (generate-sources):
#  1. target/src = src/main/java less the first-commit files listed in build/excluded.txt
#  2. each AAR that Maven copied to target/aars: classes into target/classes, res for aapt
#     (target/classes is made anew from the unzipped AAR classes each build)
#  3. R (package com.findtv.xmys and every AAR package) and the resource apk, by Debian's aapt
#  4. the test_config.properties that makes Robolectric load that apk
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk

# 1. sources
rm -rf $T/src && mkdir -p $T/src
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > $T/all-sources.txt
{ grep -v '^\s*#' build/excluded.txt || true; } | sed '/^\s*$/d' | sort > $T/excluded-sorted.txt
comm -23 $T/all-sources.txt $T/excluded-sorted.txt > $T/included.txt
tar -C src/main/java -cf - -T $T/included.txt | tar -C $T/src -xf -

# 2. AARs
mkdir -p $T/aar-classes $T/aar-res
extra=()
resdirs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  out=$T/aar-res/$name
  if [ ! -f "$out/.done" ]; then
    rm -rf "$out" && mkdir -p "$out"
    unzip -q -o "$aar" -d "$out"
    [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d $T/aar-classes 
    for j in "$out"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/aar-classes ; done
    if [ -d "$out/res" ]; then
      # aapt v1 can't read a few newer forms
      python3 build/aar_res.py "$out/res"
    fi
    touch "$out/.done"
  fi
  if [ -d "$out/res" ] && [ -s "$out/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
    extra+=("$pkg")
    resdirs+=(-S "$out/res")
  elif [ -s "$out/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
    extra+=("$pkg")
  fi
done

# a fresh target/classes each build, so that no class of a file taken out of the build lingers
rm -rf $T/classes && cp -r $T/aar-classes $T/classes

# 3. R and the resource apk
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
pkgs=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" -I $FW \
  --extra-packages "$pkgs" -J $T/generated-sources/r -F $T/resources.ap_

# 4. Robolectric's view of the resources
mkdir -p $T/generated-test-resources/com/android/tools
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.findtv.xmys
PROPS
