#!/usr/bin/env bash
# Starts the app under Robolectric, its host here: the launcher activity with nobody signed in, the
# sign-in screen, and a Google sign-in (the account is the Google Sign-In stand-in's setting) against
# the backend stand-in on a free loopback port. Prints the test's result.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartTest -Dsurefire.failIfNoSpecifiedTests=false
echo "The app started, handed over to the sign-in screen and signed in (target/surefire-reports/com.sytazo.app.StartTest.txt)."
