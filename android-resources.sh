#!/usr/bin/env bash
# Unpacks the library AARs onto the class paths and runs Debian's aapt over the app's and the
# libraries' resources: R sources for every package, and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
target=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar-unpacked" "$target/generated-sources/r"
mkdir -p "$target/aar-unpacked" "$target/generated-sources/r" "$target/classes" "$target/test-classes" "$target/assets"

unpack() { # aar, classes folder; each Kotlin module file gets a name of its own, so none overwrites another
    local aar=$1 out=$target/aar-unpacked/$(basename "$1" .aar)
    unzip -qo "$aar" -d "$out"
    for jar in "$out/classes.jar" "$out"/libs/*.jar; do
        [ -f "$jar" ] || continue
        rm -rf "$out/jar" && unzip -qo "$jar" -d "$out/jar"
        for module in "$out"/jar/META-INF/*.kotlin_module; do
            [ -f "$module" ] && mv "$module" "$out/jar/META-INF/$(basename "$out")-$(basename "$module")"
        done
        cp -r "$out/jar/." "$2/"
    done
}

resources=() packages=()
for aar in "$target"/aars/*.aar; do
    unpack "$aar" "$target/classes"
    out=$target/aar-unpacked/$(basename "$aar" .aar)
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)")
    if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
        # aapt v1 reads neither <id name=".."/>, an @id used before its @+id, nor a format on an android: attribute.
        find "$out/res" -name '*.xml' -exec sed -i -E \
            -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
            -e 's/"@id\//"@+id\//g' -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' {} +
        resources+=(-S "$out/res")
    fi
done
for aar in "$target"/test-aars/*.aar; do
    [ -f "$aar" ] && [ ! -f "$target/aars/$(basename "$aar")" ] && unpack "$aar" "$target/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${resources[@]}" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$extra" --min-sdk-version 21 --target-sdk-version 29

config=$target/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$config")"
cat > "$config" <<EOF
android_resource_apk=$PWD/$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$target/assets
android_custom_package=com.telvenor.marketanalyst
EOF
