#!/usr/bin/env bash
# Starts the app: MainActivity under Robolectric (the app's host here), signed in through the
# sign-in screen of the AuthUI stand-in (stubs/) as NAME and EMAIL; the first screen is saved as
# target/start.png. Usage: bash scripts/start.sh [NAME] [EMAIL] [more mvn arguments]
set -euo pipefail
cd "$(dirname "$0")/.."
name="${1:-Ada Lovelace}"
email="${2:-ada@example.com}"
shift $(( $# < 2 ? $# : 2 ))
exec mvn -B test -Dtest=StartMain -DstartName="$name" -DstartEmail="$email" "$@"
