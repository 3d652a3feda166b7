package com.evbetia.auth.domain.security;

import org.mindrot.jbcrypt.BCrypt;

/**
 * Password encoder hashing with BCrypt and a random salt per password.
 */
public class BCryptPasswordEncoder implements PasswordEncoder {
    @Override
    public String hash(CharSequence rawPassword) {
        // gensalt draws a fresh random salt, so the same password hashes to different strings;
        // compare with verify, never equals.
        return BCrypt.hashpw(rawPassword.toString(), BCrypt.gensalt());
    }

    @Override
    public boolean verify(CharSequence rawPassword, String encodedPassword) {
        return BCrypt.checkpw(rawPassword.toString(), encodedPassword);
    }
}
