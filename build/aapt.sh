#!/usr/bin/env bash
# Links the app's resources with those of its AAR libraries: R.java for each package, and the
# resource apk that Robolectric loads. Library classes.jar files are unpacked into target/classes.
set -euo pipefail
t=target; gen=$t/generated-sources/r; mkdir -p "$gen" $t/classes
res=(-S src/main/res); pkgs=()
[ -d stubs/res ] && res+=(-S stubs/res)
[ -d src/main/assets ] && res+=(-A src/main/assets)
for a in $t/aar/*.aar; do
  d=${a%.aar}; n=$(basename "$d"); mkdir -p "$d"; unzip -qo "$a" -d "$d"
  # SmartRefreshLayout 2.x is built on android.support: its classes are jetified to androidx first
  case $n in refresh-*) java -cp "$t/jetifier/*" build/Jetify.java "$d/classes.jar" "$d/jetified.jar"
    mv "$d/jetified.jar" "$d/classes.jar";; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*' 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes -x 'META-INF/*' 2>/dev/null || true; done
  # Chuck's screens need the old design support library; only its JSON helper is used, so its
  # resources are not linked.
  [ "$n" = library ] && continue
  if [ -d "$d/res" ]; then
    # aapt 1 reads neither a bare <id> nor a format on a framework attribute
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    res+=(-S "$d/res")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" --extra-packages "$extra" -F $t/resources.ap_
