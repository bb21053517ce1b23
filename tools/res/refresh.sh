#!/usr/bin/env bash
# Adds resources for R names that new code uses and regenerates the layouts from the binding classes.
# Run from the project base directory after `mvn -B -q compile` has linked the resources once
# (target/generated-sources/r). Menus, raw files, styles, attrs and arrays are written by hand.
set -euo pipefail
D="$(dirname "$0")"
python3 "$D/rcheck.py" > target/r-missing.txt
python3 "$D/gen_values.py" < target/r-missing.txt     # ids, strings, colours, dimens (adds only)
python3 "$D/gen_drawables.py" < target/r-missing.txt  # placeholders for new drawable names
python3 "$D/gen_layouts.py"                           # every R.layout from its binding class / lookups
grep -vE '^(id|string|color|dimen|drawable|layout) ' target/r-missing.txt || true
