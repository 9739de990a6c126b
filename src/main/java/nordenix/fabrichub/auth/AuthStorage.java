/*
 * Persists registered accounts as pretty-printed JSON in the Fabric config directory, keyed by
 * player UUID string. init loads the file into a static map; register and verify read that map,
 * and each successful register rewrites the whole file through save. Passwords are stored as a
 * Base64 SHA-256 digest of the password plus a random salt for each account.
 */
package nordenix.fabrichub.auth;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;

public class AuthStorage {
    private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private static final File authFile = FabricLoader.getInstance().getConfigDir()
            .resolve("quillans-fabric-hub-auth.json").toFile();

    public static class UserCredentials {
        public String username;
        public String passwordHash;
        public String salt;

        public UserCredentials(String username, String passwordHash, String salt) {
            this.username = username;
            this.passwordHash = passwordHash;
            this.salt = salt;
        }
    }

    /**
     * Keys are UUID.toString() values, and every lookup uses that same form.
     */
    private static Map<String, UserCredentials> credentials = new HashMap<>();

    public static void init() {
        if (authFile.exists()) {
            try (FileReader reader = new FileReader(authFile)) {
                Type type = new TypeToken<Map<String, UserCredentials>>() {
                }.getType();
                // Gson returns null for an empty file, so the next check replaces the result with
                // an empty map.
                credentials = gson.fromJson(reader, type);
                if (credentials == null) {
                    credentials = new HashMap<>();
                }
            } catch (Exception e) {
                // An unreadable or malformed file aborts startup instead of continuing with no
                // accounts.
                throw new RuntimeException("Could not read " + authFile, e);
            }
        }
    }

    public static void save() {
        try {
            File parent = authFile.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (FileWriter writer = new FileWriter(authFile)) {
                gson.toJson(credentials, writer);
            }
        } catch (IOException e) {
            // Write failures are only printed, so register still returns true and the account
            // lives only in memory until a later save succeeds.
            e.printStackTrace();
        }
    }

    public static boolean isRegistered(UUID uuid) {
        return credentials.containsKey(uuid.toString());
    }

    public static boolean register(UUID uuid, String username, String password) {
        if (credentials.containsKey(uuid.toString())) {
            return false; // Already registered
        }
        // Usernames must be unique, ignoring case
        for (UserCredentials cred : credentials.values()) {
            // The comparison ignores case, so Steve and steve count as the same username.
            if (cred.username.equalsIgnoreCase(username)) {
                return false; // Username taken
            }
        }

        // Each account gets a fresh random UUID string as its salt, stored beside the hash so
        // verify can recompute it.
        String salt = UUID.randomUUID().toString();
        String hash = hashPassword(password, salt);
        credentials.put(uuid.toString(), new UserCredentials(username, hash, salt));
        save();
        return true;
    }

    public static boolean verify(UUID uuid, String password) {
        UserCredentials creds = credentials.get(uuid.toString());
        if (creds == null)
            return false;

        String hash = hashPassword(password, creds.salt);
        return hash.equals(creds.passwordHash);
    }

    private static String hashPassword(String password, String salt) {
        try {
            // The salt is appended after the password, and getBytes uses the platform default
            // charset. verify depends on this exact recipe, so changing either would make every
            // stored hash fail to match.
            byte[] bytes = (password + salt).getBytes();
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] digest = md.digest(bytes);
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("SHA-256 not supported", e);
        }
    }
}
