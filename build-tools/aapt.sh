#!/usr/bin/env bash
# Android resources for a plain Maven build, with Debian's aapt (aapt1) instead of AGP.
# Run by exec-maven-plugin at generate-sources (see pom.xml). Inputs, from the environment:
#   BASEDIR, BUILD_DIR, APP_PACKAGE          the project
#   FRAMEWORK_RES                            android.jar stand-in for aapt -I (Debian android-framework-res)
#   EXTRA_R_PACKAGES                         R classes the app's own code names, e.g. butterknife (':'-separated)
#   FRAMEWORK_EXT=true + ANDROID_ALL_JAR     optional, see "framework extension" below
#   AAPT                                     optional, default: aapt
# and the AAR lists that maven-dependency-plugin:build-classpath wrote at initialize:
#   $BUILD_DIR/aars-main.txt (compile scope), $BUILD_DIR/aars-test.txt (test scope),
#   ':'-separated, in Maven's class-path order (direct dependencies first = higher priority in aapt).
# What it does:
#   1. unpacks every AAR into target/aars/NNN-name; classes.jar (and libs/*.jar) of compile-scope
#      AARs are unpacked into target/classes, those of test-only AARs (androidx.test:monitor,
#      espresso-idling-resource) into target/test-classes: that is how javac, kotlinc and surefire
#      see AAR classes (Maven itself never puts an <type>aar</type> artifact on a class path);
#   2. rewrites the few things in AAR res/ that aapt2 accepts and aapt1 rejects;
#   3. runs aapt over src/main/res + each AAR's res/: R.java for the app package and for every
#      package whose R the AAR classes (or EXTRA_R_PACKAGES) use, and target/resources.ap_;
#   4. writes com/android/tools/test_config.properties, which Robolectric reads from the test class path.
set -euo pipefail
: "${BASEDIR:?}" "${BUILD_DIR:?}" "${APP_PACKAGE:?}"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
EXTRA_R_PACKAGES=${EXTRA_R_PACKAGES:-}
AAPT=${AAPT:-aapt}

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
EXPLODED=$BUILD_DIR/aars
GEN=$BUILD_DIR/generated-sources/aapt
GEN_TMP=$BUILD_DIR/aapt-r.tmp
TEST_CONFIG_DIR=$BUILD_DIR/generated-test-resources/aapt/com/android/tools
APK=$BUILD_DIR/resources.ap_

if ! command -v "$AAPT" >/dev/null 2>&1; then
  echo "aapt.sh: '$AAPT' not found. Install it with: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi
if [ ! -f "$FRAMEWORK_RES" ]; then
  echo "aapt.sh: $FRAMEWORK_RES not found. Install it with: apt-get install -y android-framework-res" >&2
  exit 1
fi

rm -rf "$EXPLODED" "$GEN_TMP" "$APK"
mkdir -p "$EXPLODED" "$GEN" "$GEN_TMP" "$TEST_CONFIG_DIR" "$BUILD_DIR/classes" "$BUILD_DIR/test-classes"

list() { if [ -f "$1" ]; then tr ':' '\n' < "$1" | sed '/^$/d'; fi; }
mapfile -t main_aars < <(list "$BUILD_DIR/aars-main.txt")
mapfile -t test_aars < <(list "$BUILD_DIR/aars-test.txt")

