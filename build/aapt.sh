#!/bin/bash
# Runs in generate-sources (exec-maven-plugin), after maven-dependency-plugin copied every AAR
# to target/aars/<artifactId>-<version>.aar.  Each is unzipped to target/aars/<artifactId>-<version>/.
#  1. puts each AAR's classes.jar (and libs/*.jar) contents into target/classes (=> compile + test class path)
#  2. compiles app + AAR resources with Debian's aapt into target/resources.ap_ and R.java for
#     the app package and (--extra-packages) every AAR package
#  3. writes com/android/tools/test_config.properties for Robolectric's binary resource mode
set -euo pipefail
BASE=$1
OUT=$2
AARS=$OUT/aars
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$OUT/classes" "$OUT/generated-sources/r" "$OUT/test-classes/com/android/tools"

res_args=()
pkgs=()
for aar in "$AARS"/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$OUT/classes"
  done
  # AAR res is written for aapt2; rewrite the two aapt2-only forms aapt (v1) rejects:
  #   <id name="x"/>                          -> <item type="id" name="x"/>
  #   <attr format="..." name="android:x"/>   -> <attr name="android:x"/>  (in declare-styleable)
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
# all AAR classes share one directory: report classes that more than one AAR provides (last unzipped wins)
dups=$(for j in "$AARS"/*/classes.jar; do unzip -Z1 "$j" | grep '\.class$'; done | sort | uniq -d | wc -l)
[ "$dups" -eq 0 ] || echo "WARNING: $dups class files are provided by more than one AAR" >&2
# my.core: the older library's view bindings that are still in the build read their ids from my.core.R
pkgs+=(my.core)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK" \
  -J "$OUT/generated-sources/r" \
  -F "$OUT/resources.ap_" \
  --extra-packages "$extra"

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_custom_package=com.sollalor.compass
PROPS
