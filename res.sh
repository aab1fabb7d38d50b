set -e
for a; do
  d=target/aar$a
  mkdir -p $d/res
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d target/classes
  S="$S -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
mkdir -p target/r
aapt package -fm --auto-add-overlay --extra-packages $P -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/app.apk
