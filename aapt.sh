#!/usr/bin/env bash
# Run by the Maven build (generate-sources). Unpacks the libraries that the dependency plugin
# copied into target/aar: their classes go into target/classes, and their resources are compiled
# with the app's by Debian's aapt into target/app.ap_ (read by Robolectric), with an R class for
# the app and for each library package in target/r.
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p classes r
res=() packages=()
for f in aar/*.jar aar/*.aar; do
  case $f in
    *.jar) unzip -qo "$f" -d classes ;;
    *.aar)
      d=${f%.aar}
      unzip -qo "$f" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d classes
      done
      [ -d "$d/res" ] && res+=(-S "$d/res")
      package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
      # androidx.cardview's R is a file of the app's own sources.
      [ -s "$d/R.txt" ] && [ "$package" != androidx.cardview ] && packages+=("$package")
      ;;
  esac
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -F app.ap_ -J r --extra-packages "$(IFS=:; echo "${packages[*]}")"
