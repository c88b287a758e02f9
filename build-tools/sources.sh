#!/usr/bin/env bash
# Copies src/main/java into target/src-built, less the files named in build-tools/excluded.txt:
# javac and kotlinc compile that copy, so one list keeps out what does not compile yet.
set -euo pipefail
: "${BASEDIR:?}" "${BUILD_DIR:?}"
SRC=$BASEDIR/src/main/java
OUT=$BUILD_DIR/src-built
mkdir -p "$OUT"
(cd "$SRC" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > "$BUILD_DIR/sources-all.txt"
{ grep -v -e '^#' -e '^$' "$BASEDIR/build-tools/excluded.txt" || true; } | sort -u > "$BUILD_DIR/sources-excluded.txt"
if [ -f "${INCLUDE:-none}" ]; then  # a developer's own build: these are built all the same
  { grep -v -e '^#' -e '^$' "$INCLUDE" || true; } | sort -u | comm -23 "$BUILD_DIR/sources-excluded.txt" - > "$BUILD_DIR/sources-excluded.tmp"
  mv "$BUILD_DIR/sources-excluded.tmp" "$BUILD_DIR/sources-excluded.txt"
fi
comm -23 "$BUILD_DIR/sources-all.txt" "$BUILD_DIR/sources-excluded.txt" > "$BUILD_DIR/sources-built.txt"
(cd "$OUT" && find . -type f | sed 's#^\./##' | sort) | comm -23 - "$BUILD_DIR/sources-built.txt" \
  | while IFS= read -r f; do rm -f "$OUT/$f"; done
while IFS= read -r f; do
  if [ ! -f "$OUT/$f" ] || [ "$SRC/$f" -nt "$OUT/$f" ] || ! cmp -s "$SRC/$f" "$OUT/$f"; then
    mkdir -p "$(dirname "$OUT/$f")"; cp -p "$SRC/$f" "$OUT/$f"
  fi
done < "$BUILD_DIR/sources-built.txt"
find "$OUT" -mindepth 1 -type d -empty -delete
echo "sources.sh: $(wc -l < "$BUILD_DIR/sources-built.txt") source files built, $(wc -l < "$BUILD_DIR/sources-excluded.txt") left out"
