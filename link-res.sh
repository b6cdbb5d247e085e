#!/usr/bin/env bash
# Run by Maven before compiling: links the app's resources with those of the AARs that Maven copied
# to target/aar, through Debian's aapt (android.support's AARs are there only for Glide's API, so
# their resources, which clash with androidx's, are left out); writes R for the app and for each
# AAR package with resources; unpacks the AARs' classes into target/classes (androidx's copy wins over
# android.support's where both hold a class); and tells Robolectric where the linked resources are.
set -euo pipefail
export LC_ALL=C
cd "$(dirname "$0")"
t=target
rm -rf $t/aar-x $t/generated-sources/r
mkdir -p $t/aar-x $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
res=() packages=()
for aar in $t/aar/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar)
  unzip -q "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -n "$d/classes.jar" -d $t/classes; fi
  if [ -d "$d/res" ] && [[ $aar != */com.android.support.* ]]; then
    res+=(-S "$d/res")
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=mivozo.love.justforu.lovequotesjustforyou
END
