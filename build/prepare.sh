#!/usr/bin/env bash
# Prepares the app module's build (called by build/app/pom.xml with its target folder and the left-out list):
# copies src/main/java and stubs/ less the files in build/left-out.txt, makes R with Debian's aapt from
# src/main/res and the libraries' res/, and writes Robolectric's test config for the compiled resources.
set -euo pipefail
T="$1"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
LEFTOUT="${2:-$ROOT/build/left-out.txt}"
AARS="$ROOT/build/deps/target/aar"
GEN="$T/generated-sources/r"
rm -rf "$T/src" "$GEN"
mkdir -p "$T/src" "$GEN" "$T/test-config/com/android/tools"
cp -r "$ROOT/src/main/java/." "$T/src/"
if [ -d "$ROOT/stubs" ]; then
  (cd "$ROOT/stubs" && find . \( -name '*.java' -o -name '*.kt' \) -exec cp --parents {} "$T/src/" \;)
fi
{ grep -v "^[[:space:]]*#" "$LEFTOUT" || true; } | awk 'NF {print $1}' | (cd "$T/src" && xargs -r rm -f --)

RES=(-S "$ROOT/src/main/res")
PKGS=(com.lxj.xpopup)  # the XPopup stand-in in stubs/ reads its resources through its own R
for d in "$AARS"/*/; do
  if [ -d "$d/res" ]; then
    RES+=(-S "$d/res")
    PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
ASSETS=()
[ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$GEN" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F "$T/resources.ap_"

cat > "$T/test-config/com/android/tools/test_config.properties" <<EOT
android_resource_apk=$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.garretro.hm.hmyouzhu
EOT
