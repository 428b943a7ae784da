#!/usr/bin/env bash
# Does what Android's build would do for Maven: unpacks the AARs' classes, compiles and links the
# resources with aapt2 into target/resources.ap_ (Robolectric reads it), writes the libraries' R
# classes, and makes the stand-in server's certificate when it is missing. Maven runs it in
# generate-sources; $1 is the certificate's store password.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/aar $T/res $T/generated-sources/r
runtime=$(tr ':' '\n' < $T/aars-runtime.txt)
libs=() packages=()
for aar in $(tr ':' ' ' < $T/aars-all.txt); do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  if grep -qxF "$aar" <<< "$runtime"; then out=$T/classes; else out=$T/test-classes; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  if [ -d "$dir/res" ]; then
    [ -f $T/res/$name.zip ] || aapt2 compile --dir "$dir/res" -o $T/res/$name.zip
    libs+=(-R $T/res/$name.zip)
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

# The committed R.java is the app's R: aapt2 keeps its numbers, and its own copy is not compiled.
awk '/static final class/ { type = $5 }
     /public static int/ { name = $4; value = $6; sub(";", "", value)
       if (type == "style") gsub("_", ".", name)
       printf "com.example.BitelChess:%s/%s = 0x%x\n", type, name, value }' \
  src/main/java/com/example/BitelChess/R.java > $T/stable-ids.txt
rm -f $T/res/app.zip
aapt2 compile --dir src/main/res -o $T/res/app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml -o $T/resources.ap_ --auto-add-overlay \
  "${libs[@]}" -R $T/res/app.zip --stable-ids $T/stable-ids.txt \
  --java $T/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm -f $T/generated-sources/r/com/example/BitelChess/R.java

[ -f $T/stub.p12 ] || keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
  -dname CN=www.academy.example -ext SAN=dns:www.academy.example,dns:www.ajedrez-app.example \
  -storetype PKCS12 -keystore $T/stub.p12 -storepass "$1" -keypass "$1" 2> /dev/null
