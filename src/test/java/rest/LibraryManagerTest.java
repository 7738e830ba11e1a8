/*
 * Exercises LibraryManager through the JSON or plain "OK"/"KO" strings its methods return,
 * checking filtering by username, modification and deletion. Each test instance uses a username
 * built from nanoTime, so rows left by other runs don't change the counts.
 */
package rest;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.sql.Date;
import static org.junit.Assert.assertEquals;
import org.junit.Test;

public class LibraryManagerTest {

    private final LibraryManager manager = new LibraryManager();
    private final String user = "u" + System.nanoTime();

    private JsonArray games(String username) {
        return JsonParser.parseString(manager.getGameList(username)).getAsJsonObject().getAsJsonArray("games");
    }

    private int add(String name, String username) {
        assertEquals("OK", manager.addGame(name, Date.valueOf("2024-01-02"), 10, 5, 50, "Studio", username));
        JsonArray list = games(username);
        // Assumes the newest game comes last in the list and takes its pk from the final element.
        return list.get(list.size() - 1).getAsJsonObject().get("pk").getAsInt();
    }

    @Test
    public void listsOnlyTheUsersGames() {
        add("A", user);
        add("B", user);
        // Stored under a different username, so it must not be counted for user.
        add("C", user + "x");
        assertEquals(2, games(user).size());
    }

    @Test
    public void modifiesAGame() {
        int pk = add("A", user);
        // An unparsable date string and a null date both give false before a valid date succeeds.
        assertEquals("{\"value\":false}", manager.modifyGame(pk, "Z", "x", 20, 6, 100, "Other"));
        assertEquals("{\"value\":false}", manager.modifyGame(pk, "Z", null, 20, 6, 100, "Other"));
        assertEquals("{\"value\":true}", manager.modifyGame(pk, "Z", "2025-03-04", 20, 6, 100, "Other"));
        JsonObject game = games(user).get(0).getAsJsonObject();
        assertEquals("Z", game.get("name").getAsString());
        assertEquals(100, game.get("completiton").getAsDouble(), 0);
        manager.deleteGame(pk);
        // After deletion no row matches the pk, so modifying it reports false.
        assertEquals("{\"value\":false}", manager.modifyGame(pk, "Z", "2025-03-04", 20, 6, 100, "Other"));
    }

    @Test
    public void deletesAGame() {
        int pk = add("A", user);
        assertEquals("OK", manager.deleteGame(pk));
        assertEquals(0, games(user).size());
        assertEquals("KO", manager.deleteGame(pk));
    }
}
