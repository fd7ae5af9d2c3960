#!/bin/bash
# 1. Links src/main/java, less the files named in excluded-sources.txt, into target/app-sources (what kotlinc and javac compile).
# 2. Unpacks the AARs Maven copied to target/aar: classes -> target/classes, res -> one aapt run that
#    writes R.java for the app, every library and each extra app package ($1, colon-separated) plus target/res.apk.
set -euo pipefail
T=target
rm -rf $T/app-sources; mkdir -p $T/app-sources
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) \
  | comm -23 - <(grep -v '^#' excluded-sources.txt | sed '/^$/d' | sort) \
  | while read -r f; do mkdir -p "$T/app-sources/$(dirname "$f")"; ln -s "$PWD/src/main/java/$f" "$T/app-sources/$f"; done
[ -f $T/res.apk ] && [ -z "$(find pom.xml $0 Jetify.java src/main/AndroidManifest.xml src/main/res src/main/assets -newer $T/res.apk 2>/dev/null | head -1)" ] && exit 0
A=$T/aar-x; rm -rf $A $T/generated-sources/r; mkdir -p $A $T/classes $T/generated-sources/r
S=(); P=(${1//:/ }) # $1 is required; $2 is the test class path (jetifier-processor)
# AARs still on android.support.*: rewritten to AndroidX in place, as by Gradle's jetifier (which leaves androidx.* alone)
java -cp "$2" Jetify.java $(ls $T/aar/*.aar | grep -v '/androidx\.') $T/aar/*.jar
for f in $T/aar/*.aar; do
  d=$A/$(basename $f .aar); unzip -qo $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done
  [ -n "$(ls -A $d/res 2>/dev/null)" ] || continue
  # aapt v1 vs AAR (aapt2-era) values: <id> tag, formats re-declared on android: attrs, forward @id refs
  find $d/res -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's#"@id/#"@+id/#g' {} +
  S+=(-S $d/res); P+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${P[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/res.apk
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/generated-sources/r -name R.java)
mkdir -p $T/classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/res.apk" \
  > $T/classes/com/android/tools/test_config.properties
