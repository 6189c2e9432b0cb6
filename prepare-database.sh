#!/usr/bin/env bash
# Prepares the database named in database.config: installs and starts MariaDB where missing,
# creates the database and its user, and loads schema.sql. Run as root from this folder.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v mariadbd >/dev/null; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
mariadb-admin ping >/dev/null 2>&1 || service mariadb start
setting() { sed -n "s/^$1=//p" database.config; }
DB=$(setting DB)
USER_NAME=$(setting User)
PASSWORD=$(setting Password)
mariadb -u root <<SQL
CREATE DATABASE IF NOT EXISTS \`$DB\`;
CREATE USER IF NOT EXISTS '$USER_NAME'@'localhost' IDENTIFIED BY '$PASSWORD';
GRANT ALL ON \`$DB\`.* TO '$USER_NAME'@'localhost';
SQL
mariadb -u root "$DB" < schema.sql
