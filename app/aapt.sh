#!/bin/bash
# Packages the app's manifest and res/ with the AARs' res/ (unpacked by ../libs) into
# target/resources.ap_, the resource apk that Robolectric loads, and writes the libraries' R
# classes into target/generated-sources/r. The app's own R is the checked-in R.java: aapt's copy
# of it is removed, and res/values/public.xml keeps the ids equal.
set -e
cd "$(dirname "$0")"
gen=target/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen"
res=()
packages=()
for dir in ../libs/target/aar/*/; do
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"); fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M ../src/main/AndroidManifest.xml \
    -S ../src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$gen" -F target/resources.ap_
rm "$gen/com/android/buttonassignment/R.java"
