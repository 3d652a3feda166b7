package com.evbetia.auth.domain.security;

/**
 * Encoding abstraction for password hashing and verification.
 */
public interface PasswordEncoder {
    /**
     * Returns an encoded form to store instead of the raw password.
     */
    String hash(CharSequence rawPassword);

    boolean verify(CharSequence rawPassword, String encodedPassword);
}
