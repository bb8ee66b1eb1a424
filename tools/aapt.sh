#!/usr/bin/env bash
# Run by Maven in the initialize phase. Unpacks the AARs that maven-dependency-plugin copied into
# target/aar: their classes go into target/classes, their res/ folders go to aapt, which makes R
# (target/r) and target/res.apk. Robolectric finds that apk through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/unpacked" "$t/r"
mkdir -p "$t/unpacked" "$t/r" "$t/classes" "$t/test-classes/com/android/tools"
res=()
pkgs=()
for aar in "$t"/aar/*.aar; do
    d="$t/unpacked/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/r" -F "$t/res.apk" \
    --extra-packages "$extra"
echo "android_resource_apk=$(pwd)/$t/res.apk" > "$t/test-classes/com/android/tools/test_config.properties"
