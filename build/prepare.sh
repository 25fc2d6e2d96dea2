#!/bin/sh
# Unpacks the Android libraries (AARs, the pull-to-refresh apklib) and runs Debian's aapt on the
# app's resources and theirs: R goes to generated-sources/r, the resource package to resources.ap_,
# and Robolectric's test_config.properties points at both.
set -e
T="$1"
B="$(cd "$(dirname "$0")/.." && pwd)"
AAR="$T/aar"
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/generated-sources/apklib" \
  "$T/android-test-config/com/android/tools"

unpack() { # aar file, class output dir
  d="${1%.aar}"
  if [ ! -d "$d" ] || [ "$1" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "$1")
  fi
  [ -f "$d/classes.jar" ] && (cd "$2" && unzip -qo "$d/classes.jar")
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$2" && unzip -qo "$j"); done
  true
}
mkdir -p "$T/aar-classes"
for a in "$AAR"/*.aar; do unpack "$a" "$T/aar-classes"; done
cp -r "$T/aar-classes/." "$T/classes/"
mkdir -p "$T/aar-test-classes"
for a in "$AAR"/test/*.aar; do [ -f "$a" ] && unpack "$a" "$T/aar-test-classes"; done
cp -r "$T/aar-test-classes/." "$T/test-classes/"

P="$AAR/pulltorefresh"
if [ ! -d "$P" ]; then mkdir -p "$P"; (cd "$P" && unzip -qo "$AAR/pulltorefresh.apklib"); fi
cp -r "$P"/src/* "$T/generated-sources/apklib/"

RES="-S $B/src/main/res"
PKGS=""
for d in "$AAR"/*/; do
  [ -d "$d/res" ] || continue
  [ "$(ls -A "$d/res")" ] || continue
  RES="$RES -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  PKGS="$PKGS:$p"
done
PKGS="${PKGS#:}:com.privetix.android.lib.mvp:com.privetix.base"
ASSETS=""
[ -d "$B/src/main/assets" ] && ASSETS="-A $B/src/main/assets"

aapt package -f -m --auto-add-overlay \
  -F "$T/resources.ap_" -J "$T/generated-sources/r" \
  -M "$B/src/main/AndroidManifest.xml" $RES $ASSETS \
  --extra-packages "$PKGS" \
  -I /usr/share/android-framework-res/framework-res.apk

cat > "$T/android-test-config/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=com.privetix.android
P

# com.privetix.android.lib.mvp.AppResources is the earn-coins module's R under its other name.
M="$T/generated-sources/r/com/privetix/android/lib/mvp"
sed 's/public final class R {/public final class AppResources {/' "$M/R.java" > "$M/AppResources.java"
