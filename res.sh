#!/bin/sh
# Builds the bundled database from its SQL, unzips the AAR libraries' classes into target/classes,
# links the app's resources with theirs (R classes for every package, and the resource apk that
# Robolectric reads).
set -e
cd "$(dirname "$0")"
t=target
res= pkgs=
mkdir -p $t/classes $t/generated-sources/r $t/classes/com/android/tools $t/res/raw
rm -f $t/res/raw/android_manual.db
sqlite3 $t/res/raw/android_manual.db < src/main/sql/android_manual.sql
for a in $t/aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d"; unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d $t/classes
  [ -d "$d/res" ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f --auto-add-overlay -m -J $t/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res -S $t/res $res -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -F $t/resources.ap_ --extra-packages "${pkgs#:}"
cat > $t/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
P
