#!/usr/bin/env bash
# Puts the unpacked AARs' classes on the class paths and runs Debian's aapt over the app's and the
# AARs' resources: R classes for the app and each library, and the resource APK Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
T="${1:-target}"
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=() pkgs=()
for a in $T/aars/*/*.aar; do
    rm -rf "${a%.aar}" && unzip -q -o "$a" -d "${a%.aar}"
done
for d in $T/aars/main/*/; do
    [ -f "$d/classes.jar" ] && unzip -o -q "$d/classes.jar" -d $T/classes
    if [ -d "$d/res" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
for d in $T/aars/test/*/; do
    [ -f "$d/classes.jar" ] && unzip -o -q "$d/classes.jar" -d $T/test-classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=talderen.quran.tasbih.dua
PROPS
