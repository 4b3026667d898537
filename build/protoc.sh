#!/usr/bin/env bash
# Called by Maven (generate-sources). Args: <protoc executable> <basedir> <java out dir>
# Generates the Java lite classes of src/main/proto/*.proto (protoc's own Java generator, option "lite").
# src/main/proto-ref holds schemas of given hand-kept classes (pb/User.java): imported, not generated.
set -euo pipefail
protoc=$1; base=$2; out=$3
chmod +x "$protoc"
rm -rf "$out"; mkdir -p "$out"
"$protoc" --java_out=lite:"$out" -I "$base/src/main/proto" -I "$base/src/main/proto-ref" "$base"/src/main/proto/*.proto
