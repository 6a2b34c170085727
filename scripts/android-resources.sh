#!/usr/bin/env bash
# Does what the Android build would do before javac: unpacks the aars that Maven copied to
# target/aar (their classes into target/classes), compiles the app's resources with the splash
# library's and the aars' through Debian's aapt into the package that Robolectric loads, and
# writes the libraries' R classes. The app's own R classes are the committed ones.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
res=(-S src/main/res -S node_modules/react-native-splash-screen/android/src/main/res)
pkgs=()
mkdir -p "$t/classes/com/android/tools" "$t/generated-sources/r"
for aar in "$t"/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -q "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$t/classes"; fi
  if [ -d "$d/res" ]; then
    # aapt v1 reads neither aapt2's <id/> form nor android:lStar, which API 29 lacks.
    find "$d/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"); fi
done
# refs.xml of the splash library declares layout/launch_screen as itself and would hide the app's.
aapt package -f --auto-add-overlay --non-constant-id --ignore-assets '!refs.xml' \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$t/resources.ap_" -m -J "$t/generated-sources/r" \
  --custom-package org.devio.rn.splashscreen --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.cyrafen.mobile
PROPS
