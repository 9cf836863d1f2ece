#!/usr/bin/env bash
# The test command: prepares the Android libraries (tools/android-libs.sh) and the backend stand-in,
# then builds and runs the tests.
set -euo pipefail
cd "$(dirname "$0")/.."
bash tools/android-libs.sh
# the backend stand-in (stubs/): built, and its certificate, trust store and hosts file written for the test JVM
bash stubs/run.sh --prepare
mvn -B ${MAVEN_REPO:+-Dmaven.repo.local=$MAVEN_REPO} test "$@"
