#!/usr/bin/env bash
# Builds (when its sources changed) and starts the backend stand-in, which is not the app: the in-memory server
# for the app's gRPC services and HTTP sign-in API on 127.0.0.1, or with "feeder" first the NMEA-over-TCP feeder.
#   stubs/run.sh [--port 443] [--user EMAIL:PASSWORD] ...    server; files in stubs/target/standin/
#   stubs/run.sh --prepare                                   only write the certificate, trust store and hosts file
#   stubs/run.sh feeder [--port 10110] [--interval-ms 1000]  NMEA feeder
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
jar="$here/target/standin.jar"
if [ ! -f "$jar" ] || [ -n "$(find "$here/src" "$here/pom.xml" "$here/../src/main/proto" -newer "$jar" -print -quit)" ]; then
  { mvn -B -q -o -f "$here/pom.xml" package || mvn -B -q -f "$here/pom.xml" package; } 1>&2
fi
# C1 only and the serial collector: the stand-in is small, and so it is up in about a second
java_opts=(-XX:TieredStopAtLevel=1 -XX:+UseSerialGC)
if [ "${1:-}" = feeder ]; then
  shift
  exec java "${java_opts[@]}" -cp "$jar" standin.NmeaFeeder "$@"
fi
exec java "${java_opts[@]}" -jar "$jar" --dir "$here/target/standin" "$@"
