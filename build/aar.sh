#!/bin/bash
# Build step run by Maven at generate-sources (maven-antrun-plugin), from the project root.
# 1. Unpacks each AAR that maven-dependency-plugin copied to target/aar: its classes go to
#    target/classes (test AARs to target/test-classes), its res/ to target/aar-res/<name>, rewritten
#    for Debian's aapt 1 (top-level <id>, format on android: attrs in styleables, "@id/).
# 2. Links AndroidManifest.xml and res/ with those resources into R classes for the app's package,
#    every AAR package and every package whose sources use R, and into target/resources.ap_.
# 3. Writes com/android/tools/test_config.properties so that Robolectric loads that resource APK.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/aar-res" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

packages=()
res_args=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  unzip -qo "$aar" -d "$dir"
  out="$T/classes"
  case "$name" in androidx.test.*) out="$T/test-classes" ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  [ "$out" = "$T/classes" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$T/aar-res/$name"
    find "$T/aar-res/$name" -name '*.xml' -print0 | xargs -0 perl -pi -e '
      s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
      s/<attr format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g;
      s/"\@id\//"\@+id\//g;'
    res_args+=(-S "$T/aar-res/$name")
  fi
done

# packages whose sources use R: imported, or unqualified in the file's own package
src=src/main/java
while read -r p; do packages+=("$p"); done < <(
  { grep -rhoE '^import [a-z0-9_.]+\.R;?\s*$' "$src" | sed -E 's/^import ([a-z0-9_.]+)\.R.*/\1/'
    for f in $(grep -rlE '(^|[^.A-Za-z0-9_])R\.[a-z]+\.' "$src"); do
      grep -qE '^import [a-z0-9_.]+\.R;?\s*$' "$f" || sed -n 's/^package \([a-z0-9_.]*\).*/\1/p' "$f"
    done; } | sort -u | grep -vx 'com.weldeza.stepcount')

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M AndroidManifest.xml -S res "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"

root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$root/$T/resources.ap_
android_merged_manifest=$root/AndroidManifest.xml
android_custom_package=com.weldeza.stepcount
PROPS
