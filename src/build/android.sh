#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (their classes into the class output folders) and runs
# Debian's aapt on the app's and the libraries' resources: R for every package, and the resources
# apk that Robolectric reads. Argument: the framework-res.apk to link against.
set -euo pipefail
t=target; rm -rf $t/aars $t/generated-sources/r; mkdir -p $t/aars $t/classes $t/test-classes $t/generated-sources/r
res=(); pkgs=()
unpack() { # list-file classes-dir
  for aar in $(tr ':' ' ' < "$1"); do
    d=$t/aars/$(basename "$aar" .aar); unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2"; done
    [ "$2" = $t/classes ] || continue
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
      res+=(-S "$d/res")
    fi
  done
}
unpack $t/aars-main.txt $t/classes
unpack $t/aars-test.txt $t/test-classes
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$1" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/app.apk -J $t/generated-sources/r
