#!/usr/bin/env bash
# Unpacks each AAR that Maven copied (target/aar-files) into target/aar/<name>, then makes R for the app
# and for every AAR with resources, and the resource table (resources.ap_) that Robolectric loads, with
# Debian's aapt. Called by build.xml: base aar-dir gen-dir apk framework-res
set -euo pipefail
base=$1 aars=$2 gen=$3 apk=$4 fw=$5
for f in "$aars"-files/*.aar; do
  d="$aars/$(basename "$f" .aar)"
  [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f")
  # Debian's aapt reads ids only in the older form <item type="id" .../>, and its framework has no lStar
  find "$d" -path '*/res/*' -name '*.xml' -exec sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>##g' -e 's#android:lStar="[^"]*"##g' {} +
done
args=(-S "$base/src/main/res")
pkgs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] || continue
  args+=(-S "$d/res"); pkgs+=("$pkg")
done
mkdir -p "$gen"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" "${args[@]}" \
  -I "$fw" -J "$gen" -F "$apk" --extra-packages "$extra"
