#!/usr/bin/env bash
# Starts the app under Robolectric as an installed app starts (AppController.onCreate, then the
# manifest's launcher activity) against the API stand-in on a free local port, and prints the
# activity reached and the texts it shows. Where Robolectric's native graphics runs (x86_64) it
# also saves a PNG screenshot under app/target/screenshots/.
set -euo pipefail
cd "$(dirname "$0")"
CLASS=AppStart
[ "$(uname -m)" = x86_64 ] && CLASS=AppStartScreenshot
mvn -B -q install -DskipTests
mvn -B -f app/pom.xml surefire:test -Dtest="$CLASS" -Dsurefire.failIfNoSpecifiedTests=false | grep -E 'app-start:|API stand-in|Tests run|FAIL|ERROR' || true
