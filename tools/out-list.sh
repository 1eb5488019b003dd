#!/usr/bin/env bash
# Brings every file it can into the build: puts each file named in out-list.txt back, compiles, lists
# each file that has an error, and compiles the rest again, until the build is green (a fixpoint).
# Usage: tools/out-list.sh [--keep] [extra maven flags, e.g. -o or -Dbuild.dir=/tmp/other-target]
#   --keep: start from the list as it is (after taking lines out by hand) and only add what fails.
set -uo pipefail
export LC_ALL=C
cd "$(dirname "$0")/.."
log=$(mktemp)
if [ "${1:-}" = "--keep" ]; then shift; else : > out-list.txt; fi
round=0
while :; do
  round=$((round + 1))
  if mvn -B "$@" compile > "$log" 2>&1; then
    echo "round $round: green; $(grep -c . out-list.txt) files out"
    exit 0
  fi
  failing=$(grep -oE '(src/main/java/[^ :]+\.kt):[0-9]+:[0-9]+: error:|While analysing [^ ]*src-in/src/main/java/[^ :]+\.kt|\[ERROR\] [^ ]*src-in/src/main/java/[^ :]+\.java:\[' "$log" \
    | grep -oE 'src/main/java/[^ :]+\.(kt|java)' | sort -u | comm -23 - out-list.txt)
  if [ -z "$failing" ]; then
    echo "round $round: the build fails with no file to blame; see $log" >&2
    exit 1
  fi
  echo "round $round: $(echo "$failing" | wc -l) more files out"
  { cat out-list.txt; echo "$failing"; } | sort -u > out-list.tmp && mv out-list.tmp out-list.txt
done
