#!/usr/bin/env bash
# The start command: builds the app and runs its launcher activity (the manifest's MAIN/LAUNCHER) under
# Robolectric with the stand-in server up (ai.ralrevia.app.start.StartScreen), then shows what the screen
# shows: target/start-screen.png, and the visible text and the route sequence (target/start-screen.txt),
# printed here. The whole Maven output is in target/start.log.
# Usage: tools/start.sh [seconds [more-seconds]] [extra maven flags, e.g. -o]
#   seconds: main-looper time the app runs before the capture (default 5)
#   more-seconds: if given, a second capture that much later (target/start-screen-2.png)
set -uo pipefail
cd "$(dirname "$0")/.."
seconds=5; more=0
if [[ "${1:-}" =~ ^[0-9.]+$ ]]; then seconds=$1; shift; fi
if [[ "${1:-}" =~ ^[0-9.]+$ ]]; then more=$1; shift; fi
mkdir -p target
rm -f target/start-screen.txt target/start-screen.png target/start-screen-2.png
log=target/start.log
echo "start: building and starting the app (${seconds}s, log in $log)..."
${MVN:-mvn} -B test -Dtest=ai.ralrevia.app.start.StartScreen -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.seconds="$seconds" -Dstart.more="$more" "$@" > "$log" 2>&1
rc=$?
if [ -f target/start-screen.txt ]; then
  cat target/start-screen.txt
else
  echo "start: the start did not run; the end of $log:" >&2
  grep -E "ERROR|error:|FAIL" "$log" | head -40 >&2
fi
for f in target/start-screen.png target/start-screen-2.png; do [ -f "$f" ] && echo "start: saved $f"; done
[ $rc -eq 0 ] || echo "start: failed (exit $rc); see $log" >&2
exit $rc
