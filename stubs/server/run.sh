#!/bin/sh
# Compiles and starts the stub server (the stand-in for the app's backend and blog) on 127.0.0.1:${1:-3000}.
set -e
cd "$(dirname "$0")"
GSON=${GSON:-$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar}
OUT=${TMPDIR:-/tmp}/stub-server-classes
mkdir -p "$OUT"
javac --release 17 -cp "$GSON" -d "$OUT" src/com/app/futureforward/stubserver/*.java
exec java -cp "$OUT:$GSON" com.app.futureforward.stubserver.StubServer "${1:-3000}" seed.json
