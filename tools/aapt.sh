#!/usr/bin/env bash
# Compiles the app's res/ plus every AAR's res/ (extracted by tools/android-libs.sh) with Debian's aapt
# into target/android/resources.ap_, writes R.java for the app and for every library package
# into target/generated-sources/aapt, and a test_config.properties telling Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
FW=/usr/share/android-framework-res/framework-res.apk
OUT=target/android; GEN=target/generated-sources/aapt; TCFG=target/generated-test-resources/aapt
mkdir -p "$OUT" "$GEN" "$TCFG"
ASSETS=src/main/assets; [ -d "$ASSETS" ] || { ASSETS=$OUT/assets; mkdir -p "$ASSETS"; }
args=(); pkgs=()
for d in .android/aars/*/; do
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f | head -1)" ]; then args+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" -A "$ASSETS" \
  -I "$FW" --extra-packages "$extra" -J "$GEN" -F "$OUT/resources.ap_"
cp src/main/AndroidManifest.xml "$OUT/AndroidManifest.xml"
mkdir -p "$TCFG/com/android/tools"
# Robolectric 4.18.1 (DefaultManifestFactory) reads exactly these three keys; assets travel inside the .ap_
cat > "$TCFG/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$PWD/$OUT/AndroidManifest.xml
android_resource_apk=$PWD/$OUT/resources.ap_
android_custom_package=ru.drametra.app
CFG
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files"
