package com.evbetia.auth.domain.security;

import com.evbetia.auth.domain.model.User;

import java.util.Optional;

/**
 * Service for issuing and validating authentication tokens.
 */
public interface TokenService {
    String createToken(User user);

    /**
     * Empty when the token was never issued by this service.
     */
    Optional<User> validateToken(String token);
}
