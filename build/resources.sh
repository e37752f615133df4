#!/usr/bin/env bash
# Build step (run by the pom): puts the AARs' classes on the class paths, links the app's
# and the libraries' resources with Debian's aapt into R sources and one resource package,
# and tells Robolectric where that package is.
set -euo pipefail
target=$(cd "$1" && pwd)
root=$(cd "$(dirname "$0")/.." && pwd)
aars="$target/aars"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_dirs=()
packages="com.razorpay:com.appsflyer"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$aars/$name"
  if [ ! -e "$dir/.unpacked" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    dest="$target/classes"
    [ "$name" = monitor ] && dest="$target/test-classes"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*'
    done
    # aapt2-only form of an id declaration
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
    touch "$dir/.unpacked"
  fi
  [ "$name" = monitor ] && continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done

aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_dirs[@]}" \
  $( [ -d "$root/src/main/assets" ] && echo -A "$root/src/main/assets" ) \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" \
  -F "$target/app.ap_" \
  --extra-packages "$packages"

# what the Android build would generate beside R
cat > "$target/generated-sources/r/com/banglamatrimony/BuildConfig.java" <<JAVA
package com.banglamatrimony;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.banglamatrimony";
}
JAVA

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.banglamatrimony
PROPS
