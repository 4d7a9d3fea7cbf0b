#!/usr/bin/env bash
# Packages the app's resources with aapt 1 into target/app.ap_, keeping the ids of the committed R.java:
# every id of R gets a <public> line (and every R.id name an <item type="id">) in target/public-res,
# so that aapt fails on any name of R that no resource defines.
# Usage: build/package-resources.sh ANDROID_ALL_JAR (run from the project root)
set -euo pipefail
jar=$1
mkdir -p target/public-res/values
awk '
  BEGIN { print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" }
  /static final class/ { type = $5 }
  type != "styleable" && /static final int [A-Za-z0-9_]+=0x/ {
    split($5, field, /[=;]/)
    if (type == "id") printf "    <item type=\"id\" name=\"%s\"/>\n", field[1]
    printf "    <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, field[1], field[2]
  }
  END { print "</resources>" }
' src/main/java/com/Lannera/Exercise/am/R.java > target/public-res/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S src/main/res -S stubs/res -S target/public-res -I "$jar" -F target/app.ap_
