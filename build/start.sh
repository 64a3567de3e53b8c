#!/usr/bin/env bash
# Starts the app under Robolectric from its launcher activity, with the events server's stand-in up
# (data folder: $1, default stubs/server/data); saves target/screen.png and prints the screen's texts.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
  -Dstart.data="${1:-stubs/server/data}" -Dsurefire.useFile=false -DredirectTestOutputToFile=false
