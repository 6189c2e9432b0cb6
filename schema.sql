-- One row per logged value of a game. player: 1 to 11 left team, 12 to 22 right team.
-- second_player: 1 to 11 for the types 500 to 503, else 0. The x axis of every chart is cycle.
-- Type codes:
--   101 stamina, 102 view angle, 103 body angle, 104 neck angle, 105 view quality,
--   110 ball possession (+1 left team, -1 right team, 0 free),
--   201 position difference, 202 its X, 203 its Y, 204 speed difference, 205 its X, 206 its Y,
--   220 neck angle difference, 221 body angle difference,
--   250 ball position difference, 251 X, 252 Y, 253 ball speed difference, 254 X, 255 Y,
--   256 ball interception point difference IP(t)-IP(t-1), 257 X, 258 Y,
--   259 ball speed (t)-(t-1), 260 ball to goal distance in the world model, 261 the same from the monitor,
--   301 distance to the ball, 302 pass target player (0 none), 303 distance to enemy,
--   304 distance to teammate, 401 holes,
--   500 position difference of an opponent, 501 of a teammate,
--   502 speed difference to an opponent, 503 to a teammate.
CREATE TABLE IF NOT EXISTS statistic (
  cycle INT,
  player INT,
  type INT,
  second_player INT NOT NULL DEFAULT 0,
  value DOUBLE
);
