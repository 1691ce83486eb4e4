#!/usr/bin/env bash
# Stand-in for Amazon S3: starts the npm package s3rver (an S3-compatible server on local files).
# Usage: stubs/s3/start.sh PORT DATA_DIR BUCKET... (run `npm ci --prefix stubs/s3` once first).
# It knows the access key S3RVER with secret S3RVER, and checks no signature of that key.
set -euo pipefail
port=$1 dir=$2
shift 2
buckets=()
for bucket in "$@"; do buckets+=(--configure-bucket "$bucket"); done
mkdir -p "$dir"
exec node "$(dirname "$0")/node_modules/s3rver/bin/s3rver.js" -d "$dir" -p "$port" --silent \
    --allow-mismatched-signatures "${buckets[@]}"
