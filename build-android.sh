#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AARs' classes on the classpath, makes R with aapt
# and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=target
PKG=telsano.pravah1.allchannels1
rm -rf "$T/aar-unpacked" "$T/android" "$T/generated-sources/r"
mkdir -p "$T/aar-unpacked" "$T/classes" "$T/test-classes/com/android/tools" "$T/android/assets" "$T/generated-sources/r"
cp -r src/main/assets/. "$T/android/assets/"

res_args=()
packages=()
unpack() { # unpack <aar dir> <classes dir>
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir="$T/aar-unpacked/$(basename "$aar" .aar)"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -d "$2"
        done
        [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$T/android/assets/"
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        # androidx.cardview's R is kept in src/main/java.
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ "$pkg" != androidx.cardview ]; then
            res_args+=(-S "$dir/res")
            packages+=("$pkg")
        fi
    done
}
unpack "$T/aars/main" "$T/classes"
unpack "$T/aars/test" "$T/test-classes"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A "$T/android/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/android/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/android/resources.ap_
android_custom_package=$PKG
EOF
