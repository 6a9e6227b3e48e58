#!/usr/bin/env bash
# Copies the sources to build, puts the AARs' classes on the class path and makes R (target/generated-sources/r) and
# target/resources.ap_ with Debian's aapt 1, after the plain text fixes that aapt 1 needs in the AARs' res.
set -e
cd "$(dirname "$0")/.."
t=${1:-target}
# the sources that are built: src/main/java less the paths (globs) in build/excluded.txt
rm -rf $t/java && mkdir -p $t && cp -r src/main/java $t/java
grep -v '^#' build/excluded.txt | while read -r f; do [ -n "$f" ] && for p in $t/java/$f; do rm -rf "$p"; done; done
mkdir -p $t/classes $t/generated-sources/r $t/aars
res=() pkgs=()
for a in $t/aar-files/*.aar; do
  d=$t/aars/$(basename "$a" .aar)
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
done
for d in $t/aars/*/; do
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    find "$d/res" -name '*.xml' -exec sed -i -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' -e 's/android:lStar/lStar/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res+=(-S "$d/res")
  fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # the committed androidx R files of these three packages are built as they are
  case "$p" in androidx.fragment|androidx.lifecycle.runtime|androidx.lifecycle.viewmodel.savedstate|"") ;; *) pkgs+=("$p") ;; esac
done
pkgs+=(com.cc.common)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_
