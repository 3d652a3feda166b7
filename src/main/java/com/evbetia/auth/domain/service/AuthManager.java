package com.evbetia.auth.domain.service;

import com.evbetia.auth.domain.exception.AuthException;
import com.evbetia.auth.domain.model.User;

import java.util.Optional;

/**
 * High-level authentication operations for registration, login and token validation.
 */
public interface AuthManager {
    /**
     * Throws when the username is already taken.
     */
    User register(String username, String password) throws AuthException;

    /**
     * Returns a token that authenticate later accepts.
     */
    String login(String username, String password) throws AuthException;

    Optional<User> authenticate(String token);
}
