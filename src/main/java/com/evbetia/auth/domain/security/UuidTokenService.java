/*
 * Issues a random UUID string for each user passed in and maps it to that user in memory, so a
 * token validates only against the instance that created it.
 */
package com.evbetia.auth.domain.security;

import com.evbetia.auth.domain.model.User;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Simple token service issuing random UUID tokens and tracking them in memory.
 */
public class UuidTokenService implements TokenService {
    private final Map<String, User> tokenStore = new ConcurrentHashMap<>();

    @Override
    public String createToken(User user) {
        String token = UUID.randomUUID().toString();
        tokenStore.put(token, user);
        return token;
    }

    @Override
    public Optional<User> validateToken(String token) {
        // ConcurrentHashMap.get throws on a null key, so a null token is turned into an empty
        // result first.
        if (token == null) {
            return Optional.empty();
        }
        return Optional.ofNullable(tokenStore.get(token));
    }
}
