#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the unpacked AARs' classes on the class path and makes R and
# the resource table (target/resources.ap_) with Debian's aapt, as shared/android-build.md describes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
for f in $T/aar-files/*.aar $T/aar-test-files/*.aar; do
  n=$(basename "$f" .aar); case "$f" in $T/aar-test-files/*) d=$T/aar-test/$n ;; *) d=$T/aar/$n ;; esac
  [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
done
for d in $T/aar/*/ $T/aar-test/*/; do
  case "$d" in $T/aar-test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out"
  done
done
# aapt 1 reads resources written for aapt 2 after these edits (made on the unpacked copies only).
res_args=(); pkgs=()
for d in $T/aar/*/; do
  [ -d "${d}res" ] || continue
  if [ ! -f "${d}.edited" ]; then
    find "${d}res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:)#\1\2#g' \
      -e 's#(<attr[^>]*name="android:[^"]*")([^>]*) format="[^"]*"#\1\2#g' {} +
    find "${d}res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    touch "${d}.edited"
  fi
  res_args+=(-S "${d}res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)")
done
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
