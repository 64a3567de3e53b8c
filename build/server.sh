#!/usr/bin/env bash
# Starts the events server's stand-in: bash build/server.sh [port] [data folder]
set -euo pipefail
cd "$(dirname "$0")/.."
[ -d target/classes/server ] || mvn -q -B compile
mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=compile >/dev/null
exec java -cp "target/classes:$(cat target/classpath.txt)" server.EventsServer "${1:-8080}" "${2:-stubs/server/data}"
