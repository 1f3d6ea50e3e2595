#!/bin/sh -e
C=node_modules/@capacitor/android/capacitor/src/main
npm ci
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve 'build/lib/[artifact]-[revision].[ext]'
for a in build/lib/*.aar; do
    n=${a%.aar}
    unzip -qo $a -d $n
    mv $n/classes.jar $n.jar
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $n/AndroidManifest.xml)
done
for d in build/lib/*/res $C/res src/main/res; do
    i=$((i + 1))
    aapt2 compile --dir $d -o build/$i.zip
    R="$R -R build/$i.zip"
done
awk -F'[ ;]+' '/class/{t=$6} /=/{n=$5; t=="style"&&gsub("_",".",n); print "com.galveria.client:"t"/"n" = "$7}' src/main/java/com/galveria/client/R.java > build/ids
aapt2 link -o build/app.apk $R --auto-add-overlay -I build/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets -A $C/assets --stable-ids build/ids --java build/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d build/classes -cp 'build/lib/*' $(find src/*/java $C/java build/gen -name '*.java')
java -cp 'build/classes:src/test/resources:build/lib/*' org.junit.runner.JUnitCore com.galveria.client.MainActivityTest
