/*
 * Reads and writes rows of the game table over JDBC, opening a new connection for each call.
 * Listing maps every row for a username into a Game. Insert, update and delete all go through one
 * shared helper that binds positional parameters and counts exactly one affected row as success.
 * SQL errors are logged and become an empty list or false instead of being thrown.
 */
package wrk;

import beans.Game;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Wrk {

    /**
     * Read once per instance; setting the db.url system property replaces the local default.
     */
    private final String url = System.getProperty("db.url", "jdbc:mariadb://localhost/library?user=root");

    public List<Game> getGamesList(String username) {
        List<Game> games = new ArrayList<>();
        try (Connection con = DriverManager.getConnection(url);
                PreparedStatement ps = con.prepareStatement("SELECT * FROM game WHERE username = ?")) {
            ps.setString(1, username);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                games.add(new Game(rs.getInt("pk_game"), rs.getString("name"), rs.getDate("buyDate"), rs.getDouble("price"),
                        rs.getDouble("playtime"), rs.getDouble("completion"), rs.getString("studio"), rs.getString("username")));
            }
        } catch (SQLException ex) {
            Logger.getLogger(Wrk.class.getName()).log(Level.SEVERE, null, ex);
        }
        // After a SQL error, any rows read before it are still returned, so a failure can look
        // like a short or empty list.
        return games;
    }

    public boolean addGame(String name, Date buyDate, double price, double playtime, double completion, String studio, String username) {
        return update("INSERT INTO game (name, buyDate, price, playtime, completion, studio, username) VALUES (?, ?, ?, ?, ?, ?, ?)",
                name, buyDate, price, playtime, completion, studio, username);
    }

    /**
     * The trailing pk fills the WHERE placeholder, so the argument order must follow the SQL's
     * placeholder order.
     */
    public boolean modifyGame(int pk, String name, Date buyDate, double price, double playtime, double completion, String studio) {
        return update("UPDATE game SET name = ?, buyDate = ?, price = ?, playtime = ?, completion = ?, studio = ? WHERE pk_game = ?",
                name, buyDate, price, playtime, completion, studio, pk);
    }

    public boolean deleteGame(int pk) {
        return update("DELETE FROM game WHERE pk_game = ?", pk);
    }

    private boolean update(String sql, Object... values) {
        try (Connection con = DriverManager.getConnection(url);
                PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                // JDBC parameters are 1-based, hence i + 1; setObject derives the SQL type from
                // each value's class.
                ps.setObject(i + 1, values[i]);
            }
            // An unknown pk changes 0 rows and so returns false.
            return ps.executeUpdate() == 1;
        } catch (SQLException ex) {
            Logger.getLogger(Wrk.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }
}
