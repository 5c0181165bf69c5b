#!/bin/sh
# Links the app's resources with those of its AARs: R.java for every package, and the resource apk Robolectric loads.
set -e
cd "$(dirname "$0")/.."
t=${1:-target}
out=$t/generated-sources/r
mkdir -p "$out"
res="-S src/main/res"
pkgs=":com.didi.casper.core:com.didi.safety.god:com.didi.sdk.business.core.home:com.kf.universal.pay.onecar:com.didi.sdk.foundation.pay"
for d in target/aar/*; do
  n=$(basename $d)
  [ "$n" = constraintlayout ] && continue
  if [ -d "$d/res" ]; then
    rm -rf $t/aar-res/$n; mkdir -p $t/aar-res; cp -r $d/res $t/aar-res/$n
    # aapt reads <item type="id"> where newer tools write <id>
    find $t/aar-res/$n -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    res="$res -S $t/aar-res/$n"
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out" \
  --extra-packages "${pkgs#:}" -F $t/resources.ap_
