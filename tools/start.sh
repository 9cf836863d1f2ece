#!/usr/bin/env bash
# The start command: builds, starts the backend stand-in (stubs/) on 127.0.0.1:443, runs the app under
# Robolectric through the launcher (src/test/java/ru/drametra/app/StartLauncher.kt), then stops the stand-in.
# The screenshot lands in target/start/screen.png. START_SECONDS (default 10) sets how long the app runs.
set -euo pipefail
cd "$(dirname "$0")/.."
bash tools/android-libs.sh
bash stubs/run.sh --prepare
mvn -B -q ${MAVEN_REPO:+-Dmaven.repo.local=$MAVEN_REPO} test-compile
mkdir -p target/start
bash stubs/run.sh --port 443 > target/start/standin.log 2>&1 &
standin=$!
trap 'kill $standin 2>/dev/null; wait $standin 2>/dev/null || true' EXIT
for _ in $(seq 120); do grep -q 'STANDIN READY' target/start/standin.log && break; kill -0 $standin || { cat target/start/standin.log; exit 1; }; sleep 0.5; done
grep -q 'STANDIN READY' target/start/standin.log
mvn -B ${MAVEN_REPO:+-Dmaven.repo.local=$MAVEN_REPO} surefire:test -Dtest=StartLauncher -Dsurefire.failIfNoSpecifiedTests=false \
  -DtrimStackTrace=false -Dstart.seconds="${START_SECONDS:-10}" -Dsurefire.useFile=false
