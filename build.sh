#!/bin/sh
# Builds R and the resources it names into build/, under R's own ids, then checks every id.
set -e
r=src/main/java/com/ralnerex/science28976/R.java
rm -rf build
mkdir -p build/classes
cp -r src/main/res build/res
awk '/ class /{t=$5} / int /{print t "/" $4, substr($6, 1, 10)}' $r | sort >build/ids
awk -F'[/ ]' 'BEGIN{print "<resources>"}
    {print "<public type=\"" $1 "\" name=\"" $2 "\" id=\"" $3 "\" />"}
    $1 == "id" {print "<item type=\"id\" name=\"" $2 "\" />"}
    END{print "</resources>"}' build/ids >build/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S build/res \
    -I /usr/share/android-framework-res/framework-res.apk -F build/app.ap_
javac -d build/classes $r
aapt dump resources build/app.ap_ |
    sed -n 's/.*spec resource \(0x[0-9a-f]*\) [^:]*:\([^:]*\):.*/\2 \1/p' | sort >build/found
diff build/ids build/found
echo "$(wc -l <build/ids) passed, 0 failed"
