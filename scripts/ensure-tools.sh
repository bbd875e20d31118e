#!/usr/bin/env bash
# Installs Debian's aapt and the framework resources that aapt links against, if either is missing.
set -e
if command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ]; then exit 0; fi
SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
export DEBIAN_FRONTEND=noninteractive
$SUDO apt-get install -y aapt android-framework-res || { $SUDO apt-get update && $SUDO apt-get install -y aapt android-framework-res; }
