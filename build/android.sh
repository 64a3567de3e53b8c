#!/usr/bin/env bash
# Steps of the build that Maven runs in `initialize`:
# 1. each AAR in target/aar-files is unpacked once into target/aar/<name>; its classes.jar (and libs/*.jar)
#    go into target/aar-classes, copied afresh into target/classes at each build: both compilers and the
#    tests have that on their class path (androidx.test's monitor goes into target/test-classes);
# 2. the AARs' res are copied to target/aar-res, less what Debian's aapt (API 29) cannot read (android:lStar);
# 3. aapt compiles src/main/res with them: R.java for the app and each library package into
#    target/generated-sources/r, and the resource package that Robolectric loads, target/resources.ap_.
set -euo pipefail
base=$1; target=$2; framework=$3
# 0. the project's sources, less the files not yet brought into the build (build/not-yet-built.txt)
app="$target/generated-sources/app"
rm -rf "$app"; mkdir -p "$app"; cp -r "$base/src/main/java/." "$app/"
(cd "$app" && tr -d '\r' < "$base/build/not-yet-built.txt" | grep -v '^\s*$' | xargs -d '\n' rm -f --)
mkdir -p "$target/aar" "$target/aar-classes" "$target/test-classes"
for f in "$target"/aar-files/*.aar; do
  lib=$(basename "$f" .aar); dir="$target/aar/$lib"
  [ -f "$dir/.unpacked" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && jar xf "$f")
  out="$target/aar-classes"; [ "$lib" = monitor ] && out="$target/test-classes"
  [ "$lib" = core-resources ] || for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$out" && jar xf "$j")
  done
  mkdir -p "$target/aar-res/$lib"; rm -rf "$target/aar-res/$lib/res"
  if [ -d "$dir/res" ] && [ "$lib" != core ]; then   # core 1.13.1: its resources come from core-resources (1.9.0)
    cp -r "$dir/res" "$target/aar-res/$lib/"
    rm -rf "$target/aar-res/$lib"/res/*-v3[0-9]*   # newer than the API 29 framework that aapt reads
    find "$target/aar-res/$lib/res" -name '*.xml' -exec perl -0pi -e '
      s#<attr[^>]*name="android:lStar"[^>]*/>##g; s# android:lStar="[^"]*"##g;
      s#<attr format="[^"]*" name="android:#<attr name="android:#g; s#<id name="#<item type="id" name="#g;
      s#(<dimen name="[^"]*">)\d+%</dimen>#${1}16dp</dimen>#g; s#"\@id/#"\@+id/#g' {} +
    # aapt v1 has no <macro>: put each macro's value where it is used
    mapfile -d '' xml < <(find "$target/aar-res/$lib/res" -name '*.xml' -print0)   # paths may hold spaces
    perl -0 -e 'my %m; for my $f (@ARGV) { local $/; open my $h, "<", $f; my $t = <$h>;
        $m{$1} = $2 while $t =~ m#<macro name="([^"]+)">([^<]*)</macro>#g }
      for my $f (@ARGV) { local $/; open my $h, "<", $f; my $t = <$h>; close $h; my $o = $t;
        $t =~ s#\s*<macro name="[^"]+">[^<]*</macro>##g; 1 while $t =~ s#\@macro/([\w.]+)#$m{$1}#g;
        if ($t ne $o) { open my $w, ">", $f; print $w $t } }' "${xml[@]}"
  fi
  touch "$dir/.unpacked"
done
# each build starts from the libraries' classes alone, so no class of a file taken out of the build stays behind
rm -rf "$target/classes"; cp -r "$target/aar-classes" "$target/classes"
args=(-S "$base/src/main/res"); pkgs=()
for res in "$target"/aar-res/*/res; do
  [ -n "$(ls -A "$res")" ] || continue
  lib=$(basename "$(dirname "$res")")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$target/aar/$lib/AndroidManifest.xml" | head -1)
  args+=(-S "$res"); pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")   # Robolectric reads assets from the package
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" "${args[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"
# aapt v1 drops android:lStar (API 31) from ColorStateListItem; androidx.core's classes read its index, so it is
# put back into each R: the attribute id of the API the tests run on, in sorted place, and the indexes after it.
find "$target/generated-sources/r" -name R.java -exec perl -0pi -e '
  if (s#(int\[\] ColorStateListItem = \{\s*0x010101a5, 0x0101031f), (0x7f\w+), (0x7f\w+)#$1, 0x01010647, $2, $3#) {
    s#(ColorStateListItem_alpha = )2;#${1}3;#; s#(ColorStateListItem_lStar = )3;#${1}4;#;
    s#(\n(\s*)public static final int ColorStateListItem_alpha = 3;)#$1\n$2public static final int ColorStateListItem_android_lStar = 2;#;
  }' {} +
