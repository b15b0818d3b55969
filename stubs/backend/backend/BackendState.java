// Stand-in for the app's backend server: the in-memory state of BackendStub (used by tests and by the
// README's start command). Loaded from seed.json at start; requests change it, nothing is written back.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class BackendState {

    /** Read relative to the working directory, which is the project root. */
    static final String SEED_FILE = "stubs/backend/backend/seed.json";

    /** A registered user; Gson fills the fields from seed.json and ignores the keys not declared here. */
    static class User {
        int id;
        String mobile;
        String password;      // lower-case hex MD5, as the app sends it
        int isBindWechat;     // 0 or 1
    }

    /** The shape of seed.json. */
    static class Seed {
        List<User> users = new ArrayList<>();
        JsonObject contact;
    }

    final List<User> users;
    final JsonObject contact;
    final Map<String, User> tokens = new HashMap<>();          // token -> logged-in user
    final Map<String, String> smsCodes = new HashMap<>();      // mobile -> latest code sent
    final Set<String> resetVerified = new HashSet<>();         // mobiles whose reset code was checked

    private final SecureRandom random = new SecureRandom();

    private BackendState(Seed seed) {
        users = seed.users;
        contact = seed.contact;
    }

    static BackendState load() throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(SEED_FILE), StandardCharsets.UTF_8)) {
            return new BackendState(new Gson().fromJson(in, Seed.class));
        }
    }

    User userByMobile(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    String newToken(User user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), user);
        return token.toString();
    }

    /** Sends (that is, prints) a new random 6-digit code to the mobile; it replaces any earlier one. */
    String sendSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[sms] " + mobile + " -> " + code);
        return code;
    }
}
