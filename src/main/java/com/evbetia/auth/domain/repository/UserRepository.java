/*
 * Lookup and write contract for users keyed by username; a missing user comes back as an empty
 * Optional.
 */
package com.evbetia.auth.domain.repository;

import com.evbetia.auth.domain.model.User;

import java.util.Optional;

/**
 * Persistence abstraction for user records.
 */
public interface UserRepository {
    Optional<User> findByUsername(String username);

    void save(User user);

    void update(User user);
}
