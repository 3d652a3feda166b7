/*
 * Registration failure whose message ends with the username that is already taken.
 */
package com.evbetia.auth.domain.exception;

public class UserAlreadyExistsException extends AuthException {
    public UserAlreadyExistsException(String username) {
        super("User already exists: " + username);
    }
}
