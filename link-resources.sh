#!/usr/bin/env bash
# Links src/main/res with Debian's aapt under the ids that R.java holds, for Robolectric.
# $1: the android-all jar to link against; $2: the androidx.test:monitor AAR whose classes the tests need.
set -e
out=target/res
mkdir -p $out/public/values target/test-classes/com/android/tools
awk 'BEGIN { print "<resources>" }
  /class/ { type = $5 }
  / int / { name = $4; if (type == "style") gsub("_", ".", name); sub(";", "", $6)
    print "<public type=\"" type "\" name=\"" name "\" id=\"" $6 "\"/>" }
  END { print "</resources>" }' src/main/java/com/alrevel/moveto/R.java > $out/public/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S $out/public --auto-add-overlay -I "$1" -F $out/app.ap_
unzip -oq "$2" classes.jar -d $out
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$out/app.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > target/test-classes/com/android/tools/test_config.properties
