#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that copy-dependencies put in
# <aar dir>/files, merges their classes into <aar dir>/classes, runs Debian's aapt over the app's
# and the AARs' resources to make R for every package and the resource APK, and writes the
# test_config.properties that tells Robolectric where they are.
set -euo pipefail
base=$(cd "$(dirname "$0")" && pwd)
out=$1
rm -rf "$out/unpacked" "$out/classes" "$out/r" "$out/test-config"
mkdir -p "$out/unpacked" "$out/classes" "$out/r" "$out/test-config/com/android/tools"

res_args=(-S "$base/src/main/res")
packages=com.example.user.screenriskpingpong7color
for aar in "$out"/files/*.aar; do
    dir="$out/unpacked/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes"
    done
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done

aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
    -J "$out/r" -F "$out/resources.ap_"

cat > "$out/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.belneza.screenpingpong7color
EOF
