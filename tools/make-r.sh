#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs Maven resolved, makes R.java for com.ixvera.haidao and for
# every AAR package with Debian's aapt, and writes the resource apk and the settings Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T="${1:-target}"
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools" "$T/tmp"
res=(-S src/main/res)
pkgs=()
unpack() { # unpack AAR $1; its classes go to $2
  local d="$T/aar/$(basename "$1" .aar)"
  mkdir -p "$d"
  unzip -qo "$1" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || true; done
  if [ "$2" = "$T/classes" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 does not know aapt2's <id name="x"/> shorthand, a format on a framework attr, or @id before @+id
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$d/res" -path '*layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
}
IFS=: read -ra main < "$T/aars-main.txt" || true
for a in "${main[@]}"; do [ -n "$a" ] && unpack "$a" "$T/classes"; done
if [ -s "$T/aars-test.txt" ]; then
  IFS=: read -ra tests < "$T/aars-test.txt" || true
  for a in "${tests[@]}"; do [ -n "$a" ] && unpack "$a" "$T/test-classes"; done
fi
# a class that stubs/java replaces must not also come from its library
(cd stubs/java && find . -name '*.java') | while read -r f; do rm -f "$T/classes/${f%.java}.class" "$T/classes/${f%.java}"\$*.class; done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I "$FW" \
  -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$T")/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ixvera.haidao
PROPS
