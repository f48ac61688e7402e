#!/bin/bash
# Android build step for plain Maven (run by exec-maven-plugin in generate-sources; cwd = project dir).
# Needs Debian packages: aapt android-framework-res.
#  1. unpack every AAR that maven-dependency-plugin copied to target/aar
#  2. put each AAR's classes.jar (+ libs/*.jar) on the class path by unpacking it into target/classes
#  3. make the AARs' aapt2-era res/ digestible for aapt v1 (see fixres)
#  4. aapt v1: R.java for the app package and every library package + resource APK for Robolectric
#  5. write com/android/tools/test_config.properties for Robolectric (binary resources)
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "build-android.sh: run 'apt-get install -y aapt android-framework-res'" >&2; exit 1; }

fixres() {  # $1 = unpacked AAR dir
  local a=$1
  [ -d "$a/res" ] || return 0
  # dirs qualified -v30 and up name framework resources newer than framework-res.apk (API 29)
  find "$a/res" -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  find "$a/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    {} +
  # ids aapt2 created on the fly (forward @id/ references in layouts): declare them
  if [ -s "$a/R.txt" ]; then
    { echo '<resources>'; awk '$2=="id"{print "<item type=\"id\" name=\""$3"\"/>"}' "$a/R.txt"; echo '</resources>'; } > "$a/res/values/aapt1-ids.xml"
  fi
}

rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
S=(); PKGS=()
for f in $T/aar/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar-x/$n
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d $T/classes; fi; done
  fixres "$d"
  if [ -d "$d/res" ] && [ -s "$d/R.txt" ]; then
    S+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M $MANIFEST -I "$FW" -S src/main/res "${S[@]}" "${ASSETS[@]}" \
  -J $T/generated-sources/r --extra-packages "$EXTRA" \
  -F $T/resources.ap_
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $MANIFEST | head -1)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PKG
P
echo "build-android.sh: $(ls $T/aar | wc -l) AARs, ${#PKGS[@]} with resources, R for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages"
