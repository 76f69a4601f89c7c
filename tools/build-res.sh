#!/bin/bash
# Called by exec-maven-plugin in generate-sources:
#   build-res.sh <basedir> <build dir> <app package>
# Needs: aapt, unzip (apt-get install aapt android-framework-res unzip).
set -euo pipefail
BASE=$1; T=$2; PKG=$3
FW=/usr/share/android-framework-res/framework-res.apk
AAR=$T/aar                     # filled by dependency:copy-dependencies
EX=$T/aar-exploded
GEN=$T/generated-sources/r
CLS=$T/classes                 # AAR classes go where javac and surefire already look
rm -rf "$EX" "$GEN"; mkdir -p "$EX" "$GEN" "$CLS"

RES=(-S "$BASE/src/main/res"); PKGS=()
for a in "$AAR"/*.aar; do
  n=$(basename "$a" .aar); d=$EX/$n
  unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$CLS"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$CLS"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-only shorthand <id name="x"/> -> aapt1 form
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    # android:lStar (API 31) is unknown to the API 29 framework-res.apk
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i '/<attr name="android:lStar"[[:space:]]*\/>/d' {} +
    RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")

aapt package -f -m --auto-add-overlay -A "$BASE/src/main/assets" \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" \
  -I "$FW" --extra-packages "$EXTRA" \
  -J "$GEN" -F "$T/resources.ap_"

# core>=1.7 code reads R.styleable.ColorStateListItem_android_lStar; alias it to the
# app-namespace lStar index so the field exists (same lookup fallback as core itself).
CR=$GEN/androidx/core/R.java
if [ -f "$CR" ] && ! grep -q 'ColorStateListItem_android_lStar' "$CR"; then
  sed -i -E 's#^([[:space:]]*)public static (final )?int ColorStateListItem_lStar[[:space:]]*=[[:space:]]*([0-9]+);#&\n\1public static \2int ColorStateListItem_android_lStar=\3;#' "$CR"
fi

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
