#!/usr/bin/env bash
# Android resource step of the Maven build (there is no Gradle here).
# Unpacks the AARs that maven-dependency-plugin copied into <build>/aar and <build>/aar-test,
# puts their classes into <build>/classes, links src/main/res with every AAR's res through
# Debian's aapt into R classes and a resource apk, and writes Robolectric's test_config.properties.
# Usage: android-resources.sh <build dir>
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
build=$1
x=$build/aar-x
gen=$build/generated-sources/r
ids=$build/aapt-ids
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$x" "$gen" "$ids/values" "$build/classes" "$build/test-classes/com/android/tools"

res_dirs=()
packages=()
for aar in "$build"/aar/*.aar "$build"/aar-test/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$x/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt (v1) refuses <id name="x"/> in values files.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    touch "$dir/.done"
  fi
  case "$aar" in "$build"/aar-test/*) continue;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$build/classes"
  done
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done

# Layouts that use @id/x before any @+id/x (materialdrawer): declare every @+id/ name up front.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$root/src/main/res" "$x"/*/res 2>/dev/null | sed 's#@+id/##' | sort -u |
    sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'
} > "$ids/values/ids.xml"

assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.albenor.edu.quizPro' | paste -sd:)
aapt package -f -m --auto-add-overlay -J "$gen" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" -S "$ids" "${res_dirs[@]}" "${assets[@]}" \
  -I "$framework" --extra-packages "$extra" -F "$build/resources.ap_"

cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$build/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.albenor.edu.quizPro
PROPS
