#!/bin/bash
# Android build steps Maven has no plugin for here: unpacks the AARs onto the class paths, makes R (app and library
# packages) and the resource apk with Debian's aapt, builds the stand-in native library (stubs/native) with gcc, and
# writes the test config that tells Robolectric where the manifest and resources are.
set -e
T=target
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
pkgs=()
res=()
for a in $T/aars/*.aar; do
    d=$T/aar/$(basename "$a" .aar)
    rm -rf "$d"
    unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/*'
    done
    if [ -d "$d/res" ]; then
        # aapt v1 rejects the <id name="x"/> tag
        find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
# AARs that only the tests bring (androidx.test monitor, espresso idling resource)
for a in $T/test-aars/*.aar; do
    [ -f "$T/aars/$(basename "$a")" ] && continue
    unzip -q -o -p "$a" classes.jar > $T/test.jar && unzip -q -o $T/test.jar -d $T/test-classes -x 'META-INF/*'
done
rm -f $T/test.jar
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_ -A src/main/assets -S src/main/res "${res[@]}"
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" -o $T/classes/libeffect.so stubs/native/effect.c
cat > $T/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.jalverix.loveeffecteditor.videomaker
END
