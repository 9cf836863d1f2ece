#!/usr/bin/env bash
# The test command: prepares the Android libraries (tools/android-libs.sh), then builds and runs the tests.
set -euo pipefail
cd "$(dirname "$0")/.."
bash tools/android-libs.sh
mvn -B ${MAVEN_REPO:+-Dmaven.repo.local=$MAVEN_REPO} test "$@"
