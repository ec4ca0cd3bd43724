#!/usr/bin/env bash
# Unpacks the AARs Maven resolved (classes into the class folders, res for aapt) and runs Debian's
# aapt once over the app's and the AARs' resources: R for every package, and the resource apk
# that Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
T=target; A=$T/aars; GEN=$T/generated-sources/aapt
mkdir -p $A $GEN $T/classes $T/test-classes/com/android/tools
res=(); pkgs=(com.arshshop)
unpack() { # aar dest-classes
  local aar=$1 out=$2 d=$A/$(basename "$1" .aar)
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    if [ -d "$d/res" ]; then
      rm -rf "$d"/res/*-v3[0-9]* "$d"/res/values-v31
      find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[A-Za-z]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+)%</dimen>#<item name="\1" type="dimen" format="fraction">\2%</item>#g' {} +
      grep -rhoE 'type="id" name="[^"]*"' "$d/res" | sed 's/.*name="//; s/"//' | sort -u > "$d/known.txt" || true
      [ -f "$d/R.txt" ] && awk 'FILENAME!=ARGV[2]{k[$1];next} $2=="id" && !($3 in k){print "  <item type=\"id\" name=\""$3"\"/>"}' "$d/known.txt" "$d/R.txt" > "$d/ids.txt"
      if [ -s "$d/ids.txt" ]; then mkdir -p "$d/res/values"; { echo '<resources>'; cat "$d/ids.txt"; echo '</resources>'; } > "$d/res/values/aar_ids.xml"; fi
    fi
    touch "$d/.done"
  fi
  if [ ! -f "$out/.aar-$(basename "$d")" ]; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$out"; done
    touch "$out/.aar-$(basename "$d")"
  fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
}
IFS=: read -ra main <<< "$(cat $T/aars-main.txt)"
for a in "${main[@]}"; do [ -n "$a" ] && unpack "$a" $T/classes; done
IFS=: read -ra test <<< "$(cat $T/aars-test.txt)"
for a in "${test[@]}"; do
  [ -n "$a" ] && [[ " ${main[*]} " != *" $a "* ]] && { n=${#res[@]}; unpack "$a" $T/test-classes; res=("${res[@]:0:$n}"); }
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.norravia.acts
P
if [ -f $T/resources.ap_ ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml -newer $T/resources.ap_)" ]; then exit 0; fi
aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
  -m -J $GEN --extra-packages "$extra" -F $T/resources.ap_
# R is tens of MB of source: compiled here once per resource change rather than with each build.
find $GEN -name R.java > $T/r-sources.txt
javac -nowarn --release 17 -d $T/classes @$T/r-sources.txt
# The code inlines R's ids, and the compiler rebuilds only sources newer than their classes: new ids
# make every source stale.
find src stubs -name '*.java' -exec touch {} +