# AAR resources were compiled by AGP's aapt2; aapt1 rejects a few things aapt2 accepts.
normalize_res() {
  # Folders for API 30+ (material >= 1.6 has values-v31, color-v31) name framework resources that the
  # Android 10 framework-res.apk lacks (@android:color/system_neutral1_1000): drop them.
  find "$1" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
    -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  find "$1" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r perl -0pi -e '
    # <id name="x"/> (lifecycle 2.3, savedstate 1.1): "Found tag id where item is expected"
    s{<id(\s+name="[^"]*")\s*/>}{<item type="id"$1/>}g;
    s{<id(\s+name="[^"]*")\s*>\s*</id>}{<item type="id"$1/>}g;
    # <attr format="float" name="android:alpha"/> in a declare-styleable (constraintlayout 2.x):
    # "Attribute "android:alpha" has already been defined"
    s{<attr((?:\s+[a-z]+="[^"]*")*?)\s+format="[^"]*"((?:\s+[a-z]+="[^"]*")*?\s+name="android:[^"]*")}{<attr$1$2}g;
    s{<attr(\s+name="android:[^"]*")\s+format="[^"]*"}{<attr$1}g;
    # <dimen name="x">30%</dimen> (material 1.6): "Fraction types not allowed"
    s{<dimen(\s+name="[^"]*")\s*>\s*(-?[0-9.]+%p?)\s*</dimen>}{<item$1 type="dimen" format="fraction">$2</item>}g;
  '
  # <macro name="m">body</macro> (material >= 1.7): aapt1 has no macros; inline each @macro/m.
  find "$1" -type f -name '*.xml' -print0 | xargs -0 -r perl -e '
    my %m; my @files = @ARGV; local $/;
    for my $f (@files) { open my $h, "<", $f or die; my $s = <$h>; close $h;
      while ($s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}sg) { my ($n, $b) = ($1, $2); $b =~ s/^\s+|\s+$//g; $m{$n} = $b; } }
    exit 0 unless %m;
    for (1..5) { for my $n (keys %m) { $m{$n} =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge; } }
    for my $f (@files) { open my $h, "<", $f or die; my $s = <$h>; close $h; my $o = $s;
      $s =~ s{\s*<macro\s+name="[^"]+"\s*>.*?</macro>}{}sg;
      $s =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge;
      if ($s ne $o) { open $h, ">", $f or die; print $h $s; close $h; } }
  '
  # aapt1 compiles a layout top to bottom: "@id/x" before the "@+id/x" that declares it (material
  # 1.4 time picker) fails with "No resource found". "@+id/x" declares it on first use instead.
  find "$1" \( -path '*/layout*/*.xml' -o -path '*/menu*/*.xml' -o -path '*/xml*/*.xml' \) -type f -print0 \
    | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
}

res_args=(-S "$RES")   # the app's res first: it wins over the libraries'
packages=()
n=0
unpack() {  # $1 = aar file, $2 = where its classes go
  local aar=$1 classes_dir=$2 dir jar pkg
  n=$((n + 1))
  dir=$EXPLODED/$(printf '%03d' "$n")-$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$classes_dir" || [ $? -eq 1 ]  # 1: warnings only (e.g. an empty classes.jar)
    # R classes: one for each package whose R the AAR's classes use (usually its own; material also
    # uses androidx.appcompat.R). aapt1 writes the same full R into each of these packages.
    while IFS= read -r pkg; do
      if [ "$pkg" != "$APP_PACKAGE" ] && [ "$pkg" != android ]; then packages+=("$pkg"); fi
    done < <(unzip -p "$jar" '*.class' 2>/dev/null \
      | grep -aoE '([A-Za-z0-9_]+/)+R\$(anim|animator|array|attr|bool|color|dimen|drawable|font|fraction|id|integer|interpolator|layout|menu|mipmap|navigation|plurals|raw|string|style|styleable|transition|xml)\b' \
      | sed 's#/R\$.*##; s#^[0-9]*##; s#/#.#g' | sort -u)  # the length byte before a name may read as a digit
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    normalize_res "$dir/res"
    res_args+=(-S "$dir/res")
  fi
}

for aar in "${main_aars[@]}"; do unpack "$aar" "$BUILD_DIR/classes"; done
for aar in "${test_aars[@]}"; do
  case " ${main_aars[*]} " in *" $aar "*) continue ;; esac
  unpack "$aar" "$BUILD_DIR/test-classes"
done
for p in ${EXTRA_R_PACKAGES//[:,]/ }; do packages+=("$p"); done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

# Optional framework extension (FRAMEWORK_EXT=true): aapt1 knows only the attrs of the Android 10
# framework-res.apk, so androidx.core >= 1.7 (android:lStar, API 31) fails with "In <declare-styleable>
# ColorStateListItem, unable to find attribute android:lStar". This builds a small apk with package
# id 0x01 (aapt -x) that declares every framework attr missing from framework-res.apk with its real
# id, read from android-all's android.R$attr, and passes it as a second -I. aapt then warns
# "ResTable_typeSpec entry count inconsistent" / "entry index(...) is beyond type entryCount", harmless.
ext_args=()
if [ "${FRAMEWORK_EXT:-false}" = true ]; then
  : "${ANDROID_ALL_JAR:?FRAMEWORK_EXT=true needs ANDROID_ALL_JAR}"
  EXT=$BUILD_DIR/framework-ext
  rm -rf "$EXT"; mkdir -p "$EXT/res/values"
  "$AAPT" dump resources "$FRAMEWORK_RES" 2>/dev/null \
    | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$EXT/known.txt"
  javap -constants -cp "$ANDROID_ALL_JAR" 'android.R$attr' \
    | sed -n 's/.* int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' | sort -k1,1 > "$EXT/all.txt"
  {
    echo '<resources>'
    join -v1 "$EXT/all.txt" "$EXT/known.txt" | while read -r name id; do
      printf '  <attr name="%s" />\n  <public type="attr" name="%s" id="0x%08x" />\n' "$name" "$name" "$id"
    done
    echo '</resources>'
  } > "$EXT/res/values/attrs.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"><application/></manifest>' \
    > "$EXT/AndroidManifest.xml"
  "$AAPT" package -f -x -M "$EXT/AndroidManifest.xml" -S "$EXT/res" -F "$EXT/framework-ext.apk"
  ext_args=(-I "$EXT/framework-ext.apk")
fi

asset_args=()
if [ -d "$ASSETS" ]; then asset_args=(-A "$ASSETS"); fi

cmd=("$AAPT" package -f -m --auto-add-overlay
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}"
  -I "$FRAMEWORK_RES" "${ext_args[@]}"
  -J "$GEN_TMP" -F "$APK" --extra-packages "$extra")
echo "aapt.sh: ${cmd[*]}"
"${cmd[@]}"

# Keep unchanged R.java files untouched, so that a second `mvn test` need not recompile everything.
(cd "$GEN_TMP" && find . -name R.java) | while read -r f; do
  if ! cmp -s "$GEN_TMP/$f" "$GEN/$f"; then mkdir -p "$(dirname "$GEN/$f")"; cp "$GEN_TMP/$f" "$GEN/$f"; fi
done
(cd "$GEN" && find . -name R.java) | while read -r f; do [ -f "$GEN_TMP/$f" ] || rm -f "$GEN/$f"; done
rm -rf "$GEN_TMP"

# Robolectric 4.18.1 (RobolectricTestRunner.getManifestFactory -> DefaultManifestFactory) reads
# android_merged_manifest, android_resource_apk and android_custom_package; the apk is loaded in
# binary resources mode. (android_merged_resources / android_merged_assets are not read by 4.18.1:
# assets are served from the apk, which aapt -A filled.)
cat > "$TEST_CONFIG_DIR/test_config.properties.tmp" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_merged_assets=$ASSETS
android_custom_package=$APP_PACKAGE
PROPS
if cmp -s "$TEST_CONFIG_DIR/test_config.properties.tmp" "$TEST_CONFIG_DIR/test_config.properties"; then
  rm "$TEST_CONFIG_DIR/test_config.properties.tmp"
else
  mv "$TEST_CONFIG_DIR/test_config.properties.tmp" "$TEST_CONFIG_DIR/test_config.properties"
fi
echo "aapt.sh: ${#main_aars[@]} compile-scope AARs, $((${#res_args[@]} / 2)) res dirs, R classes for $APP_PACKAGE:$extra"
