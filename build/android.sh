#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml): compiles the .proto files with protoc,
# puts each AAR's classes into target/classes and compiles the app's and the AARs' resources with
# Debian's aapt into target/resources.ap_ and the R classes.
set -euo pipefail
base=$1
target=$base/target
aars=$target/aars
gen=$target/generated-sources
mkdir -p "$target/classes" "$gen/r" "$gen/proto"

protoc --proto_path="$base/src/main/proto" --java_out="$gen/proto" "$base"/src/main/proto/*.proto

res_args=()
packages=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
  done
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ] && packages+=("$pkg")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen/r" -F "$target/resources.ap_"
