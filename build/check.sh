#!/bin/sh
# Compiles the whole tree (first-commit sources, stubs/, generated R) into a private folder, ignoring
# pom.xml's exclude list, and prints javac's errors. For working beside others in one checkout:
#   sh build/check.sh /tmp/mycheck [grep-pattern-of-paths]
# Needs one `mvn -q generate-sources` (or any mvn build) first, for the libraries and target/cp.txt.
B="$(cd "$(dirname "$0")/.." && pwd)"
O="${1:-/tmp/check-$$}"
rm -rf "$O/r" "$O/classes"; mkdir -p "$O/r" "$O/classes"
[ -f "$B/target/cp.txt" ] || (cd "$B" && mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null)
RES="-S $B/src/main/res"; PKGS=""
for d in "$B"/target/aar/*/; do
  [ -d "$d/res" ] && [ "$(ls -A "$d/res")" ] || continue
  RES="$RES -S $d/res"
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
PKGS="${PKGS#:}:com.privetix.android.lib.mvp:com.privetix.base"
ASSETS=""; [ -d "$B/src/main/assets" ] && ASSETS="-A $B/src/main/assets"
aapt package -f -m --auto-add-overlay -J "$O/r" -M "$B/src/main/AndroidManifest.xml" $RES $ASSETS \
  --extra-packages "$PKGS" -I /usr/share/android-framework-res/framework-res.apk || { echo "AAPT FAILED"; exit 1; }
M="$O/r/com/privetix/android/lib/mvp"
sed 's/public final class R {/public final class AppResources {/' "$M/R.java" > "$M/AppResources.java"
find "$B/src/main/java" "$B/stubs/src" "$O/r" "$B/target/generated-sources/apklib" -name '*.java' > "$O/files.txt"
CP="$B/target/aar-classes:$(cat "$B/target/cp.txt")"
javac -nowarn -encoding UTF-8 -Xmaxerrs 100000 -proc:none -d "$O/classes" -cp "$CP" @"$O/files.txt" > "$O/errors.txt" 2>&1
echo "javac exit $? ; $(grep -c ': error:' "$O/errors.txt") errors in all; full list: $O/errors.txt"
if [ -n "$2" ]; then grep -A2 -E "$2" "$O/errors.txt" | grep -A2 ': error:'; fi
