#!/usr/bin/env bash
# A class stands once: drops protoc's copy of every class whose first-commit file is in the build
# (target/build-src), e.g. the kept telemetry/v2 Crossing, Measurement, TelemetryV2Proto.
# telemetry/v2/CrossingOrBuilder.java stays out (README), so protoc's copy of it is built.
set -euo pipefail
cd "$(dirname "$0")/.."
gen=target/generated-sources/protobuf
[ -d "$gen" ] || exit 0
for f in $(cd "$gen" && find . -name '*.java'); do
  if [ -f "target/build-src/$f" ]; then rm "$gen/$f"; fi
done
