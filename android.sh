#!/usr/bin/env bash
# Does the Android part of the build that Maven cannot: fetches the AARs of aars.txt, puts their classes on
# the class path, and makes R and the resource table (target/resources.ap_) with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
A=target/aar
if [ ! -f $A/.done ]; then
  mkdir -p $A target/classes target/test-classes
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>aars</artifactId><version>1</version>'
    echo '<build><plugins><plugin><artifactId>maven-dependency-plugin</artifactId><version>3.8.1</version><configuration><outputDirectory>.</outputDirectory><artifactItems>'
    while IFS=': ' read -r g a v scope; do
      echo "<artifactItem><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type></artifactItem>"
      [ -z "$scope" ] || echo "$a-$v.aar" >> $A/test.txt
    done < aars.txt
    echo '</artifactItems></configuration></plugin></plugins></build></project>'; } > $A/pom.xml
  mvn -q -f $A/pom.xml dependency:copy
  for f in $A/*.aar; do
    d=${f%.aar}; unzip -q -o "$f" -d "$d"
    out=target/classes; grep -qx "$(basename "$f")" $A/test.txt && out=target/test-classes
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $out -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' \
      'META-INF/*.RSA' 'META-INF/*.DSA' '*module-info.class' >/dev/null
    v="$d/res/values/values.xml"
    [ -f "$v" ] && sed -i -e 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' -e '/android:lStar/d' "$v"
  done
  touch $A/.done
fi
res=(); pkgs=()
for d in $A/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F target/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.calsatix.quranapp\n' \
  "$PWD/target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > target/test-classes/com/android/tools/test_config.properties
