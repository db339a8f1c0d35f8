#!/usr/bin/env bash
# Run by the build (generate-sources): jetifies SmartRefreshLayout, unpacks every AAR that
# target/aars holds into the class path, links the app's and the AARs' resources with aapt into
# constant R classes and target/resources.ap_, and tells Robolectric where they are. Robolectric's own
# AARs go to target/test-libs, which only the tests' class path holds.
# Arguments: the jetifier-processor class path, the framework-res.apk to link against.
set -euo pipefail
jetcp=$1
framework=$2
t=target
mkdir -p $t/classes $t/test-libs $t/test-classes/com/android/tools $t/aar
if [ ! -e $t/aar/.done ] || [ -n "$(find $t/aars -newer $t/aar/.done -name '*.aar')" ]; then
  rm -rf $t/aar && mkdir -p $t/aar
  for aar in $t/aars/*.aar; do
    name=$(basename "$aar" .aar)
    if [[ $name == refresh-* ]]; then
      java -cp "$jetcp" build/Jetify.java "$aar" $t/aar/$name-jetified.aar
      aar=$t/aar/$name-jetified.aar
    fi
    d=$t/aar/$name
    mkdir -p $d && unzip -qo "$aar" -d $d
    out=$t/classes
    [[ $name == monitor-* || $name == espresso-* ]] && out=$t/test-libs
    for jar in $d/classes.jar $d/libs/*.jar; do
      [ -e "$jar" ] && unzip -qqo "$jar" -d $out -x 'META-INF/*'
    done
  done
  touch $t/aar/.done
fi
res=() pkgs=()
for d in $t/aar/*/; do
  [[ $(basename $d) == monitor-* ]] && continue
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    res+=(-S $d/res)
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
    # androidx.cardview's R is one of the app's own sources
    [ "$pkg" != androidx.cardview ] && pkgs+=("$pkg")
  fi
done
rm -rf $t/generated-sources/r && mkdir -p $t/generated-sources/r
appres=()
[ -d src/main/res ] && appres=(-S src/main/res)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${appres[@]}" "${res[@]}" \
  -I "$framework" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.welvovel.hellomxt
PROPS
