#!/bin/bash
# Run by Maven (generate-sources): unpacks the classes of the AARs that the dependency plugin put in
# target/aars for javac and the tests, makes R for the app and each library with resources, and the
# resource apk that Robolectric reads, with Debian's aapt.
set -e
t=target
mkdir -p $t/aar-classes $t/generated-sources/r $t/test-classes/com/android/tools
res=() pkgs=()
for aar in $t/aars/*.aar; do
    a=${aar%.aar}
    unzip -qo $aar classes.jar 'res/*' AndroidManifest.xml -d $a || true
    if [ -f $a/classes.jar ]; then unzip -qo $a/classes.jar -d $t/aar-classes; fi
    if [ -n "$(ls $a/res 2>/dev/null)" ]; then
        res+=(-S $a/res)
        pkgs+=($(grep -o 'package="[^"]*"' $a/AndroidManifest.xml | head -1 | cut -d'"' -f2))
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    -F $t/resources.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/$t/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.example.komal.school
END
