#!/usr/bin/env bash
# Starts the stub server (the company API's stand-in) in the foreground: bash stubs/server/run.sh [--port N] [--users FILE] [--vehicles FILE] [--dir DIR]
set -euo pipefail
cd "$(dirname "$0")/../.."
mvn -B -q compile dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile=target/stub-server.classpath
exec java -cp "target/classes:$(cat target/stub-server.classpath)" server.StubServer "$@"
