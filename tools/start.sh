#!/usr/bin/env bash
# The start command: runs the app under Robolectric, its host here, from its launcher as the manifest
# declares it, against the backend stand-in on a free loopback port (test class StartCommand). Prints
# the activity that shows and its visible texts, and writes target/start-screen.png.
#   bash tools/start.sh                      signed out: the launcher hands over to the sign-in screen
#   bash tools/start.sh ann@example.com      signed in as that user (added to the backend, onboarded): the map
#   bash tools/start.sh "ann@example.com|Ann Example"
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target && rm -f target/start-screen.txt target/start-screen.png
mvn -B -q test -Dtest=StartCommand -Dsurefire.failIfNoSpecifiedTests=false -Dstart.user="${1:-}" > target/start-run.log 2>&1 \
  || { tail -50 target/start-run.log; exit 1; }
cat target/start-screen.txt
