package com.evbetia.auth.domain.model;

/**
 * A registered user, holding the username and the stored password hash.
 */
public class User {
    private final String username;
    private final String passwordHash;

    /**
     * Stores the hash as given, so callers must hash the password first; null is not rejected.
     */
    public User(String username, String passwordHash) {
        this.username = username;
        this.passwordHash = passwordHash;
    }

    public String getUsername() {
        return username;
    }

    public String getPasswordHash() {
        return passwordHash;
    }
}
