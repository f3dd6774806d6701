#!/bin/bash
# Unpacks each AAR that copy-dependencies put in target/aar: its classes.jar into target/classes
# (this module's jar; androidx.test's monitor stays out, the tests add it), the rest into
# target/aar/NAME. aapt1 does not read three forms used in the AARs' res/, so they are rewritten
# into ones it reads.
set -e
cd "$(dirname "$0")/target"
mkdir -p classes
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ] && [ "$dir" != aar/monitor ]; then unzip -qo "$dir/classes.jar" -d classes; fi
done
find aar -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"/>#<attr name="\1"/>#g' {} +
find aar -path '*/res/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
