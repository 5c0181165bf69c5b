#!/bin/sh
# Fetches the AndroidX AARs the code compiles against and unpacks each into target/aar/<artifactId>/ (Maven puts no AAR on a class path).
set -e
cd "$(dirname "$0")/.."
while read -r gav; do
  [ -z "$gav" ] && continue
  a=$(echo "$gav" | cut -d: -f2)
  [ -f "target/aar/$a/classes.jar" ] && continue
  mvn -q dependency:copy -Dartifact="$gav:aar" -DoutputDirectory=target/aar-files -Dmdep.stripVersion=true
  mkdir -p "target/aar/$a"
  (cd "target/aar/$a" && unzip -qo "../../aar-files/$a.aar")
done < build/aars.txt
