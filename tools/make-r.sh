#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-main and target/aar-test, puts their classes on
# the class path (target/classes, target/test-classes) and makes R with Debian's aapt from
# src/main/res and every AAR's resources (see ../shared/android-build.md).
set -euo pipefail
base=$1
cd "$base"
t=target
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
res=() pkgs=()
unpack() { # $1 aar folder, $2 classes destination
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    [ "$1" != $t/aar-main ] && [ -e "$t/aar-main/$(basename "$aar")" ] && continue
    name=$(basename "$aar" .aar) dir=$t/aar/$name
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      res+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  done
}
unpack $t/aar-main $t/classes
unpack $t/aar-test $t/test-classes
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$extra" -F $t/resources.ap_
