/*
 * Keeps users in a concurrent map keyed by username, and the map lives only as long as this
 * instance.
 */
package com.evbetia.auth.domain.repository;

import com.evbetia.auth.domain.model.User;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A simple in-memory user repository implementation. Stores users in a thread-safe map.
 */
public class InMemoryUserRepository implements UserRepository {
    private final Map<String, User> usersByUsername = new ConcurrentHashMap<>();

    @Override
    public Optional<User> findByUsername(String username) {
        // ConcurrentHashMap rejects null keys, so a null username gets an empty result here
        // instead of an exception.
        if (username == null) {
            return Optional.empty();
        }
        return Optional.ofNullable(usersByUsername.get(username));
    }

    @Override
    public void save(User user) {
        // Both save and update overwrite any entry with the same username; AuthManagerImpl checks
        // for duplicates before calling save.
        usersByUsername.put(user.getUsername(), user);
    }

    @Override
    public void update(User user) {
        usersByUsername.put(user.getUsername(), user);
    }
}
