#!/usr/bin/env bash
# Links the app's resources with the libraries' ones through Debian's aapt (v1) against the
# framework-res.apk that Debian ships: writes the R classes, target/resources.ap_ and the
# test_config.properties through which Robolectric finds them.
# Usage: aapt.sh <basedir> <builddir> <app package> <extra app package>...
set -euo pipefail
base=$1; build=$2; pkg=$3; shift 3
extra_app=("$@")
work=$build/aapt
rm -rf "$work/lib-res" "$work/ids" "$work/gen"
mkdir -p "$work/lib-res" "$work/ids/values" "$work/gen" "$work/assets"

res_args=(-S "$base/src/main/res")
extra=("${extra_app[@]}")
n=0
while IFS=$'\t' read -r scope lib dir; do
  [[ $scope == compile || $scope == runtime || $scope == provided ]] || continue
  [[ -d $dir/res ]] || continue
  n=$((n + 1))
  dst=$work/lib-res/$(printf '%03d' $n)-$(basename "$dir")
  cp -r "$dir/res" "$dst"
  # aapt v1 wants <item type="id"> for ids, and no format on redefined android: attributes.
  { grep -rlE '<id name=|<attr format="[^"]*" name="android:' "$dst" || true; } | while read -r f; do
    sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' "$f"
  done
  res_args+=(-S "$dst")
  extra+=("$lib")
done < "$build/aars/aars.tsv"

# Library layouts may use @id/x before any @+id/x declares it: declare them all up front.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_]+' "$work/lib-res" || true; } | sort -u | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'
} > "$work/ids/values/ids.xml"
res_args+=(-S "$work/ids")

assets=$base/src/main/assets
[[ -d $assets ]] || assets=$work/assets
extra_list=$(printf '%s\n' "${extra[@]}" | sort -u | grep -vx "$pkg" | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --custom-package "$pkg" --extra-packages "$extra_list" \
  -J "$work/gen" -F "$build/resources.ap_"

# Copy R.java files only when they changed, so an unchanged R does not rebuild everything.
rdir=$build/generated-sources/r
(cd "$work/gen" && find . -name R.java) | while read -r f; do
  if ! cmp -s "$work/gen/$f" "$rdir/$f"; then mkdir -p "$(dirname "$rdir/$f")"; cp "$work/gen/$f" "$rdir/$f"; fi
done

cfg=$build/generated-test-resources/robolectric/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_resource_apk=$build/resources.ap_
android_custom_package=$pkg
PROPS
